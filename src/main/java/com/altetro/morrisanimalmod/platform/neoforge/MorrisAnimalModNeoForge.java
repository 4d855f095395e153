/*
 * Sets up the mod on both physical sides. It builds a NeoForgeRegistrar, lets the shared
 * MorrisAnimalMod.init declare the mod's content through it, and then attaches the
 * DeferredRegisters it collected to the mod event bus. For each of twelve animals, one listener
 * supplies the attribute set and another the spawn placement rule. Both read the entity type
 * through a MorrisAnimals supplier only when their event fires. A separate listener adds items to
 * creative tabs by matching each build event's tab key.
 */
package com.altetro.morrisanimalmod.platform.neoforge;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.MorrisAnimals;
import com.altetro.morrisanimalmod.entity.RiverSwimmer;
import com.altetro.morrisanimalmod.entity.WildAnimal;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@Mod("morris_animal_mod")
public class MorrisAnimalModNeoForge {
    /**
     * NeoForge passes in the mod event bus. Every listener is attached here, before any
     * registration or setup event on that bus has fired.
     */
    public MorrisAnimalModNeoForge(IEventBus modBus) {
        // The registrar collects one DeferredRegister per registry key as init asks it to register
        // entries.
        NeoForgeRegistrar registrar = new NeoForgeRegistrar();
        // init must run before registrar.register. register attaches only the DeferredRegisters
        // that already exist in the map, and the map is filled by register calls made during init.
        // A register created after registrar.register(modBus) would never be attached to the
        // bus, and its entries would never be registered.
        MorrisAnimalMod.init(registrar);
        registrar.register(modBus);

        // NeoForge fires BuildCreativeModeTabContentsEvent once for each tab it builds, so
        // onCreativeTabs runs once per tab.
        modBus.addListener(this::onCreativeTabs);

        // build() turns the builder returned by WildAnimal.createAttributes into the attribute
        // supplier that the event stores for this entity type. All ten land animals go through
        // WildAnimal, and only ALLIGATOR_GAR and RIVER_DOLPHIN go through RiverSwimmer.
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.AFRICAN_BUFFALO.get(), WildAnimal.createAttributes(550.0, 0.22, 3.0).build()));
        // REPLACE discards any placement already registered for the type instead of combining with
        // it. With MOTION_BLOCKING_NO_LEAVES, the height comes from the highest block that blocks
        // motion or holds fluid, leaves excluded. checkGrassSpawn then accepts or rejects each
        // candidate spot.
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.AFRICAN_BUFFALO.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.AFRICAN_WILD_DOG.get(), WildAnimal.createAttributes(19.0, 0.4, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.AFRICAN_WILD_DOG.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.AMERICAN_ALLIGATOR.get(), WildAnimal.createAttributes(192.0, 0.2, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.AMERICAN_ALLIGATOR.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.AMERICAN_BLACK_BEAR.get(), WildAnimal.createAttributes(137.0, 0.3, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.AMERICAN_BLACK_BEAR.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        // BOBCAT is the only animal whose third argument is 2.0; every other call here passes 3.0.
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.BOBCAT.get(), WildAnimal.createAttributes(16.0, 0.4, 2.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.BOBCAT.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.CHEETAH.get(), WildAnimal.createAttributes(19.0, 0.5, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.CHEETAH.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.CLOUDED_LEOPARD.get(), WildAnimal.createAttributes(17.0, 0.4, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.CLOUDED_LEOPARD.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.COUGAR.get(), WildAnimal.createAttributes(20.0, 0.45, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.COUGAR.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.JAGUAR.get(), WildAnimal.createAttributes(21.0, 0.4, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.JAGUAR.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.LEOPARD.get(), WildAnimal.createAttributes(20.0, 0.4, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.LEOPARD.get(), SpawnPlacementTypes.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkGrassSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        // The two water types use RiverSwimmer.createAttributes with the same three-number shape
        // as the land builder.
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.ALLIGATOR_GAR.get(), RiverSwimmer.createAttributes(25.0, 1.0, 3.0).build()));
        // Only the placement type and predicate change for water spawns: IN_WATER and
        // checkRiverSpawn replace ON_GROUND and checkGrassSpawn. The heightmap and the REPLACE
        // operation stay the same as for land animals.
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.ALLIGATOR_GAR.get(), SpawnPlacementTypes.IN_WATER,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkRiverSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
        modBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(MorrisAnimals.RIVER_DOLPHIN.get(), RiverSwimmer.createAttributes(102.0, 2.0, 3.0).build()));
        modBus.addListener((RegisterSpawnPlacementsEvent event) ->
                event.register(MorrisAnimals.RIVER_DOLPHIN.get(), SpawnPlacementTypes.IN_WATER,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MorrisAnimals::checkRiverSpawn,
                        RegisterSpawnPlacementsEvent.Operation.REPLACE));
    }

    /**
     * MorrisAnimalMod.addToCreativeTabs is handed a callback that receives tab and item pairs. The
     * check inside keeps only the pairs aimed at the tab this event is building.
     */
    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        MorrisAnimalMod.addToCreativeTabs((tab, item) -> {
            // This compares by reference, which matches equal keys because Minecraft interns
            // ResourceKey instances.
            if (event.getTabKey() == tab) {
                // item.get() runs when the tab is built, which is after the items have been
                // registered.
                event.accept(item.get());
            }
        });
    }
}
