// Stand-in for Minecraft's MeleeAttackGoal: chases the mob's target and hits it with its attack damage once in reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    /**
     * followingTargetEvenIfNotSeen is ignored.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        mob.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), speedModifier);
        // Hits on every tick in reach, with none of the cooldown between hits that Minecraft's
        // goal has.
        if (mob.level() instanceof ServerLevel level && mob.getBoundingBox().inflate(1.0).intersects(target.getBoundingBox())) {
            target.hurtServer(level, mob.damageSources().mobAttack(mob), (float) mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
    }
}
