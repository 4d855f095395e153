/*
 * Renders every animal in the mod through a single generic mob renderer and holds a model layer
 * key for each species. `of` returns a provider that bakes the given layer, passes the baked part
 * to the model factory, and fixes the texture path from the name. The render state is a plain
 * LivingEntityRenderState, so models see only the fields that class carries.
 */
package com.altetro.morrisanimalmod.client;

import com.altetro.morrisanimalmod.MorrisAnimalMod;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public class AnimalRenderer<T extends Mob> extends MobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
    /**
     * Passed as the shadow argument of `of`, giving land animals a larger shadow radius than water
     * ones.
     */
    public static final float LAND_SHADOW = 0.3f;
    public static final float WATER_SHADOW = 0.2f;

    /**
     * Every key is the animal name in the mod namespace with the layer name "main".
     */
    public static final ModelLayerLocation AFRICAN_BUFFALO = layer("african_buffalo");
    public static final ModelLayerLocation AFRICAN_WILD_DOG = layer("african_wild_dog");
    public static final ModelLayerLocation ALLIGATOR_GAR = layer("alligator_gar");
    public static final ModelLayerLocation AMERICAN_ALLIGATOR = layer("american_alligator");
    public static final ModelLayerLocation AMERICAN_BLACK_BEAR = layer("american_black_bear");
    public static final ModelLayerLocation BOBCAT = layer("bobcat");
    public static final ModelLayerLocation CHEETAH = layer("cheetah");
    public static final ModelLayerLocation CLOUDED_LEOPARD = layer("clouded_leopard");
    public static final ModelLayerLocation COUGAR = layer("cougar");
    public static final ModelLayerLocation JAGUAR = layer("jaguar");
    public static final ModelLayerLocation LEOPARD = layer("leopard");
    public static final ModelLayerLocation RIVER_DOLPHIN = layer("river_dolphin");

    private final Identifier texture;

    public AnimalRenderer(EntityRendererProvider.Context context, EntityModel<LivingEntityRenderState> model, float shadow, Identifier texture) {
        super(context, model, shadow);
        this.texture = texture;
    }

    public static <T extends Mob> EntityRendererProvider<T> of(Function<ModelPart, EntityModel<LivingEntityRenderState>> factory, ModelLayerLocation layer, String name, float shadow) {
        // The texture is fixed when the renderer is made; for example, "cougar" gives
        // morris_animal_mod:textures/cougar.png.
        return context -> new AnimalRenderer<>(context, factory.apply(context.bakeLayer(layer)), shadow, MorrisAnimalMod.id("textures/" + name + ".png"));
    }

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(MorrisAnimalMod.id(name), "main");
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    @Override
    public Identifier getTextureLocation(LivingEntityRenderState state) {
        // The state is ignored, so every entity drawn by one renderer uses the same texture.
        return this.texture;
    }
}
