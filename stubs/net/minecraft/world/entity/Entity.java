// Stand-in for Minecraft's Entity: position, movement, yaw and pitch, water from the block it is in, save and load.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    /**
     * Checks the block at the feet on each call; Minecraft's returns a flag that the tick updates
     * from fluid heights.
     */
    public boolean isInWater() {
        return level.getBlockState(BlockPos.containing(x, y, z)).is(FluidTags.WATER);
    }

    /** Whether the eyes, at 0.85 of the height, are in a block of that tag. */
    public boolean isEyeInFluid(TagKey<BlockState> fluid) {
        return level.getBlockState(BlockPos.containing(x, y + type.getHeight() * 0.85, z)).is(fluid);
    }

    public boolean isPushedByFluid() {
        return true;
    }

    /**
     * Only counts ticks; Minecraft's baseTick also updates fluid contact, fire and more.
     */
    public void baseTick() {
        tickCount++;
    }

    /** Adds the input, turned by the yaw (0 faces +z) and scaled to the amount, to the movement. */
    public void moveRelative(float amount, Vec3 input) {
        double length = input.lengthSqr();
        if (length < 1.0E-7) {
            return;
        }
        Vec3 scaled = input.scale(amount / Math.max(1.0, Math.sqrt(length)));
        float sin = Mth.sin(yRot * (float) Math.PI / 180.0F);
        float cos = Mth.cos(yRot * (float) Math.PI / 180.0F);
        deltaMovement = deltaMovement.add(scaled.x() * cos - scaled.z() * sin, scaled.y(), scaled.z() * cos + scaled.x() * sin);
    }

    /**
     * A new object on each call; Minecraft's returns the level's shared one.
     */
    public DamageSources damageSources() {
        return new DamageSources();
    }

    /**
     * Writes and reads only the subclass's data; Minecraft's also saves position, motion, rotation
     * and UUID.
     */
    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
