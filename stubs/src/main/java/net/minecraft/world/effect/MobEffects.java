// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** The vanilla effects the mod uses; regeneration and poison tick like vanilla, the rest change attributes or nothing. */
public final class MobEffects {
    private MobEffects() {}

    public static final Holder<MobEffect> SPEED = of(new MobEffect("speed", 0x33EBFF)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> SLOWNESS = of(new MobEffect("slowness", 0x8BAFE0)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, id("effect.slowness"), -0.15, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> STRENGTH = of(new MobEffect("strength", 0xFFC700)
            .addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.strength"), 3.0, Operation.ADD_VALUE));
    public static final Holder<MobEffect> WEAKNESS = of(new MobEffect("weakness", 0x484D48)
            .addAttributeModifier(Attributes.ATTACK_DAMAGE, id("effect.weakness"), -4.0, Operation.ADD_VALUE));
    public static final Holder<MobEffect> REGENERATION = of(new MobEffect("regeneration", 0xCD5CAB) {
        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { int i = 50 >> amplifier; return i <= 0 || duration % i == 0; }
        @Override public boolean applyEffectTick(ServerLevel level, LivingEntity e, int amplifier) { if (e.getHealth() < e.getMaxHealth()) e.heal(1.0F); return true; }
    });
    public static final Holder<MobEffect> POISON = of(new MobEffect("poison", 0x87A363) {
        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { int i = 25 >> amplifier; return i <= 0 || duration % i == 0; }
        @Override public boolean applyEffectTick(ServerLevel level, LivingEntity e, int amplifier) { if (e.getHealth() > 1.0F) e.hurtServer(level, e.damageSources().magic(), 1.0F); return true; }
    });
    /**
     * Does nothing here, while in Minecraft glowing outlines the entity.
     */
    public static final Holder<MobEffect> GLOWING = of(new MobEffect("glowing", 0x94A061));
    /**
     * Does nothing here, while in Minecraft levitation lifts the entity while it lasts.
     */
    public static final Holder<MobEffect> LEVITATION = of(new MobEffect("levitation", 0xCEFFFF));
    public static final Holder<MobEffect> NAUSEA = of(new MobEffect("nausea", 0x551D4A));
    public static final Holder<MobEffect> BLINDNESS = of(new MobEffect("blindness", 0x1F1F23));
    public static final Holder<MobEffect> DARKNESS = of(new MobEffect("darkness", 0x292721));

    /**
     * Holder.direct gives unregistered holders, unlike Minecraft, whose effects are references
     * into the effect registry.
     */
    private static Holder<MobEffect> of(MobEffect effect) { return Holder.direct(effect); }
    private static Identifier id(String path) { return Identifier.withDefaultNamespace(path); }
}
