// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Vanilla's copper golem, built from a carved pumpkin on a copper block. */
public class CopperGolem extends AbstractGolem {
    public CopperGolem(EntityType<? extends CopperGolem> type, Level level) { super(type, level); }
}
