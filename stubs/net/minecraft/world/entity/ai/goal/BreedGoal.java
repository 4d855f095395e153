// Stand-in for Minecraft's BreedGoal: an animal in love finds a nearby one of its class that it can mate with, and after 60 ticks breeds.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        partner = null;
        if (animal.isInLove()) {
            for (Animal other : animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0))) {
                if (animal.canMate(other)) {
                    partner = other;
                    break;
                }
            }
        }
        return partner != null;
    }

    @Override
    public void start() {
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(partner.getX(), partner.getY(), partner.getZ(), speedModifier);
        // Breeds after 60 ticks wherever the partner is; Minecraft also needs it within 3 blocks
        // (distance squared under 9).
        if (++loveTime >= 60 && animal.level() instanceof ServerLevel level) {
            animal.spawnChildFromBreeding(level, partner);
        }
    }
}
