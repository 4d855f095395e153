/*
 * Checks the poses that setupAnim gives the baked models when the render state carries only a walk
 * position and a walk speed. pose() takes the model from the renderer map returned by the Fabric
 * load, fills a fresh LivingEntityRenderState, runs setupAnim and returns the root part, so each
 * test reads rotations straight off named child parts. The expected values are recomputed with
 * Mth.cos and the 0.6662 rate rather than written as fixed angles.
 */
package com.altetro.morrisanimalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.function.Supplier;

import launcher.Launcher;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The models that the renderers baked, posed from the walk cycle. */
class ModelAnimationTest {
    private static Map<EntityType<?>, MobRenderer<?, ?, ?>> renderers;

    @BeforeAll
    static void load() throws Exception {
        renderers = Launcher.load("fabric", true);
    }

    /**
     * The model is the renderer's own instance, shared by every call for that type, so rotations
     * are read before the same type is posed again.
     */
    @SuppressWarnings("unchecked")
    private static ModelPart pose(Supplier<? extends EntityType<?>> type, float position, float speed) {
        EntityModel<LivingEntityRenderState> model = (EntityModel<LivingEntityRenderState>) renderers.get(type.get()).getModel();
        LivingEntityRenderState state = new LivingEntityRenderState();
        state.walkAnimationPos = position;
        state.walkAnimationSpeed = speed;
        model.setupAnim(state);
        return model.root();
    }

    @Test
    void theDolphinsFlippersSwingMirroredAndItsTailBeatsAtItsOwnRate() {
        ModelPart body = pose(MorrisAnimals.RIVER_DOLPHIN, 2.0F, 0.5F).getChild("body");
        float left = body.getChild("flipperleft").zRot;
        // The flipper swing is cos(position * 0.6662) * speed: cos(1.3324) is about 0.236, times
        // 0.5 gives about 0.118.
        assertEquals(Mth.cos(2.0F * 0.6662F) * 0.5F, left, 1.0E-6);
        // The right flipper is the exact negation of the left one.
        assertEquals(-left, body.getChild("flipperright").zRot, 1.0E-6);
        ModelPart bone2 = body.getChild("body2").getChild("tail").getChild("bone").getChild("bone2");
        // The tail bone uses the raw position with no 0.6662 factor: cos(2) * 0.5 is about -0.208,
        // so the tail runs at its own rate and direction.
        assertEquals(Mth.cos(2.0F) * 0.5F, bone2.zRot, 1.0E-6);
    }

    @Test
    void theGarsTailAndSidePartsSwayWithTheWalkCycle() {
        ModelPart body = pose(MorrisAnimals.ALLIGATOR_GAR, 1.0F, 0.8F).getChild("body");
        // cos(1 * 0.6662) * 0.8 is about 0.629, and the tail's z rotation equals it directly.
        float sway = Mth.cos(0.6662F) * 0.8F;
        assertEquals(sway, body.getChild("tail").zRot, 1.0E-6);
        // The side parts keep their rest yaw of 0.9599 and -0.9599 and shift by the sway in
        // mirrored directions.
        assertEquals(0.9599F + sway, body.getChild("bone7").getChild("bone6").yRot, 1.0E-6);
        assertEquals(-0.9599F - sway, body.getChild("bone7").getChild("bone5").yRot, 1.0E-6);
    }

    @Test
    void atWalkSpeedZeroThePartsRest() {
        // Speed 0 multiplies each checked swing to zero whatever the position, leaving only the
        // rest angles, such as -0.9599 on bone5.
        ModelPart dolphin = pose(MorrisAnimals.RIVER_DOLPHIN, 3.0F, 0.0F);
        assertEquals(0.0F, dolphin.getChild("body").getChild("flipperleft").zRot, 0.0F);
        ModelPart gar = pose(MorrisAnimals.ALLIGATOR_GAR, 3.0F, 0.0F).getChild("body");
        assertEquals(0.0F, gar.getChild("tail").zRot, 0.0F);
        assertEquals(-0.9599F, gar.getChild("bone7").getChild("bone5").yRot, 0.0F);
        assertEquals(0.0F, pose(MorrisAnimals.CHEETAH, 3.0F, 0.0F).getChild("right_hind_leg").xRot, 0.0F);
    }

    @Test
    void aLandAnimalsLegsSwingInOppositePhase() {
        ModelPart cheetah = pose(MorrisAnimals.CHEETAH, 1.0F, 0.7F);
        // cos(0.6662) * 0.7 is about 0.550. The diagonal pairs share a sign: right hind with left
        // front, and left hind with right front taking the negation.
        float swing = Mth.cos(0.6662F) * 0.7F;
        assertEquals(swing, cheetah.getChild("right_hind_leg").xRot, 1.0E-6);
        assertEquals(swing, cheetah.getChild("left_front_leg").xRot, 1.0E-6);
        assertEquals(-swing, cheetah.getChild("left_hind_leg").xRot, 1.0E-6);
        assertEquals(-swing, cheetah.getChild("right_front_leg").xRot, 1.0E-6);
    }
}
