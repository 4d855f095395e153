/*
 * Registers ten land animals and two river animals, and a spawn egg for each one. The suppliers
 * are kept in static fields that stay null until register runs. Land types are WildAnimal
 * instances built with a diet set and an amphibious flag. River types are RiverSwimmer instances
 * built with a roam speed and a swim speed. addToCreativeTabs walks the egg list that register
 * builds, so it needs register to have run first. Two static predicates test a position: one
 * checks ground and light, the other checks height.
 */
package com.altetro.morrisanimalmod;

import com.altetro.morrisanimalmod.entity.RiverSwimmer;
import com.altetro.morrisanimalmod.entity.WildAnimal;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.ServerLevelAccessor;

public class MorrisAnimals {

    // Land mobs spawn where the light level is above 8.
    public static final int SPAWN_LIGHT = 8;

    // River mobs spawn above this height and below sea level.
    public static final int RIVER_MIN_Y = 45;

    public static final int EGG_COLOR = 0xFFFFFF;

    /**
     * These pairs are passed, in order, as the roam and swim arguments of the RiverSwimmer
     * constructor.
     */
    public static final double GAR_ROAM_SPEED = 2.0;
    public static final double GAR_SWIM_SPEED = 1.0;
    public static final double DOLPHIN_ROAM_SPEED = 3.0;
    public static final double DOLPHIN_SWIM_SPEED = 2.0;

    /**
     * Each of these is assigned once in register and is null before that.
     */
    public static Supplier<EntityType<WildAnimal>> AFRICAN_BUFFALO;
    public static Supplier<EntityType<WildAnimal>> AFRICAN_WILD_DOG;
    public static Supplier<EntityType<WildAnimal>> AMERICAN_ALLIGATOR;
    public static Supplier<EntityType<WildAnimal>> AMERICAN_BLACK_BEAR;
    public static Supplier<EntityType<WildAnimal>> BOBCAT;
    public static Supplier<EntityType<WildAnimal>> CHEETAH;
    public static Supplier<EntityType<WildAnimal>> CLOUDED_LEOPARD;
    public static Supplier<EntityType<WildAnimal>> COUGAR;
    public static Supplier<EntityType<WildAnimal>> JAGUAR;
    public static Supplier<EntityType<WildAnimal>> LEOPARD;
    public static Supplier<EntityType<RiverSwimmer>> ALLIGATOR_GAR;
    public static Supplier<EntityType<RiverSwimmer>> RIVER_DOLPHIN;

    /**
     * Filled in register in alphabetical order, and that order becomes the order of entries in the
     * creative tab.
     */
    private static List<Supplier<Item>> EGGS;

    public static void register(Registrar registrar) {
        // The two floats go to EntityType.Builder.sized as width and then height, so a buffalo is
        // 1.6 wide and 2 tall.
        AFRICAN_BUFFALO = land(registrar, "african_buffalo", 1.6f, 2f, WildAnimal.HERBIVORE, false);
        AFRICAN_WILD_DOG = land(registrar, "african_wild_dog", 0.7f, 0.9f, WildAnimal.CARNIVORE, false);
        // The alligator is the only land animal with the amphibious flag set to true.
        AMERICAN_ALLIGATOR = land(registrar, "american_alligator", 1.6f, 1.1f, WildAnimal.BIG_CARNIVORE, true);
        AMERICAN_BLACK_BEAR = land(registrar, "american_black_bear", 1.6f, 2f, WildAnimal.BIG_CARNIVORE, false);
        BOBCAT = land(registrar, "bobcat", 0.9f, 0.7f, WildAnimal.CARNIVORE, false);
        CHEETAH = land(registrar, "cheetah", 1f, 1.2f, WildAnimal.CARNIVORE, false);
        CLOUDED_LEOPARD = land(registrar, "clouded_leopard", 0.9f, 0.6f, WildAnimal.CARNIVORE, false);
        COUGAR = land(registrar, "cougar", 1.2f, 0.9f, WildAnimal.CARNIVORE, false);
        JAGUAR = land(registrar, "jaguar", 1.2f, 0.8f, WildAnimal.CARNIVORE, false);
        LEOPARD = land(registrar, "leopard", 1.4f, 0.8f, WildAnimal.CARNIVORE, false);

        ALLIGATOR_GAR = river(registrar, "alligator_gar", 1.2f, 0.8f, GAR_ROAM_SPEED, GAR_SWIM_SPEED);
        RIVER_DOLPHIN = river(registrar, "river_dolphin", 1.2f, 0.8f, DOLPHIN_ROAM_SPEED, DOLPHIN_SWIM_SPEED);

        // Each egg factory calls entity.get() inside its own lambda, so the entity type supplier
        // is read when the registrar builds the item, not while this list is being built.
        EGGS = List.of(
                egg(registrar, "african_buffalo", AFRICAN_BUFFALO),
                egg(registrar, "african_wild_dog", AFRICAN_WILD_DOG),
                egg(registrar, "alligator_gar", ALLIGATOR_GAR),
                egg(registrar, "american_alligator", AMERICAN_ALLIGATOR),
                egg(registrar, "american_black_bear", AMERICAN_BLACK_BEAR),
                egg(registrar, "bobcat", BOBCAT),
                egg(registrar, "cheetah", CHEETAH),
                egg(registrar, "clouded_leopard", CLOUDED_LEOPARD),
                egg(registrar, "cougar", COUGAR),
                egg(registrar, "jaguar", JAGUAR),
                egg(registrar, "leopard", LEOPARD),
                egg(registrar, "river_dolphin", RIVER_DOLPHIN)
        );
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        for (final var egg : EGGS) {
            // Every egg goes into the vanilla spawn-egg tab and into no other tab.
            tabs.accept(CreativeModeTabs.SPAWN_EGGS, egg);
        }
    }

    /**
     * Both tests must pass: the block below must be in the animals-spawnable tag, and the raw
     * light must be strictly above 8, so light 8 fails and 9 passes. The type, reason and random
     * arguments are ignored.
     */
    public static boolean checkGrassSpawn(EntityType<? extends Mob> type, ServerLevelAccessor world, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return world.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON)
                && world.getRawBrightness(pos, 0) > SPAWN_LIGHT;
    }

    /**
     * Both bounds are strict, so with a sea level of 63 only Y from 46 to 62 is accepted. The
     * block at the position is not examined.
     */
    public static boolean checkRiverSpawn(EntityType<? extends Mob> type, ServerLevelAccessor world, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return pos.getY() > RIVER_MIN_Y && pos.getY() < world.getSeaLevel();
    }

    /**
     * Every land type goes in the CREATURE category, and each spawned instance receives the same
     * diet set and amphibious flag.
     */
    private static Supplier<EntityType<WildAnimal>> land(Registrar registrar, String name, float w, float h, Set<Item> diet, boolean amphibious) {
        return entity(registrar, name, EntityType.Builder.<WildAnimal>of(
                (type, world) -> new WildAnimal(type, world, diet, amphibious),
                MobCategory.CREATURE
            ).sized(w, h)
        );
    }

    /**
     * River types use WATER_CREATURE, and each instance captures the roam and swim speeds given
     * here.
     */
    private static Supplier<EntityType<RiverSwimmer>> river(Registrar registrar, String name, float w, float h, double roam, double swim) {
        return entity(registrar, name, EntityType.Builder.<RiverSwimmer>of(
                (type, world) -> new RiverSwimmer(type, world, roam, swim),
                MobCategory.WATER_CREATURE
            ).sized(w, h)
        );
    }

    /**
     * Every entity type gets an update interval of 3 and is built with the registry key that the
     * registrar passes to the factory.
     */
    private static <T extends Mob> Supplier<EntityType<T>> entity(Registrar registrar, String name, EntityType.Builder<T> builder) {
        return registrar.register(Registries.ENTITY_TYPE, name, key -> builder.updateInterval(3).build(key));
    }

    /**
     * The item's registry name is the animal name with "_spawn_egg" appended, for example
     * bobcat_spawn_egg.
     */
    private static Supplier<Item> egg(Registrar registrar, String name, Supplier<? extends EntityType<? extends Mob>> entity) {
        return registrar.register(Registries.ITEM, name + "_spawn_egg", key -> new SpawnEggItem(
                properties(key).spawnEgg(entity.get())
        ));
    }

    /**
     * The registry key supplied by the registrar is set as the item's id on a fresh Properties.
     */
    private static Item.Properties properties(ResourceKey<Item> key) {
        return new Item.Properties().setId(key);
    }
}
