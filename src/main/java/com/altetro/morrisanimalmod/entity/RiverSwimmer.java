package com.altetro.morrisanimalmod.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Shared body of the freshwater swimmers.
 */
public class RiverSwimmer extends PathfinderMob {

	/** Save key of the breath counter in {@link ValueOutput}. */
	public static final String BREATH_KEY = "Breath";

	/** Breath a swimmer starts with, in ticks. */
	public static final int SPAWN_BREATH = 80;

	/** Breath the counter refills to while in water. */
	public static final int FULL_BREATH = 120;

	/** Damage dealt per hit once breath runs out. */
	public static final float DRY_DAMAGE = 1.0F;

	/** The odds of that damage, rolled per tick. */
	public static final float DRY_DAMAGE_CHANCE = 0.4F;

	/** Interval of the random swimming goal. */
	public static final int SWIM_INTERVAL = 40;

	/** force applied on swimming. */
	public static final float WATER_ACCELERATION = 0.02F;

	/** Upward push applied while the eyes are under water. */
	public static final double RISE = 0.005;

	/** degrees per tick*/
	public static final float MAX_TURN = 90.0F;

	/** responsiveness of speed interpolation. */
	public static final float SPEED_LERP = 0.125F;

	/** Scale of the vertical push toward the move target. */
	public static final double CLIMB = 0.1;

	/**
	 * Swim multiplier. Only the part above 1.0 adds extra water acceleration in travel.
	 */
	private final double swimSpeed;

	/** Ticks of air; refills in water, and once it runs dry the swimmer starts taking damage. */
	private int breath = SPAWN_BREATH;

	/**
	 * Both goals share roamSpeed, and xpReward 0 means a swimmer drops no experience. SwimControl
	 * replaces the default move control so the swimmer steers vertically as well.
	 */
	public RiverSwimmer(EntityType<? extends RiverSwimmer> type, Level level, double roamSpeed, double swimSpeed) {
		super(type, level);
		this.swimSpeed = swimSpeed;
		this.xpReward = 0;

		this.moveControl = new SwimControl(this);

		this.goalSelector.addGoal(1, new RandomStrollGoal(this, roamSpeed));
		this.goalSelector.addGoal(2, new RandomSwimmingGoal(this, roamSpeed, SWIM_INTERVAL));
	}

	/** Base attributes shared by the swimmers. */
	public static AttributeSupplier.Builder createAttributes(double maxHealth, double movementSpeed,
			double attackDamage) {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, maxHealth)
				.add(Attributes.MOVEMENT_SPEED, movementSpeed).add(Attributes.ATTACK_DAMAGE, attackDamage);
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		return new WaterBoundPathNavigation(this, level);
	}

	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	/**
	 * Spawning only requires that no colliding entity overlaps the swimmer's box.
	 */
	@Override
	public boolean checkSpawnObstruction(LevelReader level) {
		return level.isUnobstructed(this);
	}

	// Extra push in water for swimmers whose swimming speed is above the base speed.
	@Override
	public void travel(Vec3 input) {
		if (this.isInWater() && this.swimSpeed > 1.0) {
			// This is added before super.travel so it counts in this tick's movement. For example,
			// swimSpeed 1.5 gives 0.02 × 0.5 = 0.01 extra.
			this.moveRelative(WATER_ACCELERATION * (float) (this.swimSpeed - 1.0), input);
		}
		super.travel(input);
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Breath and drying damage run only on the server.
		if (!(this.level() instanceof ServerLevel serverLevel)) {
			return;
		}
		if (this.isInWater()) {
			this.breath = FULL_BREATH; // refill in water
		} else if (this.breath > 0) {
			this.breath--; // count down on land
		}
		// Breath stops at 0 and never goes negative. At 20 ticks per second a full 120 lasts 6 s
		// on land and a fresh spawn's 80 lasts 4 s. After that, each tick has a 40% chance of 1
		// damage, about 8 per second.
		if (this.breath <= 0 && this.random.nextFloat() < DRY_DAMAGE_CHANCE) {
			this.hurtServer(serverLevel, this.damageSources().generic(), DRY_DAMAGE); // drying out
		}
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt(BREATH_KEY, this.breath);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// A save without the key loads with spawn breath, not a full refill.
		this.breath = input.getIntOr(BREATH_KEY, SPAWN_BREATH);
	}

	private static class SwimControl extends MoveControl {
		private final RiverSwimmer swimmer;

		SwimControl(RiverSwimmer swimmer) {
			super(swimmer);
			this.swimmer = swimmer;
		}

		@Override
		public void tick() {
			if (this.swimmer.isEyeInFluid(FluidTags.WATER)) {
				// This is applied before the early return, so a submerged swimmer rises slowly
				// even when idle.
				this.swimmer.setDeltaMovement(this.swimmer.getDeltaMovement().add(0.0, RISE, 0.0));
			}
			if (this.operation != Operation.MOVE_TO || this.swimmer.getNavigation().isDone()) {
				this.swimmer.setSpeed(0.0F);
				return;
			}

			double dx = this.wantedX - this.swimmer.getX();
			double dy = this.wantedY - this.swimmer.getY();
			double dz = this.wantedZ - this.swimmer.getZ();
			// The full 3D distance, dy included; it normalises the climb below.
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// atan2 gives the angle from +x, and subtracting 90 turns it into a yaw where 0 faces
			// +z. For a target straight along +z, atan2(1, 0) = 90°, giving yaw 0.
			float targetYaw = (float) (Mth.atan2(dz, dx) * (180.0F / (float) Math.PI)) - 90.0F;
			// The swimmer turns at most 90 degrees per tick toward the target.
			this.swimmer.setYRot(this.rotlerp(this.swimmer.getYRot(), targetYaw, MAX_TURN));
			this.swimmer.yBodyRot = this.swimmer.getYRot();
			float targetSpeed = (float) (this.speedModifier * this.swimmer.getAttributeValue(Attributes.MOVEMENT_SPEED));
			// Speed closes 1/8 of the gap each tick: starting at 0 with a target of 1.0, it reads
			// 0.125 after one tick, then about 0.234.
			this.swimmer.setSpeed(Mth.lerp(SPEED_LERP, this.swimmer.getSpeed(), targetSpeed));
			// This guards the division when already at the target. Speed 0.8, dy 3 and distance 5
			// give 0.8 × 0.6 × 0.1 = 0.048 upward.
			if (distance > 0.0) {
				this.swimmer.setDeltaMovement(this.swimmer.getDeltaMovement().add(0.0,
						this.swimmer.getSpeed() * dy / distance * CLIMB, 0.0));
			}
		}
	}
}
