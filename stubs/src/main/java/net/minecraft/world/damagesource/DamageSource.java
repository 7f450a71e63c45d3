// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import org.jspecify.annotations.Nullable;

/** A hit: its type, the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final @Nullable Entity directEntity, causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public @Nullable Entity getEntity() { return causingEntity; }
    public @Nullable Entity getDirectEntity() { return directEntity; }
    /**
     * Gives the key's path, while Minecraft returns the type's msgId, which can differ, such as
     * player for player_attack.
     */
    public String getMsgId() { return type.location().getPath(); }
    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.location()); }
    public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }

    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
