// Stand-in for Minecraft's FluidTags: water, which here is a tag of the water block.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTags {
    public static final TagKey<BlockState> WATER = TagKey.create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("fluid")), Identifier.withDefaultNamespace("water"));
}
