// Stand-in for Minecraft's Blocks: the few blocks the stand-in's levels are built of.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final BlockState AIR = new BlockState("air", false);
    public static final BlockState GRASS_BLOCK = new BlockState("grass_block", true, BlockTags.ANIMALS_SPAWNABLE_ON);
    public static final BlockState STONE = new BlockState("stone", true);
    public static final BlockState WATER = new BlockState("water", false, FluidTags.WATER);
}
