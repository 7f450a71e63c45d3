// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** On its first tick strikes every entity within 3 blocks (thunderHit), then goes away after 3 ticks. */
public class LightningBolt extends Entity {
    private float damage = 5.0F;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public float getDamage() { return damage; }

    @Override
    public void tick() {
        super.tick();
        // Unlike vanilla, no fire is started here.
        if (tickCount == 1 && !visualOnly && level() instanceof ServerLevel s) {
            AABB box = new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 9, getZ() + 3);
            for (Entity e : s.getEntities(this, box, Entity::isAlive)) e.thunderHit(s, this);
        }
        if (tickCount >= 3) discard();
    }
}
