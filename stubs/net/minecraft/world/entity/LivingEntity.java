// Stand-in for Minecraft's LivingEntity: health from its type's registered attributes, healing, damage, speed,
// who hurt it last, and travel that moves it by its movement (pushed by its input and slowed in water) and drives its walk cycle.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    private final AttributeSupplier attributes;
    private float health;
    private float speed;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    /**
     * Only health and speed here; Minecraft's adds many more, such as armor.
     */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public void heal(float amount) {
        if (isAlive()) {
            setHealth(health + amount);
        }
    }

    public boolean isAlive() {
        return health > 0.0F;
    }

    /**
     * Subtracts the whole amount, with none of Minecraft's armor, hurt cooldown or death handling.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) {
            return false;
        }
        setHealth(health - amount);
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        return true;
    }

    /**
     * Kept for good here; Minecraft clears it 100 ticks after the hit.
     */
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** In water the input, turned by the yaw, pushes at 0.02 and the movement then slows to 0.8 of itself. */
    public void travel(Vec3 input) {
        boolean inWater = isInWater();
        if (inWater) {
            moveRelative(0.02F, input);
        }
        // Has no collision, gravity or ground friction here, unlike Minecraft's travel.
        Vec3 movement = getDeltaMovement();
        setPos(getX() + movement.x(), getY() + movement.y(), getZ() + movement.z());
        walkAnimationSpeed = (float) Math.min(1.0, Math.sqrt(movement.x() * movement.x() + movement.z() * movement.z()) * 4.0);
        walkAnimationPos += walkAnimationSpeed;
        if (inWater) {
            setDeltaMovement(movement.scale(0.8));
        }
    }
}
