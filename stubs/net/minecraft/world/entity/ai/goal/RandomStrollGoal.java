// Stand-in for Minecraft's RandomStrollGoal: now and then, or when triggered, walks to a random place nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    private final int interval;
    private boolean forceTrigger;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 120);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
    }

    @Override
    public boolean canUse() {
        boolean due = forceTrigger || mob.getRandom().nextInt(interval) == 0;
        forceTrigger = false;
        return due;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        RandomSource random = mob.getRandom();
        // Aims at any offset up to 10 blocks across and 3 up or down, unchecked, where Minecraft
        // picks a reachable random position.
        mob.getNavigation().moveTo(mob.getX() + random.nextInt(21) - 10, mob.getY() + random.nextInt(7) - 3, mob.getZ() + random.nextInt(21) - 10, speedModifier);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    public void trigger() {
        forceTrigger = true;
    }
}
