/*
 * Client-side Fabric setup that registers a renderer and a model layer for each of the twelve
 * animal entity types. In each pair the same AnimalRenderer layer constant is used in both calls,
 * so the model the renderer builds finds the body layer its model class defines. The entity types
 * are read through MorrisAnimals suppliers, which rely on the registration done by the common
 * initializer; Fabric runs common entry points before client ones.
 */
package com.altetro.morrisanimalmod.platform.fabric;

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

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;

public class MorrisAnimalModClientFabric implements ClientModInitializer {

    /**
     * Both registries only store the factory and the provider here, and neither is called until
     * renderers and models are built later, so the order of the two calls within each pair is
     * free.
     */
    @Override
    public void onInitializeClient() {
        // AnimalRenderer.of takes a model constructor, the layer to bake that model from, a name
        // string for each species and a shadow setting. The name string does not always match the
        // entity ("cow" for the buffalo), so it cannot be derived from the entity name.
        EntityRendererRegistry.register(MorrisAnimals.AFRICAN_BUFFALO.get(),
                AnimalRenderer.of(AfricanBuffaloModel::new, AnimalRenderer.AFRICAN_BUFFALO, "cow", AnimalRenderer.LAND_SHADOW));
        // createBodyLayer is passed as a method reference and supplies the layer definition under
        // the same AFRICAN_BUFFALO key the renderer above bakes from; if the two keys differed,
        // the renderer would look up a layer that nothing defined.
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.AFRICAN_BUFFALO, AfricanBuffaloModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.AFRICAN_WILD_DOG.get(),
                AnimalRenderer.of(AfricanWildDogModel::new, AnimalRenderer.AFRICAN_WILD_DOG, "wolf", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.AFRICAN_WILD_DOG, AfricanWildDogModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.AMERICAN_ALLIGATOR.get(),
                AnimalRenderer.of(AmericanAlligatorModel::new, AnimalRenderer.AMERICAN_ALLIGATOR, "crocok", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.AMERICAN_ALLIGATOR, AmericanAlligatorModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.AMERICAN_BLACK_BEAR.get(),
                AnimalRenderer.of(AmericanBlackBearModel::new, AnimalRenderer.AMERICAN_BLACK_BEAR, "polarbear", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.AMERICAN_BLACK_BEAR, AmericanBlackBearModel::createBodyLayer);

        // Here too the name string ("siamese") differs from the entity, so keep it as written.
        EntityRendererRegistry.register(MorrisAnimals.BOBCAT.get(),
                AnimalRenderer.of(BobcatModel::new, AnimalRenderer.BOBCAT, "siamese", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.BOBCAT, BobcatModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.CHEETAH.get(),
                AnimalRenderer.of(CheetahModel::new, AnimalRenderer.CHEETAH, "cheetah", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.CHEETAH, CheetahModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.CLOUDED_LEOPARD.get(),
                AnimalRenderer.of(CloudedLeopardModel::new, AnimalRenderer.CLOUDED_LEOPARD, "clouded_leopard", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.CLOUDED_LEOPARD, CloudedLeopardModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.COUGAR.get(),
                AnimalRenderer.of(CougarModel::new, AnimalRenderer.COUGAR, "cougar", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.COUGAR, CougarModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.JAGUAR.get(),
                AnimalRenderer.of(JaguarModel::new, AnimalRenderer.JAGUAR, "jaguar", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.JAGUAR, JaguarModel::createBodyLayer);

        EntityRendererRegistry.register(MorrisAnimals.LEOPARD.get(),
                AnimalRenderer.of(LeopardModel::new, AnimalRenderer.LEOPARD, "leopard", AnimalRenderer.LAND_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.LEOPARD, LeopardModel::createBodyLayer);

        // The two swimmers use WATER_SHADOW where every land animal above uses LAND_SHADOW; the
        // rest of the pattern is unchanged.
        EntityRendererRegistry.register(MorrisAnimals.ALLIGATOR_GAR.get(),
                AnimalRenderer.of(AlligatorGarModel::new, AnimalRenderer.ALLIGATOR_GAR, "aligator_gar_fishv2", AnimalRenderer.WATER_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.ALLIGATOR_GAR, AlligatorGarModel::createBodyLayer);

        // A new species needs both calls here with one shared layer constant, plus the matching
        // attribute, placement and spawn setup in the common initializer.
        EntityRendererRegistry.register(MorrisAnimals.RIVER_DOLPHIN.get(),
                AnimalRenderer.of(RiverDolphinModel::new, AnimalRenderer.RIVER_DOLPHIN, "river_dolphin", AnimalRenderer.WATER_SHADOW));
        ModelLayerRegistry.registerModelLayer(AnimalRenderer.RIVER_DOLPHIN, RiverDolphinModel::createBodyLayer);
    }
}
