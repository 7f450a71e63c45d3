// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    /** Gets every particle sent (the client's particle engine); null on a dedicated server. */
    public ParticleListener particleListener;

    /**
     * The server argument is ignored; Minecraft's ServerLevel keeps its server.
     */
    public ServerLevel(MinecraftServer server) {
        super(false);
    }

    /** Time +1, due block ticks, a tick for every live entity, then removed entities are dropped. */
    public void tick() {
        // Weather, chunks, spawning and block entities are not ticked here, unlike Minecraft.
        storage.gameTime++;
        if (getGameRules().get(GameRules.ADVANCE_TIME)) storage.dayTime++;
        List<ScheduledTick> due = new ArrayList<>();
        synchronized (storage.ticks) { storage.ticks.removeIf(t -> t.due() <= storage.gameTime && due.add(t)); }
        due.sort(Comparator.comparingLong(ScheduledTick::due));
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(this, t.pos(), random);
        }
        for (Entity e : entitySnapshot()) if (!e.isRemoved()) e.tick();
        List<Entity> removed = new ArrayList<>();
        synchronized (storage.entities) { storage.entities.removeIf(e -> e.isRemoved() && removed.add(e)); }
        for (Entity e : removed) LOGGER.info("removed {}", describe(e));
    }

    public List<Entity> getAllEntities() {
        List<Entity> list = entitySnapshot();
        list.removeIf(Entity::isRemoved);
        return list;
    }

    @Override public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p) list.add(p);
        return list;
    }

    public void setDayTime(long time) { storage.dayTime = time; }
    public void setWeatherClear() { storage.thundering = false; }

    /** count particles at gaussian offsets of the deltas with gaussian speeds; count 0: one moving by deltas * speed. */
    public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        ParticleListener l = particleListener;
        if (l == null) return 0;
        if (count == 0) l.addParticle(options, x, y, z, dx * speed, dy * speed, dz * speed);
        for (int i = 0; i < count; i++)
            l.addParticle(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        // Counts the particles made, while Minecraft's sendParticles returns how many players the
        // packet was sent to.
        return Math.max(count, 1);
    }

    public interface ParticleListener {
        void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd);
    }
}
