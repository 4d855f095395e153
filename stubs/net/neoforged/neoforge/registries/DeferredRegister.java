// Stand-in for NeoForge's DeferredRegister: entries made and registered when the RegisterEvent of their registry fires.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<Entry<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /** The returned supplier holds the entry once its registry's event has fired, and fails before. */
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Entry<I> entry = new Entry<>(ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name)));
        entries.put(entry, factory);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistryKey() == registryKey) {
            entries.forEach((entry, factory) -> ((Entry<T>) entry).value = Registry.register((Registry<T>) event.getRegistry(), (ResourceKey<T>) entry.key, factory.get()));
        }
    }

    private static final class Entry<I> implements Supplier<I> {
        private final ResourceKey<?> key;
        private I value;

        private Entry(ResourceKey<?> key) {
            this.key = key;
        }

        @Override
        public I get() {
            if (value == null) {
                throw new IllegalStateException("Registry entry not present yet: " + key);
            }
            return value;
        }
    }
}
