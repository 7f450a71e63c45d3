/*
 * Hooks the start of the carved pumpkin's golem spawn check so a mod golem structure is tried
 * first. When GolemBuilder reports a build, the vanilla check is cancelled, so the same blocks are
 * not also matched as a vanilla golem.
 */
package com.ixrilin.mixin;

import com.ixrilin.GolemBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CarvedPumpkinBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Builds a mod golem before vanilla's golem check, and skips that check when one was built. */
@Mixin(CarvedPumpkinBlock.class)
public abstract class CarvedPumpkinBlockMixin {

    @Inject(method = "trySpawnGolem(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V",
            at = @At("HEAD"), cancellable = true)
    private void ixrilin$buildGolem(Level level, BlockPos pos, CallbackInfo ci) {
        // Client levels skip the attempt and run the vanilla code unchanged.
        if (level instanceof ServerLevel server && GolemBuilder.tryBuild(server, pos) != null) {
            ci.cancel();
        }
    }
}
