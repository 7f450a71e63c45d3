// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = key("generic"), GENERIC_KILL = key("generic_kill"),
        MAGIC = key("magic"), INDIRECT_MAGIC = key("indirect_magic"), EXPLOSION = key("explosion"),
        PLAYER_EXPLOSION = key("player_explosion"), THROWN = key("thrown"), MOB_ATTACK = key("mob_attack"),
        PLAYER_ATTACK = key("player_attack"), FALL = key("fall"), LIGHTNING_BOLT = key("lightning_bolt"),
        ON_FIRE = key("on_fire");

    private DamageTypes() {}

    private static ResourceKey<DamageType> key(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name)); }
}
