/*
 * Forge entry point that sets up the mod when the loader constructs it. It fills a ForgeRegistrar
 * through MorrisAnimalMod.init, attaches the resulting deferred registers to the mod event bus,
 * and adds listeners that give each of twelve animals an attribute set and a spawn placement rule.
 * Creative tab contents come from MorrisAnimalMod.addToCreativeTabs, filtered per tab. The
 * renderer setup in MorrisAnimalModClientForge is added only on the client. Every listener is
 * added in the constructor, so all are in place before Forge fires any of these events.
 */
package com.altetro.morrisanimalmod.platform.forge;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.MorrisAnimals;
import com.altetro.morrisanimalmod.entity.RiverSwimmer;
import com.altetro.morrisanimalmod.entity.WildAnimal;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The mod id here is the same string ForgeRegistrar uses as the namespace of its deferred
 * registers.
 */
@Mod("morris_animal_mod")
public class MorrisAnimalModForge {
    /**
     * Runs once when Forge loads the mod; the order of the steps below matters.
     */
    public MorrisAnimalModForge() {
        // Registration, attribute, spawn placement and creative tab events all arrive on this bus,
        // so every listener below is added to it.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ForgeRegistrar registrar = new ForgeRegistrar();
        // init adds the mod's entries to the registrar. It must run before
        // registrar.register(modBus), because only registers that exist at that point get attached
        // to the bus.
        MorrisAnimalMod.init(registrar);
        registrar.register(modBus);
        // Tab contents are supplied each time Forge builds a creative tab.
        modBus.addListener(this::onCreativeTabs);

        // Supplies the buffalo's attribute set. The entity type is read with get() inside the
        // listener, because it is filled only after registration. The three numbers are passed to
        // WildAnimal.createAttributes in its own parameter order, and the builder is finished with
        // build().
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.AFRICAN_BUFFALO.get(), WildAnimal.createAttributes(
                                    550.0,
                                    0.22,
                                    3.0
                            ).build()
                    );
                }
        );
        // Spawn rule for the buffalo: ON_GROUND placement, position height taken from the
        // MOTION_BLOCKING_NO_LEAVES heightmap, and MorrisAnimals::checkGrassSpawn as the extra
        // check.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.AFRICAN_BUFFALO.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The wild dog uses the same land setup. Its first two values differ from the buffalo's,
        // and its third is the same.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.AFRICAN_WILD_DOG.get(), WildAnimal.createAttributes(
                                    19.0,
                                    0.4,
                                    3.0
                            ).build()
                    );
                }
        );
        // Every land animal shares this exact placement: ON_GROUND, the same heightmap,
        // checkGrassSpawn and REPLACE.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.AFRICAN_WILD_DOG.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The alligator gets land attributes from WildAnimal.createAttributes, not the
        // water-animal builder.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.AMERICAN_ALLIGATOR.get(), WildAnimal.createAttributes(
                                    192.0,
                                    0.2,
                                    3.0
                            ).build()
                    );
                }
        );
        // The alligator spawns with the land rule on the ground, not in water.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.AMERICAN_ALLIGATOR.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // Attribute set for the black bear.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.AMERICAN_BLACK_BEAR.get(), WildAnimal.createAttributes(
                                    137.0,
                                    0.3,
                                    3.0
                            ).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.AMERICAN_BLACK_BEAR.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The bobcat is the only animal here that passes 2.0 as the third value; every other
        // animal passes 3.0.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.BOBCAT.get(), WildAnimal.createAttributes(
                                    16.0,
                                    0.4,
                                    2.0
                            ).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.BOBCAT.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The cheetah's second value, 0.5, is the largest among the land animals here.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.CHEETAH.get(), WildAnimal.createAttributes(
                                    19.0,
                                    0.5,
                                    3.0
                            ).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.CHEETAH.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // Attribute set for the clouded leopard.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.CLOUDED_LEOPARD.get(), WildAnimal.createAttributes(
                                    17.0,
                                    0.4,
                                    3.0
                            ).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.CLOUDED_LEOPARD.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The cougar, jaguar and leopard pass their three values on one line; the call is the same
        // as the multi-line ones.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.COUGAR.get(), WildAnimal.createAttributes(20.0, 0.45, 3.0).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.COUGAR.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.JAGUAR.get(), WildAnimal.createAttributes(21.0, 0.4, 3.0).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.JAGUAR.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.LEOPARD.get(), WildAnimal.createAttributes(20.0, 0.4, 3.0).build()
                    );
                }
        );
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.LEOPARD.get(),
                            SpawnPlacementTypes.ON_GROUND,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkGrassSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The two water animals build their attributes with RiverSwimmer.createAttributes instead
        // of WildAnimal's.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.ALLIGATOR_GAR.get(),
                            RiverSwimmer.createAttributes(25.0, 1.0, 3.0).build()
                    );
                }
        );
        // Water placement: IN_WATER with MorrisAnimals::checkRiverSpawn. The heightmap and the
        // REPLACE operation are the same as for the land animals.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.ALLIGATOR_GAR.get(),
                            SpawnPlacementTypes.IN_WATER,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkRiverSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );

        // The river dolphin is the second animal using RiverSwimmer attributes.
        modBus.addListener(
                (EntityAttributeCreationEvent event) -> {
                    event.put(
                            MorrisAnimals.RIVER_DOLPHIN.get(),
                            RiverSwimmer.createAttributes(102.0, 2.0, 3.0).build()
                    );
                }
        );
        // The river dolphin's placement is identical to the gar's apart from the entity type.
        modBus.addListener(
                (SpawnPlacementRegisterEvent event) -> {
                    event.register(
                            MorrisAnimals.RIVER_DOLPHIN.get(),
                            SpawnPlacementTypes.IN_WATER,
                            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                            MorrisAnimals::checkRiverSpawn,
                            SpawnPlacementRegisterEvent.Operation.REPLACE
                    );
                }
        );


        // Renderer and model classes exist only for the client, so this branch keeps them from
        // being loaded on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MorrisAnimalModClientForge.init(modBus);
        }
    }

    /**
     * Called once for each creative tab Forge builds. MorrisAnimalMod.addToCreativeTabs passes
     * every (tab, item) pair it knows, and only the pairs whose tab matches the tab being built
     * are used.
     */
    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        MorrisAnimalMod.addToCreativeTabs((tab, item) -> {
            // Compares by reference, so tab must be the very key object that getTabKey returns.
            if (event.getTabKey() == tab) {
                // The item is fetched only here, when the tab is built, which is after
                // registration has filled it.
                event.accept(item.get());
            }
        });
    }
}
