// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/** Owner, shooting, and finding the first block or entity along a move. */
public abstract class Projectile extends Entity {
    private @Nullable Entity owner;
    private boolean leftOwner;
    /** Fraction of the last searched move at which findHit hit something. */
    protected double hitFraction = 1.0;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public @Nullable Entity getOwner() { return owner; }
    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    /** Normalises the direction, scatters it by a gaussian times 0.0075 * inaccuracy, scales it by velocity. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0075 * inaccuracy;
        Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(velocity);
        setDeltaMovement(v);
        updateRotation();
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
    }

    protected void updateRotation() {
        Vec3 v = getDeltaMovement();
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z))));
    }

    @Override
    public void tick() {
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.tick();
    }

    /** True once the owner is clear of this box grown by the move and by one block. */
    private boolean checkLeftOwner() { return owner == null || !sweep(getDeltaMovement()).intersects(owner.getBoundingBox()); }

    /** Covers the box along the whole move, plus one block. */
    private AABB sweep(Vec3 d) { return getBoundingBox().move(d.scale(0.5)).inflate(Math.sqrt(d.lengthSqr()) / 2 + 1.0); }

    protected boolean canHitEntity(Entity e) {
        return !e.isSpectator() && e.isAlive() && e.isPickable() && (leftOwner || e != owner);
    }

    protected void onHit(HitResult hit) {
        if (hit.getType() == HitResult.Type.ENTITY) onHitEntity((EntityHitResult) hit);
        else if (hit.getType() == HitResult.Type.BLOCK) onHitBlock((BlockHitResult) hit);
    }

    protected void onHitEntity(EntityHitResult hit) {}
    protected void onHitBlock(BlockHitResult hit) {}

    /**
     * The first thing the ray from the position along {@code d} meets: a block whose state blocks motion, or an
     * entity (box grown by 0.3) that canHitEntity accepts and that the move enters from outside (a box it starts
     * inside is passed out of, not hit); null if none. Sets hitFraction.
     */
    protected @Nullable HitResult findHit(Vec3 d) {
        Vec3 from = position();
        HitResult best = null;
        hitFraction = 1.0;
        int n = Math.max(1, (int) Math.ceil(Math.sqrt(d.lengthSqr()) / 0.2));
        BlockPos last = null;
        for (int i = 0; i <= n && best == null; i++) {
            double t = (double) i / n;
            BlockPos p = new BlockPos(Mth.floor(from.x + d.x * t), Mth.floor(from.y + d.y * t), Mth.floor(from.z + d.z * t));
            if (p.equals(last)) continue;
            last = p;
            if (!level().getBlockState(p).blocksMotion()) continue;
            // Every motion-blocking block is clipped as a full cube; Minecraft clips against the
            // block's own shape, so slabs and fences differ.
            double[] c = clip(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1, from, d);
            if (c == null) continue;
            hitFraction = c[0];
            best = new BlockHitResult(from.add(d.scale(c[0])), face((int) c[1], d), p, c[1] < 0);
        }
        for (Entity e : level().getEntities(this, sweep(d), this::canHitEntity)) {
            AABB eb = e.getBoundingBox();
            double[] c = clip(eb.minX - 0.3, eb.minY - 0.3, eb.minZ - 0.3, eb.maxX + 0.3, eb.maxY + 0.3, eb.maxZ + 0.3, from, d);
            if (c != null && c[1] >= 0 && c[0] < hitFraction) { hitFraction = c[0]; best = new EntityHitResult(e); }
        }
        return best;
    }

    /** Slab test of the segment from + t*d (t in 0..1) against a box: {entry t, axis entered (-1 = started inside)} or null. */
    private static double @Nullable [] clip(double x0, double y0, double z0, double x1, double y1, double z1, Vec3 from, Vec3 d) {
        double[] lo = {x0, y0, z0}, hi = {x1, y1, z1}, o = {from.x, from.y, from.z}, dd = {d.x, d.y, d.z};
        double tIn = 0, tOut = 1;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(dd[i]) < 1.0E-9) {
                if (o[i] < lo[i] || o[i] > hi[i]) return null;
                continue;
            }
            double a = (lo[i] - o[i]) / dd[i], b = (hi[i] - o[i]) / dd[i];
            if (a > b) { double s = a; a = b; b = s; }
            if (a > tIn) { tIn = a; axis = i; }
            tOut = Math.min(tOut, b);
            if (tIn > tOut) return null;
        }
        return new double[] {tIn, axis};
    }

    private static Direction face(int axis, Vec3 d) {
        return switch (axis) {
            case 0 -> d.x > 0 ? Direction.WEST : Direction.EAST;
            case 2 -> d.z > 0 ? Direction.NORTH : Direction.SOUTH;
            case 1 -> d.y > 0 ? Direction.DOWN : Direction.UP;
            default -> Direction.UP;
        };
    }
}
