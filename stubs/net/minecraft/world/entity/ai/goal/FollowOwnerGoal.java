// Stand-in for Minecraft's FollowOwnerGoal: a tamed animal not told to sit walks to its owner once farther than the start distance.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal animal;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;

    public FollowOwnerGoal(TamableAnimal animal, double speedModifier, float startDistance, float stopDistance) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
    }

    @Override
    public boolean canUse() {
        return farther(startDistance);
    }

    @Override
    public boolean canContinueToUse() {
        return farther(stopDistance);
    }

    private boolean farther(float distance) {
        LivingEntity owner = animal.getOwner();
        return owner != null && !animal.isOrderedToSit() && animal.distanceToSqr(owner) > distance * distance;
    }

    @Override
    public void tick() {
        // Only walks; Minecraft's goal also teleports the animal beside its owner once it is 12 or
        // more blocks away.
        LivingEntity owner = animal.getOwner();
        animal.getNavigation().moveTo(owner.getX(), owner.getY(), owner.getZ(), speedModifier);
    }
}
