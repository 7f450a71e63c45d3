// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_EXPLOSION = TagKey.of(Registries.DAMAGE_TYPE, "is_explosion",
            "explosion", "player_explosion", "fireworks", "bad_respawn_point");
    public static final TagKey<DamageType> IS_FIRE = TagKey.of(Registries.DAMAGE_TYPE, "is_fire", "in_fire", "campfire",
            "on_fire", "lava", "hot_floor", "unattributed_fireball", "fireball");
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = TagKey.of(Registries.DAMAGE_TYPE,
            "bypasses_invulnerability", "fell_out_of_world", "generic_kill");

    private DamageTypeTags() {}
}
