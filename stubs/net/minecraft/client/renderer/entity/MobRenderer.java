// Stand-in for Minecraft's mob renderers: for an entity it fills a render state, poses the model with it and loads the texture.
package net.minecraft.client.renderer.entity;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<S>> {
    protected final M model;
    protected final float shadowRadius;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() {
        return model;
    }

    public abstract S createRenderState();

    public abstract Identifier getTextureLocation(S state);

    /** Draws one frame of the entity; a texture that is missing or no image fails. */
    public S render(Mob entity, float partialTick) throws IOException {
        S state = createRenderState();
        state.walkAnimationPos = entity.walkAnimationPos;
        state.walkAnimationSpeed = entity.walkAnimationSpeed;
        state.ageInTicks = entity.tickCount + partialTick;
        state.yRot = entity.getYRot();
        state.xRot = entity.getXRot();
        state.shadowRadius = shadowRadius;
        model.setupAnim(state);
        Identifier texture = getTextureLocation(state);
        try (InputStream in = MobRenderer.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            if (in == null || ImageIO.read(in) == null) {
                throw new IOException("Missing texture " + texture);
            }
        }
        return state;
    }
}
