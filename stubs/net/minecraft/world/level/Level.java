// Stand-in for Minecraft's Level: blocks (air where none is set), raw brightness (15 where none is set), sea level 63,
// the entities added to it, and the entity events it broadcast.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelReader {
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> brightness = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    @Override
    public int getRawBrightness(BlockPos pos, int darkening) {
        return Math.max(0, brightness.getOrDefault(pos, 15) - darkening);
    }

    public void setBrightness(BlockPos pos, int light) {
        brightness.put(pos, light);
    }

    @Override
    public int getSeaLevel() {
        return 63;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box)).toList();
    }

    @Override
    public boolean isUnobstructed(Entity entity) {
        // Any other entity overlapping the box counts, where Minecraft counts only entities that
        // block building.
        return getEntitiesOfClass(Entity.class, entity.getBoundingBox()).stream().allMatch(other -> other == entity);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        entityEvents.add(Map.entry(entity, event));
    }
}
