// Stand-in for Fabric API's BiomeSelectionContext: a biome as a selector sees it.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeSelectionContext(ResourceKey<Biome> getBiomeKey, Biome biome) {
    public boolean hasTag(TagKey<Biome> tag) {
        return biome.is(tag);
    }
}
