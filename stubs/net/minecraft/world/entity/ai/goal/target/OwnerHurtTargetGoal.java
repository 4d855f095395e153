// Stand-in for Minecraft's OwnerHurtTargetGoal: a tamed animal targets what its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal animal;

    public OwnerHurtTargetGoal(TamableAnimal animal) {
        this.animal = animal;
    }

    @Override
    public boolean canUse() {
        return animal.isTame() && !animal.isOrderedToSit() && animal.getOwner().getLastHurtMob() != null;
    }

    @Override
    public void start() {
        animal.setTarget(animal.getOwner().getLastHurtMob());
    }
}
