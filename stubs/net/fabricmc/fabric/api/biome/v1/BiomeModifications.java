// Stand-in for Fabric API's BiomeModifications: the spawns added to the biomes that each selector picks.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class BiomeModifications {
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
        // Only records the spawn; Fabric API adds it to the chosen biomes when the world's biomes
        // are loaded.
        SPAWNS.add(new Spawn(selector, category, type, weight, minGroupSize, maxGroupSize));
    }

    public record Spawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
        /** The game's biomes that the selector picks. */
        public List<ResourceKey<Biome>> biomes() {
            return Biomes.ALL.entrySet().stream().filter(biome -> selector.test(new BiomeSelectionContext(biome.getKey(), biome.getValue()))).map(biome -> biome.getKey()).toList();
        }
    }
}
