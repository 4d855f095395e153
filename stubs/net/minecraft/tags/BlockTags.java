// Stand-in for Minecraft's BlockTags: the block tags the mod reads; Blocks says which blocks are in them.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public class BlockTags {
    public static final TagKey<BlockState> ANIMALS_SPAWNABLE_ON = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("animals_spawnable_on"));
}
