package com.altetro.morrisanimalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.world.entity.MobCategory;

import org.junit.jupiter.api.Test;

/** Loading and drawing on Fabric: the entrypoints of fabric.mod.json, run as Fabric Loader runs them. */
class FabricLoadingTest extends LoaderTestBase {
    @Override
    String loader() {
        return "fabric";
    }

    @Test
    void biomeSpawnsPickTheirBiomesByKeyOrByTag() {
        Map<String, BiomeModifications.Spawn> spawns = new HashMap<>();
        BiomeModifications.SPAWNS.forEach(spawn -> spawns.put(spawn.type().toString().replace("morris_animal_mod:", ""), spawn));
        assertEquals(ANIMALS.keySet(), spawns.keySet());
        // By key: only the biomes named; by the is_savanna tag: each biome in it.
        assertEquals(List.of("swamp", "savanna"), biomes(spawns.get("african_buffalo")));
        assertEquals(List.of("savanna", "savanna_plateau", "windswept_savanna"), biomes(spawns.get("african_wild_dog")));
        BiomeModifications.Spawn gar = spawns.get("alligator_gar");
        assertEquals(List.of(MobCategory.WATER_CREATURE, 6, 2, 2, List.of("river")), List.of(gar.category(), gar.weight(), gar.minGroupSize(), gar.maxGroupSize(), biomes(gar)));
    }

    private static List<String> biomes(BiomeModifications.Spawn spawn) {
        return spawn.biomes().stream().map(biome -> biome.location().path()).toList();
    }
}
