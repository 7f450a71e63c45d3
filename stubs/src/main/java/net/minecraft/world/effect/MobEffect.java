// Stand-in for Minecraft.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** An effect: attribute modifiers scaled by (amplifier + 1), and an optional periodic tick. */
public class MobEffect {
    private final Map<Holder<Attribute>, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Name and color are dropped; Minecraft's constructor takes a category and a color and keeps
     * the color.
     */
    protected MobEffect(String name, int color) {}

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(id, amount, op));
        return this;
    }

    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        modifiers.forEach((a, m) -> {
            AttributeInstance i = entity.getAttribute(a);
            if (i == null) return;
            i.removeModifier(m.id());
            i.addTransientModifier(new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation()));
        });
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        modifiers.forEach((a, m) -> { AttributeInstance i = entity.getAttribute(a); if (i != null) i.removeModifier(m.id()); });
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

    /** False ends the effect early. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) { return true; }
}
