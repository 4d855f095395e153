package com.altetro.morrisanimalmod.entity;

import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Tamable land animal whose diet set decides what counts as food for taming, healing and breeding.
 */
public class WildAnimal extends TamableAnimal {

	public static final int XP = 5;

	public static final double CHASE_SPEED = 1.2;
	public static final double ROAM_SPEED = 1.0;
	public static final double FOLLOW_SPEED = 1.0;
	public static final float FOLLOW_START = 10.0F;
	public static final float FOLLOW_STOP = 2.0F;
	public static final double BREED_SPEED = 1.0;

	/**
	 * Taming succeeds when nextInt(3) rolls 0, a 1-in-3 chance per fed item.
	 */
	public static final int TAME_CHANCE = 3;

	/**
	 * Heal used for items without a food component, such as wheat.
	 */
	public static final float FALLBACK_HEAL = 4.0F;

	/** Particles shown when the sit state is toggled. */
	public static final int SIT_PARTICLES = 8;
	public static final double SIT_SPREAD = 0.5;
	public static final double SIT_PARTICLE_SPEED = 0.2;

	/** Plant foods. */
	public static final Set<Item> HERBIVORE = Set.of(Items.WHEAT, Items.CARROT, Items.POTATO, Items.BAKED_POTATO,
			Items.PUMPKIN_PIE, Items.GOLDEN_CARROT, Items.BREAD);

	/** Meat and fish. */
	public static final Set<Item> CARNIVORE = Set.of(Items.COD, Items.SALMON, Items.TROPICAL_FISH, Items.COOKED_COD,
			Items.COOKED_SALMON, Items.PORKCHOP, Items.COOKED_PORKCHOP, Items.BEEF, Items.COOKED_BEEF, Items.CHICKEN,
			Items.COOKED_CHICKEN, Items.RABBIT, Items.COOKED_RABBIT, Items.RABBIT_FOOT, Items.MUTTON,
			Items.COOKED_MUTTON);

	/** Meat and fish, pufferfish included. */
	public static final Set<Item> BIG_CARNIVORE = Set.of(Items.COD, Items.SALMON, Items.TROPICAL_FISH, Items.PUFFERFISH,
			Items.COOKED_COD, Items.COOKED_SALMON, Items.PORKCHOP, Items.COOKED_PORKCHOP, Items.BEEF, Items.COOKED_BEEF,
			Items.CHICKEN, Items.COOKED_CHICKEN, Items.RABBIT, Items.COOKED_RABBIT, Items.RABBIT_FOOT, Items.MUTTON,
			Items.COOKED_MUTTON);

	/** Items this animal accepts as food. */
	private final Set<Item> diet;

	/** If true, immune to drowning. */
	private final boolean amphibious;

	public WildAnimal(EntityType<? extends WildAnimal> type, Level level, Set<Item> diet, boolean amphibious) {
		super(type, level);
		this.diet = diet;
		this.amphibious = amphibious;
		this.xpReward = XP;
	}

	/** Base attributes shared by the wild animals. */
	public static AttributeSupplier.Builder createAttributes(double maxHealth, double movementSpeed,
			double attackDamage) {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, maxHealth)
				.add(Attributes.MOVEMENT_SPEED, movementSpeed).add(Attributes.ATTACK_DAMAGE, attackDamage);
	}

	@Override
	protected void registerGoals() {
		// Lower numbers win, so an order to sit outranks the attack goal, which outranks strolling and following the owner.
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this)); // sit still while ordered to
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, CHASE_SPEED, true)); // chase and hit the current target
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, ROAM_SPEED) { // roam, but only while wild
			@Override
			public boolean canUse() {
				// Both checks gate on isTame, so a stroll in progress ends as soon as the animal
				// is tamed.
				return !WildAnimal.this.isTame() && super.canUse();
			}

			@Override
			public boolean canContinueToUse() {
				return !WildAnimal.this.isTame() && super.canContinueToUse();
			}
		});
		this.goalSelector.addGoal(3, new BreedGoal(this, BREED_SPEED));
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, FOLLOW_SPEED, FOLLOW_START, FOLLOW_STOP));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this)); // idle glances
		this.goalSelector.addGoal(8, new FloatGoal(this)); // stay afloat in water

		this.targetSelector.addGoal(3, new HurtByTargetGoal(this) {
			@Override
			protected void alertOther(Mob mob, LivingEntity target) {
				if (mob.getType() == WildAnimal.this.getType()) { // alerts its kin, not every mob nearby
					super.alertOther(mob, target);
				}
			}
		}.setAlertOthers());
		this.targetSelector.addGoal(5, new OwnerHurtByTargetGoal(this)); // tamed: fight what hurts the owner...
		this.targetSelector.addGoal(6, new OwnerHurtTargetGoal(this)); // ...or what the owner hits
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return this.diet.contains(stack.getItem());
	}

	@Override
	public boolean canMate(Animal other) {
		// Different types built on WildAnimal never pair, even though they share this class.
		return other.getType() == this.getType() && super.canMate(other);
	}

	@Override
	public WildAnimal getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// The offspring has the parent's type, and the cast expects that type to build a
		// WildAnimal. A null from create passes through the cast unchanged.
		return (WildAnimal) this.getType().create(level, EntitySpawnReason.BREEDING);
	}

	/** ignored damage */
	private boolean ignores(DamageSource source) {
		// Cactus damage is always ignored; drowning is ignored only for amphibious animals.
		return source.is(DamageTypes.CACTUS) || (this.amphibious && source.is(DamageTypes.DROWN));
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Ignored damage is dropped whole and reported as no hit.
		return this.ignores(source) ? false : super.hurtServer(level, source, amount);
	}

	// -- Player interaction: feeding + tame state. --

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);

		// Food is checked before the default handling, so edible items never reach the sit toggle.
		if (this.isFood(held)) { // food: eat or try to tame
			return this.feed(player, hand, held);
		}

		InteractionResult fallback = super.mobInteract(player, hand); // default handling first
		if (!fallback.consumesAction() && this.isOwnedBy(player)) { // owner flips sit/stand
			// The sit state changes only on the server; the client returns success without
			// changing anything.
			if (this.level() instanceof ServerLevel serverLevel) {
				boolean sit = !this.isOrderedToSit();
				this.setOrderedToSit(sit); // tell the AI to sit still or follow the owner
				serverLevel.sendParticles(sit ? ParticleTypes.SMOKE : ParticleTypes.HAPPY_VILLAGER, this.getX(),
						this.getY(), this.getZ(), SIT_PARTICLES, SIT_SPREAD, SIT_SPREAD, SIT_SPREAD, SIT_PARTICLE_SPEED);
			}
			return success(this.level());
		}
		return fallback;
	}

	/** Eats the food: heals if tamed, otherwise rolls a taming chance. */
	private InteractionResult feed(Player player, InteractionHand hand, ItemStack food) {
		// A wild animal eats from anyone; a tamed one eats only from its owner, and only while
		// hurt. Every other case falls through to the default handling.
		if (!this.isTame() || (this.isOwnedBy(player) && this.getHealth() < this.getMaxHealth())) {
			if (!this.level().isClientSide()) {
				// Nutrition is read before the item is used up, while the stack still holds it.
				float nutrition = nutrition(food);
				this.usePlayerItem(player, hand, food);

				if (this.isTame()) {
					this.heal(nutrition);
				} else if (this.random.nextInt(TAME_CHANCE) == 0 && !tameCancelled(player)) {
					this.tame(player);
					this.level().broadcastEntityEvent(this, (byte) 7);
				} else {
					this.level().broadcastEntityEvent(this, (byte) 6);
				}
			}
			return success(this.level());
		}
		return super.mobInteract(player, hand);
	}

	/** Hook to veto a taming; never vetoes. */
	private boolean tameCancelled(Player player) {
		return false;
	}

	/** Nutrition of the food, or a fallback heal when it has none. */
	private static float nutrition(ItemStack food) {
		FoodProperties props = food.get(DataComponents.FOOD);
		return props == null ? FALLBACK_HEAL : props.nutrition();
	}

	/** Result of a handled interaction, on either side. */
	private static InteractionResult success(Level level) {
		return InteractionResult.SUCCESS;
	}
}
