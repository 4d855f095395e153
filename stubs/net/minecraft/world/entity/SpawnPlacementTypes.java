// Stand-in for Minecraft's SpawnPlacementTypes: where a natural spawn may stand.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.LevelReader;

public enum SpawnPlacementTypes {
    /** On a solid block, out of water. */
    ON_GROUND,
    /** In water. */
    IN_WATER;

    public boolean isSpawnPositionOk(LevelReader level, BlockPos pos) {
        boolean water = level.getBlockState(pos).is(FluidTags.WATER);
        return this == IN_WATER ? water : !water && level.getBlockState(pos.below()).isSolid();
    }
}
