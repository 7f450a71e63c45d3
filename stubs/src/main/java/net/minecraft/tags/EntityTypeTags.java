// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> UNDEAD = TagKey.of(Registries.ENTITY_TYPE, "undead", "zombie", "husk",
            "drowned", "zombie_villager", "zombified_piglin", "zoglin", "skeleton", "stray", "wither_skeleton", "bogged",
            "skeleton_horse", "zombie_horse", "phantom", "wither");
    public static final TagKey<EntityType<?>> CAN_BREATHE_UNDER_WATER = TagKey.of(Registries.ENTITY_TYPE,
            "can_breathe_under_water", "#minecraft:undead", "axolotl", "frog", "guardian", "elder_guardian", "turtle",
            "glow_squid", "cod", "pufferfish", "salmon", "squid", "tropical_fish", "tadpole", "armor_stand", "copper_golem");

    private EntityTypeTags() {}
}
