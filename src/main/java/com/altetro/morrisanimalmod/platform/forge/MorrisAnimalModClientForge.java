/*
 * Sets up client rendering for twelve animals on the mod event bus. For each animal, one listener
 * registers an entity renderer built by AnimalRenderer.of, and a second listener registers the
 * body layer that renderer's model is baked from. Both listeners of a pair use the same
 * AnimalRenderer layer constant, and that constant is the only link between the model and its
 * layer definition. Nothing runs until Forge fires the events, so init must be called while the
 * mod is being constructed, before rendering setup begins.
 */
package com.altetro.morrisanimalmod.platform.forge;

import com.altetro.morrisanimalmod.MorrisAnimals;
import com.altetro.morrisanimalmod.client.AfricanBuffaloModel;
import com.altetro.morrisanimalmod.client.AfricanWildDogModel;
import com.altetro.morrisanimalmod.client.AlligatorGarModel;
import com.altetro.morrisanimalmod.client.AmericanAlligatorModel;
import com.altetro.morrisanimalmod.client.AmericanBlackBearModel;
import com.altetro.morrisanimalmod.client.AnimalRenderer;
import com.altetro.morrisanimalmod.client.BobcatModel;
import com.altetro.morrisanimalmod.client.CheetahModel;
import com.altetro.morrisanimalmod.client.CloudedLeopardModel;
import com.altetro.morrisanimalmod.client.CougarModel;
import com.altetro.morrisanimalmod.client.JaguarModel;
import com.altetro.morrisanimalmod.client.LeopardModel;
import com.altetro.morrisanimalmod.client.RiverDolphinModel;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class MorrisAnimalModClientForge {
    /**
     * Expects the mod event bus, because both renderer events are posted there; listeners on
     * another bus would never be called.
     */
    public static void init(IEventBus modBus) {
        // The declared lambda parameter type is what tells addListener which event this listener
        // receives. The entity type is read with get() inside the listener, because the registered
        // entry only exists after registration has run, and reading it at init time would fail.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
                // Each renderer is built from four inputs: the model's constructor, the model's
                // layer location, a per-animal name string and a shadow constant.
                event.registerEntityRenderer(
                        MorrisAnimals.AFRICAN_BUFFALO.get(), AnimalRenderer.of(
                                AfricanBuffaloModel::new,
                                AnimalRenderer.AFRICAN_BUFFALO,
                                "cow",
                                AnimalRenderer.LAND_SHADOW
                        )
                );
            }
        );
        // Pairs with the listener above through AnimalRenderer.AFRICAN_BUFFALO. createBodyLayer is
        // passed as a method reference, so the layer definition is built only when Forge asks for
        // it.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.AFRICAN_BUFFALO, AfricanBuffaloModel::createBodyLayer);
        });
        // Same two-listener pattern as the buffalo. A new animal needs both its renderer listener
        // and a layer listener with the same layer constant; otherwise baking its model finds no
        // layer for that location.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.AFRICAN_WILD_DOG.get(), AnimalRenderer.of(
                    AfricanWildDogModel::new,
                    AnimalRenderer.AFRICAN_WILD_DOG,
                    "wolf",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.AFRICAN_WILD_DOG, AfricanWildDogModel::createBodyLayer);
        });
        // The name string is passed as written and does not have to match the animal's name.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.AMERICAN_ALLIGATOR.get(), AnimalRenderer.of(
                    AmericanAlligatorModel::new,
                    AnimalRenderer.AMERICAN_ALLIGATOR,
                    "crocok",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        // The alligator's model and layer constant must stay in step with the renderer registered
        // just above.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.AMERICAN_ALLIGATOR, AmericanAlligatorModel::createBodyLayer);
        });
        // The black bear follows the same pattern, with LAND_SHADOW like every animal before the
        // alligator gar.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.AMERICAN_BLACK_BEAR.get(), AnimalRenderer.of(
                    AmericanBlackBearModel::new,
                    AnimalRenderer.AMERICAN_BLACK_BEAR,
                    "polarbear",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.AMERICAN_BLACK_BEAR, AmericanBlackBearModel::createBodyLayer);
        });
        // This listener is only laid out differently from the others; the event type and the
        // registration are the same.
        modBus.addListener(
            (EntityRenderersEvent.RegisterRenderers event) -> {
                event.registerEntityRenderer(
                    MorrisAnimals.BOBCAT.get(), AnimalRenderer.of(
                        BobcatModel::new,
                        AnimalRenderer.BOBCAT,
                        "siamese",
                        AnimalRenderer.LAND_SHADOW
                    )
                );
            }
        );
        // The bobcat's layer definition comes from its own model class, not a shared one.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.BOBCAT, BobcatModel::createBodyLayer);
        });
        // The cheetah also uses LAND_SHADOW.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.CHEETAH.get(), AnimalRenderer.of(
                    CheetahModel::new,
                    AnimalRenderer.CHEETAH,
                    "cheetah",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.CHEETAH, CheetahModel::createBodyLayer);
        });
        // The clouded leopard's renderer is paired with the CLOUDED_LEOPARD layer registered in
        // the next listener.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.CLOUDED_LEOPARD.get(), AnimalRenderer.of(
                    CloudedLeopardModel::new,
                    AnimalRenderer.CLOUDED_LEOPARD,
                    "clouded_leopard",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.CLOUDED_LEOPARD, CloudedLeopardModel::createBodyLayer);
        });
        // The cougar's renderer listener uses the same multi-line layout as the bobcat's.
        modBus.addListener(
            (EntityRenderersEvent.RegisterRenderers event) -> {
                event.registerEntityRenderer(
                    MorrisAnimals.COUGAR.get(), AnimalRenderer.of(
                        CougarModel::new,
                        AnimalRenderer.COUGAR,
                        "cougar",
                        AnimalRenderer.LAND_SHADOW
                    )
                );
            }
        );
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.COUGAR, CougarModel::createBodyLayer);
        });
        // The jaguar also uses LAND_SHADOW.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.JAGUAR.get(), AnimalRenderer.of(
                    JaguarModel::new,
                    AnimalRenderer.JAGUAR,
                    "jaguar",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.JAGUAR, JaguarModel::createBodyLayer);
        });
        // The leopard is the last land animal; every renderer up to here passes LAND_SHADOW.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.LEOPARD.get(), AnimalRenderer.of(
                    LeopardModel::new,
                    AnimalRenderer.LEOPARD,
                    "leopard",
                    AnimalRenderer.LAND_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.LEOPARD, LeopardModel::createBodyLayer);
        });
        // The alligator gar and the river dolphin are the only two renderers that pass
        // WATER_SHADOW instead of LAND_SHADOW.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.ALLIGATOR_GAR.get(), AnimalRenderer.of(
                    AlligatorGarModel::new,
                    AnimalRenderer.ALLIGATOR_GAR,
                    "aligator_gar_fishv2",
                    AnimalRenderer.WATER_SHADOW
                )
            );
        });
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.ALLIGATOR_GAR, AlligatorGarModel::createBodyLayer);
        });
        // The river dolphin also uses WATER_SHADOW, matching the in-water spawn placement it gets
        // in MorrisAnimalModForge.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            event.registerEntityRenderer(
                MorrisAnimals.RIVER_DOLPHIN.get(), AnimalRenderer.of(
                    RiverDolphinModel::new,
                    AnimalRenderer.RIVER_DOLPHIN,
                    "river_dolphin",
                    AnimalRenderer.WATER_SHADOW
                )
            );
        });
        // This is the final layer definition. Every renderer layer constant used above is
        // registered exactly once across these listeners.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            event.registerLayerDefinition(AnimalRenderer.RIVER_DOLPHIN, RiverDolphinModel::createBodyLayer);
        });
    }
}
