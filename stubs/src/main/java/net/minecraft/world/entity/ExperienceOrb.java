// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Experience: falls, and is gone after 6000 ticks (players do not collect it here). */
public class ExperienceOrb extends Entity {
    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        if (amount <= 0) return;
        // The amount is not stored on the orb in this stub, unlike Minecraft, where orbs carry
        // their experience value.
        ExperienceOrb orb = new ExperienceOrb(EntityTypes.EXPERIENCE_ORB, level);
        orb.setPos(pos);
        level.addFreshEntity(orb);
    }

    @Override protected double getGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        Vec3 v = getDeltaMovement().add(0, -getGravity(), 0);
        setDeltaMovement(v);
        move(v);
        setDeltaMovement(getDeltaMovement().scale(onGround() ? 0.6 : 0.98));
        if (tickCount >= 6000) discard();
    }
}
