// Stand-in for Minecraft's DamageSources: makes the damage sources of each kind.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource generic() {
        return new DamageSource(DamageTypes.GENERIC, null);
    }

    public DamageSource cactus() {
        return new DamageSource(DamageTypes.CACTUS, null);
    }

    public DamageSource drown() {
        return new DamageSource(DamageTypes.DROWN, null);
    }

    public DamageSource mobAttack(LivingEntity attacker) {
        return new DamageSource(DamageTypes.MOB_ATTACK, attacker);
    }
}
