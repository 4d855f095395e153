/*
 * Runs as the Fabric common entry point. It first hands the shared mod setup a Fabric registrar,
 * then wires the items it supplies into creative tabs. After that it handles each species in turn,
 * registering default attributes, a spawn-placement rule and natural biome spawns. Every
 * MorrisAnimals supplier read below depends on that first init call having run, so it must stay at
 * the top.
 */
package com.altetro.morrisanimalmod.platform.fabric;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.MorrisAnimals;
import com.altetro.morrisanimalmod.entity.RiverSwimmer;
import com.altetro.morrisanimalmod.entity.WildAnimal;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public class MorrisAnimalModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // Registration is driven from here through FabricRegistrar, whose suppliers hold values
        // registered at that moment; the get() calls below rely on this having run first.
        MorrisAnimalMod.init(new FabricRegistrar());

        // The shared code passes each tab and item pair. For each pair a listener is attached to
        // that tab's output-modify event, and the item supplier is read only when the tab's
        // contents are built.
        MorrisAnimalMod.addToCreativeTabs((tab, item) ->
                CreativeModeTabEvents.modifyOutputEvent(tab).register(output -> output.accept(item.get())));

        // Each living entity type needs its default attributes registered before a mob of that
        // type can be created. The three numbers differ for each species (550, 0.22, 3.0 here) and
        // are read by WildAnimal.createAttributes.
        FabricDefaultAttributeRegistry.register(MorrisAnimals.AFRICAN_BUFFALO.get(), WildAnimal.createAttributes(550.0D, 0.22D, 3.0D));
        // With ON_GROUND and the heightmap that skips leaves, the spawn height comes from the
        // highest motion-blocking block that is not foliage, so candidates land under tree
        // canopies rather than on them. checkGrassSpawn then decides whether the spot is accepted.
        // Each type may get only one placement rule, since vanilla rejects a duplicate.
        SpawnPlacements.register(MorrisAnimals.AFRICAN_BUFFALO.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // Weight 6 with group size 1 to 1: among the creature spawn entries in swamp or savanna,
        // this entry is picked in proportion to 6 against the total of all weights there, and each
        // group is a single buffalo.
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:swamp")), ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:savanna"))), MobCategory.CREATURE, MorrisAnimals.AFRICAN_BUFFALO.get(), 6, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.AFRICAN_WILD_DOG.get(), WildAnimal.createAttributes(19.0D, 0.4D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.AFRICAN_WILD_DOG.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // A tag selector matches every biome in the savanna tag, unlike the fixed key lists used
        // elsewhere, so a biome added to that tag also gets wild dogs. Weight 5 makes them
        // slightly rarer than weight-6 entries in the same biome.
        BiomeModifications.addSpawn(BiomeSelectors.tag(TagKey.create(Registries.BIOME, Identifier.tryParse("minecraft:is_savanna"))), MobCategory.CREATURE, MorrisAnimals.AFRICAN_WILD_DOG.get(), 5, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.AMERICAN_ALLIGATOR.get(), WildAnimal.createAttributes(192.0D, 0.2D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.AMERICAN_ALLIGATOR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // The alligator uses the same ground placement and grass check as the land mammals even in
        // river biomes, so it appears only where checkGrassSpawn accepts the ground.
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:swamp")), ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:river"))), MobCategory.CREATURE, MorrisAnimals.AMERICAN_ALLIGATOR.get(), 6, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.AMERICAN_BLACK_BEAR.get(), WildAnimal.createAttributes(137.0D, 0.3D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.AMERICAN_BLACK_BEAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // Biome keys are listed one by one, so variants not named here, such as other taiga or
        // forest kinds, get no bears.
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:plains")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:forest")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:taiga")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:birch_forest"))
                ),
                MobCategory.CREATURE, MorrisAnimals.AMERICAN_BLACK_BEAR.get(), 6, 1, 1
        );

        FabricDefaultAttributeRegistry.register(MorrisAnimals.BOBCAT.get(), WildAnimal.createAttributes(16.0D, 0.4D, 2.0D));
        SpawnPlacements.register(MorrisAnimals.BOBCAT.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:plains")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:taiga")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:desert")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:forest")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:swamp"))
                ),
                MobCategory.CREATURE, MorrisAnimals.BOBCAT.get(), 5, 1, 1
        );

        FabricDefaultAttributeRegistry.register(MorrisAnimals.CHEETAH.get(), WildAnimal.createAttributes(19.0D, 0.5D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.CHEETAH.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        BiomeModifications.addSpawn(BiomeSelectors.tag(TagKey.create(Registries.BIOME, Identifier.tryParse("minecraft:is_savanna"))), MobCategory.CREATURE, MorrisAnimals.CHEETAH.get(), 5, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.CLOUDED_LEOPARD.get(), WildAnimal.createAttributes(17.0D, 0.4D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.CLOUDED_LEOPARD.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:jungle")), ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:sparse_jungle"))), MobCategory.CREATURE, MorrisAnimals.CLOUDED_LEOPARD.get(), 5, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.COUGAR.get(), WildAnimal.createAttributes(20.0D, 0.45D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.COUGAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:plains")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:desert")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:windswept_hills")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:forest"))
                ),
                MobCategory.CREATURE, MorrisAnimals.COUGAR.get(), 5, 1, 1
        );

        FabricDefaultAttributeRegistry.register(MorrisAnimals.JAGUAR.get(), WildAnimal.createAttributes(21.0D, 0.4D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.JAGUAR.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // Jaguar and clouded leopard select the same jungle pair at equal weight 5, so neither is
        // favoured over the other there.
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:jungle")), ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:sparse_jungle"))), MobCategory.CREATURE, MorrisAnimals.JAGUAR.get(), 5, 1, 1);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.LEOPARD.get(), WildAnimal.createAttributes(20.0D, 0.4D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.LEOPARD.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn);
        // The leopard has the widest list, seven biomes, and it overlaps the cougar on desert and
        // windswept hills and the jaguar on both jungles.
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:desert")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:jungle")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:sparse_jungle")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:savanna")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:savanna_plateau")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:windswept_savanna")),
                        ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:windswept_hills"))
                ),
                MobCategory.CREATURE, MorrisAnimals.LEOPARD.get(), 5, 1, 1
        );

        // Swimmers take their attributes from RiverSwimmer's factory instead of WildAnimal's, with
        // their own three values.
        FabricDefaultAttributeRegistry.register(MorrisAnimals.ALLIGATOR_GAR.get(), RiverSwimmer.createAttributes(25.0D, 1.0D, 3.0D));
        // IN_WATER placement with checkRiverSpawn replaces the ground rule, so these spawn only in
        // water spots that this predicate accepts.
        SpawnPlacements.register(MorrisAnimals.ALLIGATOR_GAR.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkRiverSpawn);
        // WATER_CREATURE entries count against the water-creature cap rather than the land
        // creature cap, and a group size of 2 to 2 asks for exactly two per group.
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:river"))), MobCategory.WATER_CREATURE, MorrisAnimals.ALLIGATOR_GAR.get(), 6, 2, 2);

        FabricDefaultAttributeRegistry.register(MorrisAnimals.RIVER_DOLPHIN.get(), RiverSwimmer.createAttributes(102.0D, 2.0D, 3.0D));
        SpawnPlacements.register(MorrisAnimals.RIVER_DOLPHIN.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkRiverSpawn);
        // Gar and dolphin share the river biome at equal weight 6, so each is equally likely to be
        // picked relative to the other.
        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(ResourceKey.create(Registries.BIOME, Identifier.tryParse("minecraft:river"))), MobCategory.WATER_CREATURE, MorrisAnimals.RIVER_DOLPHIN.get(), 6, 2, 2);
    }
}
