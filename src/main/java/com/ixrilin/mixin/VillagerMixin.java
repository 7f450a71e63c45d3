package com.ixrilin.mixin;

import com.ixrilin.VillageSpawner;

import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lets villages spawn emerald golems; in tick(), not the brain, so NoAI villagers count too. */
@Mixin(Villager.class)
public abstract class VillagerMixin {

    /**
     * Runs at the end of every villager tick, on both client and server. Any side or rate check is
     * left to onVillagerTick.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void ixrilin$villageSpawn(CallbackInfo ci) {
        VillageSpawner.onVillagerTick((Villager) (Object) this);
    }
}
