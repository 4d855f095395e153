// Stand-in for Minecraft's blocks and their states, one object each: solid or not, and the tags it is in.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;

public final class BlockState {
    private final String name;
    private final boolean solid;
    private final Set<TagKey<BlockState>> tags;

    @SafeVarargs
    public BlockState(String name, boolean solid, TagKey<BlockState>... tags) {
        this.name = name;
        this.solid = solid;
        this.tags = Set.of(tags);
    }

    public boolean is(TagKey<BlockState> tag) {
        return tags.contains(tag);
    }

    public boolean isSolid() {
        return solid;
    }

    @Override
    public String toString() {
        return name;
    }
}
