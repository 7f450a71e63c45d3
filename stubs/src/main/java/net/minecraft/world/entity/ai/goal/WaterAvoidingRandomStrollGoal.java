// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;

/** About once in 120 ticks walks towards a random dry spot within 10 blocks. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private double wantedX, wantedZ;

    /**
     * The probability argument is ignored here. In Minecraft it is the chance of choosing a land
     * position.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(120) != 0) return false;
        wantedX = mob.getX() + mob.getRandom().nextInt(21) - 10;
        wantedZ = mob.getZ() + mob.getRandom().nextInt(21) - 10;
        BlockPos pos = new BlockPos(Mth.floor(wantedX), Mth.floor(mob.getY()), Mth.floor(wantedZ));
        return !mob.level().getFluidState(pos).is(FluidTags.WATER) && !mob.level().getFluidState(pos.below()).is(FluidTags.WATER);
    }

    @Override public boolean canContinueToUse() { return mob.isNavigating(); }
    @Override public void start() { mob.navigateTo(wantedX, wantedZ, speedModifier); }
    @Override public void stop() { mob.stopNavigation(); }
}
