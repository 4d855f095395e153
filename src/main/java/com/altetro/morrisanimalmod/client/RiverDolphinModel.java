/*
 * Builds and animates a dolphin-shaped entity model. createBodyLayer defines a tree of named parts
 * under "body" on a 64x64 texture, and the constructor walks that same tree by name to keep a
 * handle to each part, so names and nesting must match in both places. On each frame, setupAnim
 * hands the walk animation values to animate. animate swings the two flippers in opposite phase
 * and sways the tail piece bone2, which carries the flukes below it.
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

public class RiverDolphinModel extends EntityModel<LivingEntityRenderState> {

	private final ModelPart body;
	private final ModelPart body_r1;
	private final ModelPart head;
	private final ModelPart jaw1;
	private final ModelPart jaw2;
	private final ModelPart jaw2_r1;
	private final ModelPart flipperright;
	private final ModelPart flipperright_r1;
	private final ModelPart flipperleft;
	private final ModelPart flipperleft_r1;
	private final ModelPart body2;
	private final ModelPart tail;
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart bone3;
	private final ModelPart bone3_r1;
	private final ModelPart bone3_r2;

	public RiverDolphinModel(ModelPart root) {
		super(root);
		// Each lookup repeats the full path from the root, so renaming or re-parenting a part in
		// createBodyLayer means changing every line below that passes through it.
		this.body = root.getChild("body");
		this.body_r1 = root.getChild("body").getChild("body_r1");
		this.head = root.getChild("body").getChild("head");
		this.jaw1 = root.getChild("body").getChild("head").getChild("jaw1");
		this.jaw2 = root.getChild("body").getChild("head").getChild("jaw1").getChild("jaw2");
		this.jaw2_r1 = root.getChild("body").getChild("head").getChild("jaw1").getChild("jaw2").getChild("jaw2_r1");
		this.flipperright = root.getChild("body").getChild("flipperright");
		this.flipperright_r1 = root.getChild("body").getChild("flipperright").getChild("flipperright_r1");
		this.flipperleft = root.getChild("body").getChild("flipperleft");
		this.flipperleft_r1 = root.getChild("body").getChild("flipperleft").getChild("flipperleft_r1");
		this.body2 = root.getChild("body").getChild("body2");
		this.tail = root.getChild("body").getChild("body2").getChild("tail");
		this.bone = root.getChild("body").getChild("body2").getChild("tail").getChild("bone");
		this.bone2 = root.getChild("body").getChild("body2").getChild("tail").getChild("bone").getChild("bone2");
		this.bone3 = root.getChild("body").getChild("body2").getChild("tail").getChild("bone").getChild("bone2").getChild("bone3");
		this.bone3_r1 = root.getChild("body").getChild("body2").getChild("tail").getChild("bone").getChild("bone2").getChild("bone3").getChild("bone3_r1");
		this.bone3_r2 = root.getChild("body").getChild("body2").getChild("tail").getChild("bone").getChild("bone2").getChild("bone3").getChild("bone3_r2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Every other part hangs off this pivot, so moving it moves the whole model.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.12F, -3.8F, -1.24F, 6.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 13.0F, -5.0F));

		// The _r1 children carry a fixed tilt, here 0.6632 rad about X. Their parent's rotation
		// can then be animated without losing that tilt.
		body.addOrReplaceChild("body_r1", CubeListBuilder.create().texOffs(24, 31).addBox(-0.78F, -11.076F, -2.028F, 1.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.872F, 11.864F, 0.6632F, 0.0F, 0.0F));

		PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(30, 14).addBox(-2.34F, -2.332F, -4.92F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(21, 0).addBox(-2.34F, 2.348F, -4.92F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, -1.0F));

		PartDefinition jaw1 = head.addOrReplaceChild("jaw1", CubeListBuilder.create().texOffs(15, 17).addBox(0.288F, -4.58F, -16.768F, 1.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.6F, 4.9F, 4.8F));

		// jaw2 has no cubes of its own. Its 0.6109 rad tilt and the child's -0.6981 rad tilt, both
		// about X, leave a net tilt of about -0.0872 rad, roughly -5 degrees.
		PartDefinition jaw2 = jaw1.addOrReplaceChild("jaw2", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -3.0F, -11.0F, 0.6109F, 0.0F, 0.0F));

		jaw2.addOrReplaceChild("jaw2_r1", CubeListBuilder.create().texOffs(0, 16).addBox(-0.624F, -1.4579F, -18.1133F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.6F, 8.8668F, 8.4899F, -0.6981F, 0.0F, 0.0F));

		// The flipper parents are empty pivots at x = ±3, and animate rotates them. The child
		// offset of -3 or +3 brings the child's fixed 30-degree yaw pivot back to body space (0,
		// 4, 5) for both sides.
		PartDefinition flipperright = body.addOrReplaceChild("flipperright", CubeListBuilder.create(), PartPose.offset(-3.0F, 2.0F, 0.0F));

		// The box spans x -6.24 to -0.24 and is yawed +0.5236 rad. It mirrors the left flipper,
		// whose box spans 0 to 6 and is yawed -0.5236 rad.
		flipperright.addOrReplaceChild("flipperright_r1",
		CubeListBuilder.create()
			.texOffs(40, 35)
			.addBox(-6.24F, -2.34F, -6.24F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(3.0F, 2.0F, 5.0F, 0.0F, 0.5236F, 0.0F));

		PartDefinition flipperleft = body.addOrReplaceChild("flipperleft", CubeListBuilder.create(), PartPose.offset(3.0F, 2.0F, 0.0F));

		flipperleft.addOrReplaceChild("flipperleft_r1", CubeListBuilder.create().texOffs(40, 40).addBox(0.0F, -2.34F, -6.24F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, 2.0F, 5.0F, 0.0F, -0.5236F, 0.0F));

		// The tail is a chain, with each part offset backward along z from its parent: 8, then 8,
		// 5 and 7.35. Rotating bone2 therefore also moves bone3 and both flukes.
		PartDefinition body2 = body.addOrReplaceChild("body2", CubeListBuilder.create().texOffs(30, 0).addBox(-2.34F, -3.8F, 0.12F, 4.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 8.0F));

		PartDefinition tail = body2.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 30).addBox(-1.56F, -3.22F, -4.08F, 3.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 8.0F));

		PartDefinition bone = tail.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 30).addBox(-1.26F, -2.72F, -2.08F, 2.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 5.0F));

		PartDefinition bone2 = bone.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(37, 25).addBox(-0.78F, -1.79F, -1.77F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.45F, 7.35F));

		PartDefinition bone3 = bone2.addOrReplaceChild("bone3", CubeListBuilder.create(), PartPose.offset(0.0F, 4.45F, 2.65F));

		// The -26 z offset and the 23.4 box start nearly cancel, so the fluke begins at z -2.6
		// from bone3. Its ±0.1745 rad (10-degree) yaw turns about a pivot 26 units ahead of bone3.
		bone3.addOrReplaceChild("bone3_r1", CubeListBuilder.create().texOffs(21, 44).addBox(4.368F, -3.12F, 23.4F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -26.0F, 0.0F, -0.1745F, 0.0F));

		bone3.addOrReplaceChild("bone3_r2", CubeListBuilder.create().texOffs(39, 44).addBox(-10.608F, -3.12F, 23.4F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -26.0F, 0.0F, 0.1745F, 0.0F));

		// Every texOffs above, plus its box's unwrapped size, must fit within this 64x64 texture.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		super.setupAnim(state);
		// The walk position and speed become limbSwing and limbSwingAmount. When the entity stands
		// still, the speed is 0 and every swing is flat.
		this.animate(state.walkAnimationPos, state.walkAnimationSpeed, state.ageInTicks, state.yRot, state.xRot);
	}

	private void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The peak angle in radians equals limbSwingAmount, and one cycle takes about 9.43 units
		// of walk position (2π / 0.6662).
		this.flipperleft.zRot = Mth.cos(limbSwing*0.6662F)*limbSwingAmount;
		// The tail uses the unscaled position, so it cycles every 2π units, faster than the
		// flippers.
		this.bone2.zRot = Mth.cos(limbSwing)*limbSwingAmount;
		// Adding π negates the cosine, so the flippers move in opposite phase. At position 0 and
		// speed 0.5, the left flipper sits at +0.5 rad and the right at -0.5 rad.
		this.flipperright.zRot = Mth.cos(limbSwing*0.6662F + (float) Math.PI)*limbSwingAmount;
	}
}
