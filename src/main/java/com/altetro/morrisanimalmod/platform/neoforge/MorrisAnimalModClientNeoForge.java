/*
 * Tells the client how to draw each of the mod's animals. For each of twelve entity types, one
 * listener registers a renderer built by AnimalRenderer.of, and a second listener registers that
 * model's body layer under the same AnimalRenderer constant. The constructor only attaches these
 * listeners to the mod event bus. NeoForge calls them later, when it fires the two renderer
 * events. ALLIGATOR_GAR and RIVER_DOLPHIN get WATER_SHADOW, and the other ten get LAND_SHADOW.
 */
package com.altetro.morrisanimalmod.platform.neoforge;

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

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * With dist = Dist.CLIENT, NeoForge constructs this class only on the physical client, so the
 * client-only model and renderer classes imported here are not loaded on a dedicated server. The
 * id is the same one used by the common entry point, so both classes belong to one mod.
 */
@Mod(value = "morris_animal_mod", dist = Dist.CLIENT)
public class MorrisAnimalModClientNeoForge {
    /**
     * NeoForge passes the mod event bus to this constructor. No entity type or model is looked up
     * here; every lookup sits inside a listener.
     */
    public MorrisAnimalModClientNeoForge(IEventBus modBus) {
        // The lambda's parameter type picks the event, so the bus calls this listener only for
        // RegisterRenderers. The alternation with layer listeners below has no effect on the order
        // in which the two events fire. AFRICAN_BUFFALO.get() runs when the event fires, after
        // registration, rather than during construction, when the entity type is not yet
        // registered.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.AFRICAN_BUFFALO.get(),
                        AnimalRenderer.of(AfricanBuffaloModel::new, AnimalRenderer.AFRICAN_BUFFALO, "cow", AnimalRenderer.LAND_SHADOW)));
        // This uses the same AnimalRenderer constant that is passed to AnimalRenderer.of above,
        // which pairs the renderer with this body layer. When an animal is renamed or added, both
        // calls must be edited together.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.AFRICAN_BUFFALO, AfricanBuffaloModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.AFRICAN_WILD_DOG.get(),
                        AnimalRenderer.of(AfricanWildDogModel::new, AnimalRenderer.AFRICAN_WILD_DOG, "wolf", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.AFRICAN_WILD_DOG, AfricanWildDogModel::createBodyLayer));
        // The string argument is passed through unchanged and does not have to resemble the
        // constant's name, as here and for BOBCAT, AMERICAN_BLACK_BEAR and ALLIGATOR_GAR.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.AMERICAN_ALLIGATOR.get(),
                        AnimalRenderer.of(AmericanAlligatorModel::new, AnimalRenderer.AMERICAN_ALLIGATOR, "crocok", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.AMERICAN_ALLIGATOR, AmericanAlligatorModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.AMERICAN_BLACK_BEAR.get(),
                        AnimalRenderer.of(AmericanBlackBearModel::new, AnimalRenderer.AMERICAN_BLACK_BEAR, "polarbear", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.AMERICAN_BLACK_BEAR, AmericanBlackBearModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.BOBCAT.get(),
                        AnimalRenderer.of(BobcatModel::new, AnimalRenderer.BOBCAT, "siamese", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.BOBCAT, BobcatModel::createBodyLayer));
        // From here down to LEOPARD, each pair repeats the land pattern. Only the model class, the
        // layer constant and the string differ.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.CHEETAH.get(),
                        AnimalRenderer.of(CheetahModel::new, AnimalRenderer.CHEETAH, "cheetah", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.CHEETAH, CheetahModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.CLOUDED_LEOPARD.get(),
                        AnimalRenderer.of(CloudedLeopardModel::new, AnimalRenderer.CLOUDED_LEOPARD, "clouded_leopard", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.CLOUDED_LEOPARD, CloudedLeopardModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.COUGAR.get(),
                        AnimalRenderer.of(CougarModel::new, AnimalRenderer.COUGAR, "cougar", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.COUGAR, CougarModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.JAGUAR.get(),
                        AnimalRenderer.of(JaguarModel::new, AnimalRenderer.JAGUAR, "jaguar", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.JAGUAR, JaguarModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.LEOPARD.get(),
                        AnimalRenderer.of(LeopardModel::new, AnimalRenderer.LEOPARD, "leopard", AnimalRenderer.LAND_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.LEOPARD, LeopardModel::createBodyLayer));
        // ALLIGATOR_GAR and RIVER_DOLPHIN are the two types the common entry point places
        // IN_WATER, and they are the only ones given WATER_SHADOW here.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.ALLIGATOR_GAR.get(),
                        AnimalRenderer.of(AlligatorGarModel::new, AnimalRenderer.ALLIGATOR_GAR, "aligator_gar_fishv2", AnimalRenderer.WATER_SHADOW)));
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.ALLIGATOR_GAR, AlligatorGarModel::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(MorrisAnimals.RIVER_DOLPHIN.get(),
                        AnimalRenderer.of(RiverDolphinModel::new, AnimalRenderer.RIVER_DOLPHIN, "river_dolphin", AnimalRenderer.WATER_SHADOW)));
        // Adding an animal takes both listeners in this file, plus its attribute and spawn
        // listeners in the common entry point. If a type has a renderer pair here but lacks the
        // common side, its appearance and its behaviour fall out of step.
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) ->
                event.registerLayerDefinition(AnimalRenderer.RIVER_DOLPHIN, RiverDolphinModel::createBodyLayer));
    }
}
