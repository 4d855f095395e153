/*
 * Defines the alligator gar mesh and its swim motion. createBodyLayer builds a named part tree on
 * a 256 by 256 texture. The constructor finds the baked parts by following the same name paths.
 * setupAnim drives the tail and the two parts under bone7 from the walk animation position and
 * speed each frame. Any rename in createBodyLayer must be copied to the getChild chains here.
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

public class AlligatorGarModel extends EntityModel<LivingEntityRenderState> {
	private final ModelPart body;
	private final ModelPart bone2;
	private final ModelPart bone2_r1;
	private final ModelPart bone2_r2;
	private final ModelPart bone2_r3;
	private final ModelPart bone8;
	private final ModelPart bone7;
	private final ModelPart bone6;
	private final ModelPart bone5;
	private final ModelPart tail;
	private final ModelPart bone9;
	private final ModelPart bone10;
	private final ModelPart bone11;

	/**
	 * Each field follows the path used in createBodyLayer; for example, bone10 lives under body,
	 * then tail, then bone9.
	 */
	public AlligatorGarModel(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.bone2 = root.getChild("body").getChild("bone2");
		this.bone2_r1 = root.getChild("body").getChild("bone2").getChild("bone2_r1");
		this.bone2_r2 = root.getChild("body").getChild("bone2").getChild("bone2_r2");
		this.bone2_r3 = root.getChild("body").getChild("bone2").getChild("bone2_r3");
		this.bone8 = root.getChild("body").getChild("bone8");
		this.bone7 = root.getChild("body").getChild("bone7");
		this.bone6 = root.getChild("body").getChild("bone7").getChild("bone6");
		this.bone5 = root.getChild("body").getChild("bone7").getChild("bone5");
		this.tail = root.getChild("body").getChild("tail");
		this.bone9 = root.getChild("body").getChild("tail").getChild("bone9");
		this.bone10 = root.getChild("body").getChild("tail").getChild("bone9").getChild("bone10");
		this.bone11 = root.getChild("body").getChild("tail").getChild("bone9").getChild("bone11");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();

		// A CubeDeformation of -3 pulls every face in by 3, so the nominal 12×14×35 box is drawn
		// as 6×8×29. The offset sets the pivot that every child offset is measured from.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(102, 48).addBox(-11.0F, -18.0F, -52.0F, 12.0F, 14.0F, 35.0F, new CubeDeformation(-3.0F)), PartPose.offset(4.0F, 24.0F, 36.0F));

		// Offsets add down the tree, so bone2's pivot sits at (4-1, 24-43, 36-50) = (3, -19, -14)
		// in root space.
		PartDefinition bone2 = body.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(176, 124).addBox(-7.0F, 30.0F, -23.0F, 6.0F, 4.0F, 18.0F, new CubeDeformation(-1.0F)), PartPose.offset(-1.0F, -43.0F, -50.0F));

		// Rotations are in radians, so 0.0436 is about 2.5 degrees and 0.1309 in the next two
		// parts is about 7.5 degrees of pitch.
		bone2.addOrReplaceChild("bone2_r1", CubeListBuilder.create().texOffs(181, 127).addBox(-1.0F, -1.0F, -3.0F, 6.0F, 3.0F, 13.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(-6.0F, 34.0F, -16.0F, 0.0436F, 0.0F, 0.0F));

		bone2.addOrReplaceChild("bone2_r2", CubeListBuilder.create().texOffs(148, 0).addBox(-10.0F, -8.0F, -6.0F, 12.0F, 12.0F, 10.0F, new CubeDeformation(-2.0F)), PartPose.offsetAndRotation(0.0F, 33.0F, 1.0F, 0.1309F, 0.0F, 0.0F));

		bone2.addOrReplaceChild("bone2_r3", CubeListBuilder.create().texOffs(101, 0).addBox(-10.0F, -7.0F, -6.0F, 12.0F, 9.0F, 7.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(0.0F, 34.0F, -3.0F, 0.1309F, 0.0F, 0.0F));

		// Two same-size boxes 3.5 apart share one texture offset, so both show the same region of
		// the texture. The 0.5236 pitch is about 30 degrees.
		body.addOrReplaceChild("bone8", CubeListBuilder.create().texOffs(34, 170).addBox(2.0018F, -1.99F, -0.0808F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(34, 170).addBox(5.5018F, -1.9886F, -0.0817F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.0F, -6.0F, -44.0F, 0.5236F, 0.0F, 0.0017F));

		// bone7 has no cubes and only acts as a shared pivot for bone6 and bone5.
		PartDefinition bone7 = body.addOrReplaceChild("bone7", CubeListBuilder.create(), PartPose.offset(-7.0F, -34.0F, 42.0F));

		// bone6 and bone5 start with opposite yaws of about ±55 degrees (±0.9599 rad), and animate
		// adds its swing on top of these.
		bone7.addOrReplaceChild("bone6", CubeListBuilder.create().texOffs(0, 204).addBox(-5.2943F, -1.0F, -3.2766F, 11.0F, 3.0F, 18.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(4.0F, 25.0F, -85.0F, 0.0F, 0.9599F, 0.0F));

		bone7.addOrReplaceChild("bone5", CubeListBuilder.create().texOffs(0, 204).addBox(-4.8839F, -3.0F, -2.5399F, 11.0F, 3.0F, 18.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(0.0F, 27.0F, -86.0F, 0.0F, -0.9599F, 0.0F));

		// The tail holds two boxes, and its pivot is the point that the animated zRot turns
		// around.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(93, 106).addBox(-6.0F, -6.0F, -3.0F, 8.0F, 10.0F, 18.0F, new CubeDeformation(-2.0F)).texOffs(184, 123).addBox(-3.0F, -11.0F, 12.0F, 2.0F, 18.0F, 11.0F, new CubeDeformation(-1.0F)), PartPose.offset(-3.0F, -10.0F, -20.0F));

		// bone9 is another empty pivot, grouping bone10 at about -20 degrees of pitch with bone11
		// at about +30 degrees.
		PartDefinition bone9 = tail.addOrReplaceChild("bone9", CubeListBuilder.create(), PartPose.offset(-7.0F, -27.0F, 8.0F));

		bone9.addOrReplaceChild("bone10", CubeListBuilder.create().texOffs(0, 101).addBox(-1.0F, -7.3405F, -17.7678F, 3.0F, 17.0F, 12.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(4.0F, 21.0F, 11.0F, -0.3491F, 0.0F, 0.0F));

		bone9.addOrReplaceChild("bone11", CubeListBuilder.create().texOffs(0, 140).addBox(-1.0F, -28.2321F, -15.4545F, 3.0F, 17.0F, 12.0F, new CubeDeformation(-1.0F)), PartPose.offsetAndRotation(4.0F, 46.0F, 19.0F, 0.5236F, 0.0F, 0.0F));

		// These dimensions must match the texture image, since every texOffs above, up to 184 by
		// 204, is measured in this 256 by 256 space.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void setupAnim(LivingEntityRenderState livingEntity) {
		// The base call resets every part to its defined pose. Because of that, the += on bone5
		// and bone6 adds to the ±0.9599 starting yaw on each frame instead of building up across
		// frames.
		super.setupAnim(livingEntity);
		// Only the walk position and speed affect the motion. Age, yaw and pitch are passed along
		// but not read by animate.
		animate(livingEntity.walkAnimationPos, livingEntity.walkAnimationSpeed, livingEntity.ageInTicks, livingEntity.yRot, livingEntity.xRot);
	}

	private void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The tail sways with the swim cycle; the two side parts swing in opposite phase about their own angles.
		this.tail.zRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// With limbSwing 0 and amount 0.5, the tail zRot is 0.5, bone5 gains cos(π)·0.5 = -0.5 and
		// bone6 gains +0.5. One full cycle takes about 9.43 units of limbSwing (2π / 0.6662).
		this.bone5.yRot += Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.bone6.yRot += Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
	}
}
