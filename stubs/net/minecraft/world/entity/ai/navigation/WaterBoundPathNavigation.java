// Stand-in for Minecraft's WaterBoundPathNavigation: navigation that only heads for places in water.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    public boolean moveTo(double x, double y, double z, double speed) {
        // Only the target block is checked for water; Minecraft's version searches a swimming
        // path.
        return level.getBlockState(BlockPos.containing(x, y, z)).is(FluidTags.WATER) && super.moveTo(x, y, z, speed);
    }
}
