package com.ixrilin.mixin;

import com.ixrilin.GolemAbilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Notifies golems that an explosion happened. At the end of {@code explode} the explosion's
 * world, center and affected block positions are handed to {@link GolemAbilities#onExplosion}.
 */
@Mixin(Explosion.class)
public abstract class ExplosionMixin {

    /**
     * Shadowed fields must match the target class's declared names and types exactly; a mismatch
     * fails when the mixin is applied, not at compile time.
     */
    @Shadow @Final private Level level;
    @Shadow @Final private double x;
    @Shadow @Final private double y;
    @Shadow @Final private double z;

    @Shadow public abstract List<BlockPos> getToBlow();

    /**
     * TAIL runs after the method body, so the affected-position list passed on is the one the
     * explosion finished with.
     */
    @Inject(method = "explode", at = @At("TAIL"))
    private void ixrilin$shield(CallbackInfo ci) {
        // The center is rebuilt from the three shadowed coordinates in the order given.
        GolemAbilities.onExplosion(this.level,
                new Vec3(this.x, this.y, this.z),
                this.getToBlow());
    }
}
