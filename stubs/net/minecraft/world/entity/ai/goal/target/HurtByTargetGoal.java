// Stand-in for Minecraft's HurtByTargetGoal: targets what last hurt the mob and, when set to, alerts the nearby mobs of its class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    protected final PathfinderMob mob;
    private boolean alertSameType;
    private LivingEntity answered;

    /**
     * toIgnoreDamage is ignored, so every attacker is answered, unlike Minecraft's goal, which
     * skips attackers of those classes.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker != answered && attacker.isAlive();
    }

    @Override
    public void start() {
        LivingEntity attacker = mob.getLastHurtByMob();
        answered = attacker;
        mob.setTarget(attacker);
        if (alertSameType) {
            for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(mob.getAttributeValue(Attributes.FOLLOW_RANGE)))) {
                if (other != mob && other.getTarget() == null) {
                    alertOther(other, attacker);
                }
            }
        }
    }

    /**
     * reinforcementTypes is ignored.
     */
    public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) {
        alertSameType = true;
        return this;
    }

    protected void alertOther(Mob mob, LivingEntity target) {
        mob.setTarget(target);
    }
}
