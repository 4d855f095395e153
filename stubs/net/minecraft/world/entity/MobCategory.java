// Stand-in for Minecraft's MobCategory: the spawn cap an entity counts against.
package net.minecraft.world.entity;

public enum MobCategory {
    CREATURE, WATER_CREATURE, MISC
}
