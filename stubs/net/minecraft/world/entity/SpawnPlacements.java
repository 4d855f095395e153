// Stand-in for Minecraft's SpawnPlacements: each entity type's placement type, heightmap and spawn rule, and the check of both.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    /** Registers the type's placement, in place of any registered before. */
    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // Minecraft's register throws on a type already registered; this one overwrites.
        DATA.put(type, new Data(placement, heightmap, predicate));
    }

    public static SpawnPlacementTypes getPlacementType(EntityType<?> type) {
        Data data = DATA.get(type);
        return data == null ? null : data.placement;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        // Also checks the placement type here; Minecraft's checkSpawnRules tests only the
        // predicate.
        return data == null || data.placement.isSpawnPositionOk(level, pos) && ((SpawnPredicate<T>) data.predicate).test(type, level, reason, pos, random);
    }

    private record Data(SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }
}
