/*
 * Builds and animates a stocky seven-box jaguar model on a 64×64 sheet: createBodyLayer defines
 * the mesh, the constructor picks each named part from the root baked from it, and setupAnim
 * swings the legs from each render state. Every part is a direct child of the root, so offsets
 * below are absolute.
 */
package com.altetro.morrisanimalmod.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

/** Simple four-legged jaguar model. */
public class JaguarModel extends EntityModel<LivingEntityRenderState> {
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart rightHindLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftFrontLeg;
	private final ModelPart tail;

	/**
	 * The names looked up here must match those in createBodyLayer.
	 */
	public JaguarModel(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.rightHindLeg = root.getChild("right_hind_leg");
		this.leftHindLeg = root.getChild("left_hind_leg");
		this.rightFrontLeg = root.getChild("right_front_leg");
		this.leftFrontLeg = root.getChild("left_front_leg");
		this.tail = root.getChild("tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();

		// The 10×5×19 body fills y 14–19 about its pivot at y 19 and uses UV u 0–58, v 0–24, from
		// 2×(19+10) by 19+5.
		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -5.0F, -9.5F, 10.0F, 5.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 19.0F, 0.0F));
		// The 7×6×6 head needs a 26×12 patch at u 0–26, v 24–36; its pivot is the body's top front
		// edge at y 14, z −9.5.
		root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 24).addBox(-3.5F, -3.0F, -6.0F, 7.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 14.0F, -9.5F));
		// Legs are 5 tall, running from y 19 to y 24; the right hind 12×8 patch fills u 50–62 on
		// row v 24 and the other three wrap to v 36 at u 0, 12 and 24.
		root.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(50, 24).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, 19.0F, 7.0F));
		root.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(0, 36).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(3.5F, 19.0F, 7.0F));
		root.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(12, 36).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.5F, 19.0F, -7.0F));
		root.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(24, 36).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(3.5F, 19.0F, -7.0F));
		// The 10-deep tail runs from z 9.5 to z 19.5, and its 24×12 patch sits at u 26–50 between
		// the head and right hind leg patches.
		root.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(26, 24).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 15.0F, 9.5F));

		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		super.setupAnim(state);
		// The diagonal pairs are π apart; at walkAnimationPos about 4.716, half of the roughly
		// 9.43-unit cycle, this leg gets −speed and the left hind +speed.
		this.rightHindLeg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F) * state.walkAnimationSpeed;
		this.leftHindLeg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F + (float) Math.PI) * state.walkAnimationSpeed;
		this.rightFrontLeg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F + (float) Math.PI) * state.walkAnimationSpeed;
		this.leftFrontLeg.xRot = Mth.cos(state.walkAnimationPos * 0.6662F) * state.walkAnimationSpeed;
	}
}
