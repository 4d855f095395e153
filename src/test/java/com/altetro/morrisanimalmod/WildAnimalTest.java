/*
 * Drives the land animals and all twelve spawn eggs on a fresh ServerLevel holding one grass block
 * at GROUND (0, 63, 0), with a new owner Player for each test. spawn() puts an animal on the block
 * above GROUND. click() sets the player's main hand and calls interact. goals() lists a selector's
 * goals in stored order, so tests can pick a goal by index and call canUse, start, tick or stop by
 * hand instead of running the selector. level.entityEvents and level.particles record what the
 * animals send, and the taming and sitting tests read them.
 */
package com.altetro.morrisanimalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.morrisanimalmod.entity.WildAnimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The eggs, the land spawn rule and the land animals, as the Fabric entrypoint registered them. */
class WildAnimalTest {
    /**
     * The top of the only solid block; animals stand on it at y 64.
     */
    private static final BlockPos GROUND = new BlockPos(0, 63, 0);
    private ServerLevel level;
    /**
     * Recreated with each level; this player feeds, tames and clicks.
     */
    private Player owner;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load("fabric", false);
    }

    @BeforeEach
    void newLevel() {
        level = new ServerLevel();
        level.setBlock(GROUND, Blocks.GRASS_BLOCK);
        owner = new Player(level);
    }

    private WildAnimal spawn(Supplier<EntityType<WildAnimal>> type) {
        return type.get().spawn(level, GROUND.above(), EntitySpawnReason.NATURAL);
    }

    /**
     * Replaces whatever the player held, so the caller keeps the stack and reads its count
     * afterwards to see what was eaten.
     */
    private static InteractionResult click(Player player, WildAnimal animal, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return animal.interact(player, InteractionHand.MAIN_HAND);
    }

    /**
     * Indices follow insertion order: in goalSelector 0 is sit, 1 melee, 2 stroll and 3 breed; in
     * targetSelector 0 is hurt-by, 1 owner-hurt-by and 2 owner-hurt, as the jaguar test confirms.
     */
    private static List<Goal> goals(GoalSelector selector) {
        return selector.getAvailableGoals().stream().map(GoalSelector.WrappedGoal::goal).toList();
    }

    @Test
    void eachEggSpawnsItsOwnAnimal() {
        // Uses every registered item, all of them eggs, on GROUND in turn.
        for (var entry : BuiltInRegistries.ITEM.entrySet()) {
            owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(entry.getValue()));
            entry.getValue().useOn(new UseOnContext(owner, InteractionHand.MAIN_HAND, GROUND));
            List<Mob> spawned = level.getEntitiesOfClass(Mob.class, new AABB(-2, 60, -2, 2, 70, 2));
            // The last mob in the box is read as the one this egg just spawned.
            String type = BuiltInRegistries.ENTITY_TYPE.getResourceKey(spawned.get(spawned.size() - 1).getType()).location().path();
            assertEquals(entry.getKey().location().path(), type + "_spawn_egg");
            // Each use consumes the single egg in the hand.
            assertTrue(owner.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        }
        // One mob per egg, twelve in all, with none lost along the way.
        assertEquals(12, level.getEntitiesOfClass(Mob.class, new AABB(-2, 60, -2, 2, 70, 2)).size());
    }

    @Test
    void landAnimalsSpawnOnTaggedGroundAboveLightEight() {
        BlockPos pos = GROUND.above();
        // Brightness 9 passes and 8 fails, so the light must be above 8.
        level.setBrightness(pos, 9);
        assertTrue(SpawnPlacements.checkSpawnRules(MorrisAnimals.BOBCAT.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create()));
        level.setBrightness(pos, 8);
        assertFalse(SpawnPlacements.checkSpawnRules(MorrisAnimals.BOBCAT.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create()));
        // Stone is solid but not in animals_spawnable_on.
        level.setBrightness(pos, 15);
        level.setBlock(GROUND, Blocks.STONE);
        assertFalse(SpawnPlacements.checkSpawnRules(MorrisAnimals.BOBCAT.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create()));
        // ON_GROUND placement: never in water, whatever is below.
        level.setBlock(GROUND, Blocks.GRASS_BLOCK);
        level.setBlock(pos, Blocks.WATER);
        assertFalse(SpawnPlacements.checkSpawnRules(MorrisAnimals.BOBCAT.get(), level, EntitySpawnReason.NATURAL, pos, RandomSource.create()));
    }

    @Test
    void aWildAnimalEatsItsDietOneItemAFeedUntilTamedByThatPlayer() {
        WildAnimal bobcat = spawn(MorrisAnimals.BOBCAT);
        ItemStack beef = new ItemStack(Items.COOKED_BEEF, 64);
        int feeds = 0;
        // The number of feeds needed is not fixed, so the loop runs until the bobcat is tamed,
        // capped at 60 so that failing to tame ends the test instead of looping.
        while (!bobcat.isTame() && feeds < 60) {
            assertEquals(InteractionResult.SUCCESS, click(owner, bobcat, beef));
            // Every feed returns SUCCESS and eats exactly one item, whether or not it tames.
            assertEquals(64 - ++feeds, beef.getCount());
        }
        assertTrue(bobcat.isOwnedBy(owner));
        List<Byte> events = level.entityEvents.stream().map(Map.Entry::getValue).toList();
        // Each feed before the last sends event 6 and the taming feed sends 7, so three feeds give
        // [6, 6, 7].
        List<Byte> expected = new ArrayList<>(Collections.nCopies(feeds - 1, (byte) 6));
        expected.add((byte) 7);
        assertEquals(expected, events);
    }

    @Test
    void foodOutsideTheDietIsNotEaten() {
        WildAnimal bobcat = spawn(MorrisAnimals.BOBCAT);
        WildAnimal alligator = spawn(MorrisAnimals.AMERICAN_ALLIGATOR);
        WildAnimal buffalo = spawn(MorrisAnimals.AFRICAN_BUFFALO);
        // Pufferfish is in the big carnivores' diet alone; wheat is the herbivores'.
        for (Item item : List.of(Items.WHEAT, Items.PUFFERFISH)) {
            ItemStack held = new ItemStack(item, 5);
            // Neither item is in the bobcat's diet, so the click returns PASS and the stack keeps
            // all 5.
            assertEquals(InteractionResult.PASS, click(owner, bobcat, held));
            assertEquals(5, held.getCount());
        }
        assertEquals(InteractionResult.PASS, click(owner, buffalo, new ItemStack(Items.BEEF)));
        // None of these rejected clicks sent any entity event.
        assertTrue(level.entityEvents.isEmpty());
        ItemStack pufferfish = new ItemStack(Items.PUFFERFISH, 5);
        click(owner, alligator, pufferfish);
        // The alligator does eat pufferfish, taking one item.
        assertEquals(4, pufferfish.getCount());
    }

    @Test
    void theOwnerHealsAHurtTamedAnimalByTheFoodsNutrition() {
        WildAnimal buffalo = spawn(MorrisAnimals.AFRICAN_BUFFALO);
        buffalo.tame(owner);
        // 20 damage takes the buffalo from 550 to 530.
        buffalo.hurtServer(level, buffalo.damageSources().generic(), 20.0F);
        click(owner, buffalo, new ItemStack(Items.WHEAT));
        // The heal equals the food's nutrition: wheat gives 530 to 534, and the baked potato then
        // gives 539.
        assertEquals(534.0F, buffalo.getHealth());
        click(owner, buffalo, new ItemStack(Items.BAKED_POTATO));
        assertEquals(539.0F, buffalo.getHealth());
        // Healing does not put the buffalo in love.
        assertFalse(buffalo.isInLove());
        // From another player the food goes to the default handling: no heal, but love.
        ItemStack carrots = new ItemStack(Items.CARROT, 2);
        assertEquals(InteractionResult.SUCCESS, click(new Player(level), buffalo, carrots));
        assertEquals(539.0F, buffalo.getHealth());
        assertEquals(1, carrots.getCount());
        assertTrue(buffalo.isInLove());
    }

    @Test
    void atFullHealthTheOwnersFoodSetsLove() {
        WildAnimal buffalo = spawn(MorrisAnimals.AFRICAN_BUFFALO);
        buffalo.tame(owner);
        ItemStack wheat = new ItemStack(Items.WHEAT, 2);
        // At full health the owner's wheat takes one item and sets love instead of healing.
        assertEquals(InteractionResult.SUCCESS, click(owner, buffalo, wheat));
        assertEquals(1, wheat.getCount());
        assertTrue(buffalo.isInLove());
        assertEquals(550.0F, buffalo.getHealth());
    }

    @Test
    void theOwnersRightClickWithAnythingButFoodTogglesSitting() {
        WildAnimal cougar = spawn(MorrisAnimals.COUGAR);
        cougar.tame(owner);
        Player foe = new Player(level);
        foe.setPos(8.0, 64.0, 0.0);
        cougar.setTarget(foe);
        // Ticking the melee goal at index 1 starts a path toward the foe at x 8, so navigation is
        // busy.
        goals(cougar.goalSelector).get(1).tick();
        assertFalse(cougar.getNavigation().isDone());
        // A stick is not food, so the owner's click turns sitting on.
        assertEquals(InteractionResult.SUCCESS, click(owner, cougar, new ItemStack(Items.STICK)));
        assertTrue(cougar.isOrderedToSit());
        // Ordered to sit, the first goal stops the chase and sits the cougar down until it is told to stand.
        Goal sit = goals(cougar.goalSelector).get(0);
        assertTrue(sit.canUse());
        sit.start();
        assertTrue(cougar.getNavigation().isDone());
        assertTrue(cougar.isInSittingPose());
        assertEquals(InteractionResult.SUCCESS, click(owner, cougar, ItemStack.EMPTY));
        assertFalse(cougar.isOrderedToSit());
        // Once the order is lifted the sit goal cannot continue, and stop() clears the sitting
        // pose.
        assertFalse(sit.canContinueToUse());
        sit.stop();
        assertFalse(cougar.isInSittingPose());
        // Exactly two particles were recorded: smoke, then happy villager.
        assertEquals(List.of(ParticleTypes.SMOKE, ParticleTypes.HAPPY_VILLAGER), level.particles);
        // A stranger's click with a stick returns PASS and changes nothing.
        assertEquals(InteractionResult.PASS, click(new Player(level), cougar, new ItemStack(Items.STICK)));
        assertFalse(cougar.isOrderedToSit());
    }

    @Test
    void onlyTwoAnimalsOfOneTypeMateAndTheirOffspringIsOfThatType() {
        WildAnimal bobcat = spawn(MorrisAnimals.BOBCAT);
        WildAnimal cheetah = spawn(MorrisAnimals.CHEETAH);
        bobcat.setInLove(owner);
        cheetah.setInLove(owner);
        // Index 3 is the BreedGoal in the goal order the jaguar test checks.
        BreedGoal breed = (BreedGoal) goals(bobcat.goalSelector).get(3);
        assertFalse(bobcat.canMate(cheetah));
        // Two in-love animals of different types cannot mate, so the goal finds no partner.
        assertFalse(breed.canUse());

        WildAnimal mate = spawn(MorrisAnimals.BOBCAT);
        mate.setInLove(owner);
        // Once a second in-love bobcat exists, the goal finds a partner.
        assertTrue(breed.canUse());
        breed.start();
        for (int tick = 0; tick < 60; tick++) {
            breed.tick();
        }
        List<WildAnimal> bobcats = level.getEntitiesOfClass(WildAnimal.class, new AABB(-2, 60, -2, 2, 70, 2)).stream()
                .filter(animal -> animal.getType() == MorrisAnimals.BOBCAT.get()).toList();
        // Two parents plus one new bobcat make 3. The bobcat's love is used up, while the
        // cheetah's remains.
        assertEquals(3, bobcats.size());
        assertFalse(bobcat.isInLove());
        assertTrue(cheetah.isInLove());
    }

    @Test
    void cactusNeverHurtsAndDrowningSparesOnlyTheAlligator() {
        WildAnimal alligator = spawn(MorrisAnimals.AMERICAN_ALLIGATOR);
        WildAnimal bobcat = spawn(MorrisAnimals.BOBCAT);
        // Cactus damage is refused for both animals, and hurtServer returns false.
        assertFalse(alligator.hurtServer(level, alligator.damageSources().cactus(), 5.0F));
        assertFalse(bobcat.hurtServer(level, bobcat.damageSources().cactus(), 5.0F));
        assertFalse(alligator.hurtServer(level, alligator.damageSources().drown(), 5.0F));
        assertEquals(192.0F, alligator.getHealth());
        assertTrue(bobcat.hurtServer(level, bobcat.damageSources().drown(), 5.0F));
        // Drowning hurts the bobcat but not the alligator: 16 - 5 leaves 11.
        assertEquals(11.0F, bobcat.getHealth());
    }

    @Test
    void goalsStayForeverAndGiveExperience() {
        WildAnimal jaguar = spawn(MorrisAnimals.JAGUAR);
        List<Class<?>> goals = List.of(SitWhenOrderedToGoal.class, MeleeAttackGoal.class, RandomStrollGoal.class, BreedGoal.class, FollowOwnerGoal.class, RandomLookAroundGoal.class, FloatGoal.class);
        // Priorities 5 and 6 are left out of the goal selector, so look-around and float sit at 7
        // and 8 behind follow-owner at 4.
        assertEquals(List.of(0, 1, 2, 3, 4, 7, 8), jaguar.goalSelector.getAvailableGoals().stream().map(GoalSelector.WrappedGoal::priority).toList());
        for (int i = 0; i < goals.size(); i++) {
            assertInstanceOf(goals.get(i), goals(jaguar.goalSelector).get(i));
        }
        List<Class<?>> targets = List.of(HurtByTargetGoal.class, OwnerHurtByTargetGoal.class, OwnerHurtTargetGoal.class);
        assertEquals(List.of(3, 5, 6), jaguar.targetSelector.getAvailableGoals().stream().map(GoalSelector.WrappedGoal::priority).toList());
        for (int i = 0; i < targets.size(); i++) {
            assertInstanceOf(targets.get(i), goals(jaguar.targetSelector).get(i));
        }
        // The jaguar never despawns and gives 5 base experience.
        assertFalse(jaguar.removeWhenFarAway(1000.0));
        assertEquals(5, jaguar.getBaseExperienceReward(level));
    }

    @Test
    void roamingStopsOnceTamed() {
        WildAnimal leopard = spawn(MorrisAnimals.LEOPARD);
        RandomStrollGoal roam = (RandomStrollGoal) goals(leopard.goalSelector).get(2);
        // trigger() makes the next canUse pick a destination without waiting for the goal's random
        // interval.
        roam.trigger();
        assertTrue(roam.canUse());
        roam.start();
        assertTrue(roam.canContinueToUse());
        leopard.tame(owner);
        // Taming in the middle of a stroll ends it, and a forced trigger no longer starts one.
        assertFalse(roam.canContinueToUse());
        roam.trigger();
        assertFalse(roam.canUse());
    }

    @Test
    void retaliationAlertsOnlyKinOfTheSameType() {
        WildAnimal bobcat = spawn(MorrisAnimals.BOBCAT);
        WildAnimal kin = spawn(MorrisAnimals.BOBCAT);
        WildAnimal cheetah = spawn(MorrisAnimals.CHEETAH);
        // The owner hits the bobcat; the hurt-by goal at index 0 then targets the owner.
        bobcat.hurtServer(level, owner.damageSources().mobAttack(owner), 1.0F);
        Goal retaliate = goals(bobcat.targetSelector).get(0);
        assertTrue(retaliate.canUse());
        retaliate.start();
        assertSame(owner, bobcat.getTarget());
        // Starting the goal also gives the owner as target to the other bobcat, but not to the
        // cheetah.
        assertSame(owner, kin.getTarget());
        assertNull(cheetah.getTarget());
    }

    @Test
    void aTamedAnimalTargetsItsOwnersAttackerAndItsOwnersTarget() {
        WildAnimal bear = spawn(MorrisAnimals.AMERICAN_BLACK_BEAR);
        WildAnimal cheetah = spawn(MorrisAnimals.CHEETAH);
        Player attacker = new Player(level);
        bear.tame(owner);
        // The attacker hurts the owner, so the owner-hurt-by goal at index 1 targets that
        // attacker.
        owner.hurtServer(level, attacker.damageSources().mobAttack(attacker), 1.0F);
        Goal ownerHurtBy = goals(bear.targetSelector).get(1);
        assertTrue(ownerHurtBy.canUse());
        ownerHurtBy.start();
        assertSame(attacker, bear.getTarget());
        // The owner then hits the cheetah, and the owner-hurt goal at index 2 switches the bear's
        // target to it.
        cheetah.hurtServer(level, owner.damageSources().mobAttack(owner), 1.0F);
        Goal ownerHurt = goals(bear.targetSelector).get(2);
        assertTrue(ownerHurt.canUse());
        ownerHurt.start();
        assertSame(cheetah, bear.getTarget());
        // The attack goal takes the target up and hits it with the bear's attack damage once in reach.
        Goal attack = goals(bear.goalSelector).get(1);
        assertTrue(attack.canUse());
        // Both animals stand on the same spot, so one tick is within reach: the cheetah's 19
        // health, minus the owner's 1 and the bear's 3 attack damage, leaves 15.
        attack.tick();
        assertEquals(19.0F - 1.0F - 3.0F, cheetah.getHealth());
    }
}
