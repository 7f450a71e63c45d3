// Stand-in for Minecraft.
package net.minecraft.world.entity.monster.spider;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Minecraft's spiders climb walls; this stub has no climbing.
 */
public class Spider extends Monster {
    public Spider(EntityType<? extends Spider> type, Level level) { super(type, level); }

    /** Spiders cannot be poisoned. */
    @Override public boolean canBeAffected(MobEffectInstance effect) { return effect.getEffect() != MobEffects.POISON && super.canBeAffected(effect); }
}
