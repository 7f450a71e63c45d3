// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/** explode() collects the blocks to break and hurts entities; finalizeExplosion() breaks the blocks still listed. */
public class Explosion {
    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final @Nullable Entity source;
    private final float radius;
    private final Level.ExplosionInteraction interaction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    public List<BlockPos> getToBlow() { return toBlow; }

    /**
     * Lists the blocks in the radius whose resistance the power left at their distance overcomes (none
     * for NONE and TRIGGER, nor for MOB without mobGriefing), then hurts and pushes the living entities
     * within twice the radius, the more the closer.
     */
    public void explode() {
        boolean breaks = switch (interaction) {
            case NONE, TRIGGER -> false;
            case MOB -> level.getGameRules().get(GameRules.MOB_GRIEFING);
            default -> true;
        };
        int r = Mth.ceil(radius);
        BlockPos c = BlockPos.containing(x, y, z);
        for (BlockPos p : breaks ? BlockPos.betweenClosed(c.offset(-r, -r, -r), c.offset(r, r, r)) : List.<BlockPos>of()) {
            // Each block is judged by straight-line distance alone here, unlike Minecraft, which
            // casts rays whose power falls randomly and is absorbed by blocks on the way, so here
            // nothing shields a block.
            double power = radius - Math.sqrt(p.getCenter().distanceToSqr(x, y, z));
            BlockState s = level.getBlockState(p);
            if (!s.isAir() && power > (s.getBlock().properties().explosionResistance() + 0.3f) * 0.3f) toBlow.add(p);
        }
        double reach = radius * 2.0;
        Vec3 center = new Vec3(x, y, z);
        DamageSource damage = level.damageSources().explosion(source, source instanceof Projectile p ? p.getOwner() : source);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(reach), e -> !e.isDeadOrDying())) {
            Vec3 away = e.position().subtract(center);
            double impact = Math.max(0, 1.0 - away.length() / reach);
            // Damage here ignores how much of the entity the blast can reach, which Minecraft
            // weighs in.
            if (impact > 0 && level instanceof ServerLevel server) e.hurtServer(server, damage, (float) ((impact * impact + impact) * 3.5 * reach + 1));
            away = away.normalize().scale(impact);
            e.push(away.x, away.y, away.z);
        }
    }

    public void finalizeExplosion() {
        // Broken blocks drop nothing here, unlike Minecraft, where exploded blocks can drop their
        // loot.
        for (BlockPos p : toBlow) if (!level.getBlockState(p).isAir()) level.setBlockAndUpdate(p, Blocks.AIR.defaultBlockState());
    }
}
