// Stand-in for Minecraft's ServerLevelAccessor: a server level as spawn rules see it.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelReader {
}
