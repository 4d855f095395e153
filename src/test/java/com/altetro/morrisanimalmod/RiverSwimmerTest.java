/*
 * Exercises the water animals' spawn rule, breath, saving, navigation and swim physics on a
 * ServerLevel built fresh for each test. newLevel() fills a 25 by 25 block of water from y 40 to
 * 62 around the origin, so a swimmer set at y 50 is submerged and one at y 70 is in the air above
 * it. spawn() creates an entity at the block centre (0.5, y, 0.5) without adding it to the level;
 * only the obstruction test adds one. The spawn checks go through the placement the Fabric load
 * registered for the gar.
 */
package com.altetro.morrisanimalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altetro.morrisanimalmod.entity.RiverSwimmer;

import java.util.function.Supplier;

import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The river spawn rule and the swimmers, as the Fabric entrypoint registered them. */
class RiverSwimmerTest {
    /**
     * Replaced before each test, so blocks and entities never carry over from one test to the
     * next.
     */
    private ServerLevel level;

    @BeforeAll
    static void load() throws Exception {
        // One load serves the whole class; the returned renderer map is not needed here.
        Launcher.load("fabric", false);
    }

    /** A river of water from y 40 to 62 around the origin, with sky above. */
    @BeforeEach
    void newLevel() {
        level = new ServerLevel();
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                // The bound y < 63 makes 62 the top water block, so y 63 is the first height above
                // the river.
                for (int y = 40; y < 63; y++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.WATER);
                }
            }
        }
    }

    private RiverSwimmer spawn(Supplier<EntityType<RiverSwimmer>> type, double y) {
        RiverSwimmer swimmer = type.get().create(level, EntitySpawnReason.NATURAL);
        // Places the swimmer at the centre of block (0, y, 0), the column the spawn and move
        // checks use.
        swimmer.setPos(0.5, y, 0.5);
        return swimmer;
    }

    private boolean canSpawnAt(int y) {
        // Always checks the gar's rule at (0, y, 0) with a new random source.
        return SpawnPlacements.checkSpawnRules(MorrisAnimals.ALLIGATOR_GAR.get(), level, EntitySpawnReason.NATURAL, new BlockPos(0, y, 0), RandomSource.create());
    }

    @Test
    void swimmersSpawnInWaterAboveFortyFiveAndBelowSeaLevel() {
        // 46 passes and 45 fails, so the lowest allowed height is 46; 62 passes and 63 fails even
        // after it is filled with water.
        assertTrue(canSpawnAt(46));
        assertFalse(canSpawnAt(45));
        assertTrue(canSpawnAt(62));
        level.setBlock(new BlockPos(0, 63, 0), Blocks.WATER);
        assertFalse(canSpawnAt(63));
        // Dry ground at a height the rule would take.
        level.setBlock(new BlockPos(0, 50, 0), Blocks.AIR);
        level.setBlock(new BlockPos(0, 49, 0), Blocks.GRASS_BLOCK);
        // Air over grass at y 50 fails although the height is in range, so the rule also needs
        // water at the spot.
        assertFalse(canSpawnAt(50));
    }

    @Test
    void outOfWaterBreathCountsDownThenDryingHurts() {
        // At y 70 the gar is out of water from its first tick.
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 70.0);
        // For 79 dry ticks health stays full, matching the breath of 80 that a save without the
        // key loads as.
        for (int tick = 0; tick < 79; tick++) {
            gar.baseTick();
        }
        assertEquals(25.0F, gar.getHealth());
        for (int tick = 0; tick < 100; tick++) {
            gar.baseTick();
        }
        float damage = 25.0F - gar.getHealth();
        // Drying damage is random, so only a whole-number loss between 10 and 25 is required; 25
        // is the gar's entire health.
        assertTrue(damage >= 10.0F && damage <= 25.0F && damage == Math.round(damage), "about 40 hits of 1 in 100 ticks: " + damage);

        // A tick in water refills the breath to 120, which lasts 119 ticks out of water.
        RiverSwimmer dolphin = spawn(MorrisAnimals.RIVER_DOLPHIN, 50.0);
        // One tick at y 50, in water, refills the breath before the dolphin is lifted out.
        dolphin.baseTick();
        dolphin.setPos(0.5, 70.0, 0.5);
        for (int tick = 0; tick < 119; tick++) {
            dolphin.baseTick();
        }
        // After 119 dry ticks the dolphin still has its full 102 health.
        assertEquals(102.0F, dolphin.getHealth());
    }

    @Test
    void breathIsSavedAndASaveWithoutItLoadsAsSpawnBreath() {
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        // One tick in water sets the breath to 120, so the saved value is known.
        gar.baseTick();
        CompoundTag saved = new CompoundTag();
        gar.saveWithoutId(saved);
        // getIntOr yields -1 when the key is absent, so -1 here would mean the breath was never
        // written.
        assertEquals(120, saved.getIntOr(RiverSwimmer.BREATH_KEY, -1));

        RiverSwimmer loaded = spawn(MorrisAnimals.ALLIGATOR_GAR, 70.0);
        // This gar ticks once in air first, so reading 120 back after load() shows the saved
        // breath replaced its own.
        loaded.baseTick();
        loaded.load(saved);
        CompoundTag again = new CompoundTag();
        loaded.saveWithoutId(again);
        assertEquals(120, again.getIntOr(RiverSwimmer.BREATH_KEY, -1));

        // A tag without BREATH_KEY sets the breath back to 80, not to the 120 loaded just before.
        loaded.load(new CompoundTag());
        // Saving into the same tag overwrites the earlier BREATH_KEY value.
        loaded.saveWithoutId(again);
        assertEquals(80, again.getIntOr(RiverSwimmer.BREATH_KEY, -1));
    }

    @Test
    void swimmersNavigateWaterAndNeitherDespawnNorDropExperience() {
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        // The navigation is water-bound, so a target at y 70, above the water, gives no path and
        // moveTo returns false.
        assertInstanceOf(WaterBoundPathNavigation.class, gar.getNavigation());
        assertFalse(gar.getNavigation().moveTo(0.5, 70.0, 0.5, 1.0));
        assertFalse(gar.isPushedByFluid());
        // The gar never despawns at any distance and has no base experience, unlike the land
        // animals' 5.
        assertFalse(gar.removeWhenFarAway(1000.0));
        assertEquals(0, gar.getBaseExperienceReward(level));
        // The gar itself was never added to the level, so nothing obstructs it until the dolphin
        // added at y 50.5, overlapping the gar's spot, makes the check fail.
        assertTrue(gar.checkSpawnObstruction(level));
        level.addFreshEntity(spawn(MorrisAnimals.RIVER_DOLPHIN, 50.5));
        assertFalse(gar.checkSpawnObstruction(level));
    }

    @Test
    void swimControlTurnsAtMostNinetyDegreesAndClosesAnEighthOfTheSpeedGap() {
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        MoveControl control = gar.getMoveControl();
        // Straight behind: a 180 degree turn, taken 90 degrees a tick.
        gar.getNavigation().moveTo(0.5, 50.0, -9.5, 1.0);
        control.tick();
        // The first tick turns only 90 degrees; abs() leaves the direction of the turn unchecked.
        assertEquals(90.0F, Math.abs(gar.getYRot()));
        // Speed starts at 0 and closes an eighth of the gap to 1.0: 0 + (1 - 0) / 8 = 0.125.
        assertEquals(0.125F, gar.getSpeed());
        control.tick();
        assertEquals(180.0F, Math.abs(gar.getYRot()));
        // The second tick gives 0.125 + (1 - 0.125) / 8 = 0.234375.
        assertEquals(0.234375F, gar.getSpeed(), 1.0E-6);
    }

    @Test
    void swimControlClimbsTowardTheTargetAndRisesSlowlyWhenSubmerged() {
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        // Idle and submerged: only the slow rise.
        gar.getMoveControl().tick();
        // With no move target and the gar under water, vertical motion is RISE alone and the speed
        // stays at 0.
        assertEquals(RiverSwimmer.RISE, gar.getDeltaMovement().y(), 1.0E-9);
        assertEquals(0.0F, gar.getSpeed());

        // 3 up over a distance of 5 at speed 0.125: 0.125 * 3 / 5 * 0.1 more.
        RiverSwimmer climber = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        // The target is 3 up and 4 along z from (0.5, 50, 0.5), so the distance is sqrt(9 + 16) =
        // 5.
        climber.getNavigation().moveTo(0.5, 53.0, 4.5, 1.0);
        climber.getMoveControl().tick();
        assertEquals(RiverSwimmer.RISE + 0.0075, climber.getDeltaMovement().y(), 1.0E-6);

        // Out of water there is no rise.
        RiverSwimmer dry = spawn(MorrisAnimals.ALLIGATOR_GAR, 70.0);
        dry.getMoveControl().tick();
        // At y 70 there is neither water nor a target, so y motion stays exactly 0.
        assertEquals(0.0, dry.getDeltaMovement().y());
    }

    @Test
    void travelPushesInWaterAndOnlyAboveSwimSpeedOneAddsTheModsExtra() {
        Vec3 forward = new Vec3(0.0, 0.0, 1.0);
        // The game's push alone moves the gar, and water then slows it to 0.8.
        RiverSwimmer gar = spawn(MorrisAnimals.ALLIGATOR_GAR, 50.0);
        gar.travel(forward);
        assertEquals(0.02, gar.getZ() - 0.5, 1.0E-6);
        // The 0.02 step that was already applied is kept as motion and scaled by 0.8, giving
        // 0.016.
        assertEquals(0.02 * 0.8, gar.getDeltaMovement().z(), 1.0E-6);
        RiverSwimmer dolphin = spawn(MorrisAnimals.RIVER_DOLPHIN, 50.0);
        dolphin.travel(forward);
        // The dolphin's swim speed of 2.0 adds 0.02 * (2.0 - 1.0), making 0.04 in total; the gar
        // gets only the game's 0.02.
        assertEquals(0.02 + 0.02 * (2.0 - 1.0), dolphin.getZ() - 0.5, 1.0E-6);
        RiverSwimmer landed = spawn(MorrisAnimals.RIVER_DOLPHIN, 70.0);
        landed.travel(forward);
        // Out of water travel leaves both the motion and the position unchanged.
        assertEquals(Vec3.ZERO, landed.getDeltaMovement());
        assertEquals(0.5, landed.getZ());
    }
}
