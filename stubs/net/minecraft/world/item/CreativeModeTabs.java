// Stand-in for Minecraft's CreativeModeTabs: the keys of a few of the game's tabs, and their registration.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = createKey("building_blocks");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = createKey("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = createKey("spawn_eggs");

    private static ResourceKey<CreativeModeTab> createKey(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }

    public static void bootstrap(Registry<CreativeModeTab> registry) {
        // Registers only these three tabs, where Minecraft registers all of its tabs.
        for (ResourceKey<CreativeModeTab> key : List.of(BUILDING_BLOCKS, FOOD_AND_DRINKS, SPAWN_EGGS)) {
            Registry.register(registry, key, new CreativeModeTab());
        }
    }
}
