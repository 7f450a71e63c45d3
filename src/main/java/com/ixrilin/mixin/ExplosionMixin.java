package com.ixrilin.mixin;

import com.ixrilin.GolemAbilities;

import java.util.List;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Notifies golems that an explosion happened. At the end of {@code method_8348} the explosion's
 * world, center and affected block positions are handed to {@link GolemAbilities#onExplosion}.
 */
@Mixin(class_1927.class)
public abstract class ExplosionMixin {

    /**
     * Shadowed fields must match the target class's declared names and types exactly; a mismatch
     * fails when the mixin is applied, not at compile time.
     */
    @Shadow @Final private class_1937 field_9187;
    @Shadow @Final private double field_9195;
    @Shadow @Final private double field_9192;
    @Shadow @Final private double field_9189;

    @Shadow public abstract List<class_2338> method_8346();

    /**
     * TAIL runs after the method body, so the affected-position list passed on is the one the
     * explosion finished with.
     */
    @Inject(method = "method_8348", at = @At("TAIL"))
    private void ixrilin$shield(CallbackInfo ci) {
        // The center is rebuilt from the three shadowed coordinates in the order given.
        GolemAbilities.onExplosion(this.field_9187,
                new class_243(this.field_9195, this.field_9192, this.field_9189),
                this.method_8346());
    }
}
