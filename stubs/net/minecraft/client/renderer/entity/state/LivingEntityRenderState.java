// Stand-in for Minecraft's LivingEntityRenderState: what a renderer reads off a living entity for one frame.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public float ageInTicks;
    public float yRot;
    public float xRot;
    public float shadowRadius;
}
