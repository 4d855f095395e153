// Stand-in for Minecraft's Registry: the entries of one kind, each under its key, in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceKey<T>> keys = new IdentityHashMap<>();

    /**
     * Registration stays open at all times; Minecraft freezes its built-in registries after
     * bootstrap and then rejects new entries.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byKey.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + key);
        }
        registry.keys.put(value, key);
        return value;
    }

    public T getValue(ResourceKey<? extends T> key) {
        return byKey.get(key);
    }

    public ResourceKey<T> getResourceKey(T value) {
        return keys.get(value);
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return byKey.entrySet();
    }
}
