// Stand-in for Minecraft's BuiltInRegistries: the game's registries, themselves held in REGISTRY in the order that the loaders fill them.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * Only these three registries are kept here, where Minecraft's class holds many more.
 */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = registerSimple(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = registerSimple(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerSimple(Registries.CREATIVE_MODE_TAB);

    static {
        CreativeModeTabs.bootstrap(CREATIVE_MODE_TAB);
    }

    @SuppressWarnings("unchecked")
    private static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) {
        return Registry.register(REGISTRY, (ResourceKey<Registry<?>>) (ResourceKey<?>) key, new Registry<T>());
    }
}
