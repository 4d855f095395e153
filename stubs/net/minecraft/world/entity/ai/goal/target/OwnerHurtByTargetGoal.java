// Stand-in for Minecraft's OwnerHurtByTargetGoal: a tamed animal targets what last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtByTargetGoal extends Goal {
    private final TamableAnimal animal;

    public OwnerHurtByTargetGoal(TamableAnimal animal) {
        this.animal = animal;
    }

    @Override
    public boolean canUse() {
        return animal.isTame() && !animal.isOrderedToSit() && animal.getOwner().getLastHurtByMob() != null;
    }

    @Override
    public void start() {
        animal.setTarget(animal.getOwner().getLastHurtByMob());
    }
}
