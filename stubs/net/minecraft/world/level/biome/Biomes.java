// Stand-in for Minecraft's biomes: the overworld biomes that the mod's spawns name, with the is_savanna tag.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Biomes {
    public static final TagKey<Biome> IS_SAVANNA = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_savanna"));
    public static final Map<ResourceKey<Biome>, Biome> ALL = new LinkedHashMap<>();

    static {
        // These biomes carry no tags here, though in Minecraft several are tagged, such as river
        // in is_river.
        for (String name : List.of("plains", "forest", "birch_forest", "taiga", "desert", "swamp", "river", "jungle", "sparse_jungle", "windswept_hills")) {
            ALL.put(ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)), new Biome(Set.of()));
        }
        for (String name : List.of("savanna", "savanna_plateau", "windswept_savanna")) {
            ALL.put(ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)), new Biome(Set.of(IS_SAVANNA)));
        }
    }
}
