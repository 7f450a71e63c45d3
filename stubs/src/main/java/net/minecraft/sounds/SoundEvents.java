// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/** Sound ids (nothing is played). */
public final class SoundEvents {
    public static final SoundEvent SNOW_GOLEM_SHOOT = e("entity.snow_golem.shoot"), SNOW_GOLEM_AMBIENT = e("entity.snow_golem.ambient"),
        SNOW_GOLEM_HURT = e("entity.snow_golem.hurt"), SNOW_GOLEM_DEATH = e("entity.snow_golem.death"),
        IRON_GOLEM_REPAIR = e("entity.iron_golem.repair"), DYE_USE = e("item.dye.use"), BUCKET_FILL = e("item.bucket.fill");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = h("entity.generic.explode"), NOTE_BLOCK_HARP = h("block.note_block.harp"),
        NOTE_BLOCK_BELL = h("block.note_block.bell"), AXE_WAX_OFF = h("item.axe.wax_off"), AXE_SCRAPE = h("item.axe.scrape");

    private SoundEvents() {}

    private static SoundEvent e(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
    /**
     * Holder.direct gives an unregistered holder; Minecraft's constants are registry references.
     */
    private static Holder<SoundEvent> h(String name) { return Holder.direct(e(name)); }
}
