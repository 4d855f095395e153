// Stand-in for Minecraft's ValueInput: where an entity reads its saved data back.
package net.minecraft.world.level.storage;

public interface ValueInput {
    int getIntOr(String key, int fallback);
}
