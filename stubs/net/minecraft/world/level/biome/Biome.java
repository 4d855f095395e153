// Stand-in for Minecraft's Biome: a biome and the biome tags it is in.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Biome(Set<TagKey<Biome>> tags) {
    public boolean is(TagKey<Biome> tag) {
        return tags.contains(tag);
    }
}
