// Stand-in for NeoForge's DeferredRegister: entries made and registered when the RegisterEvent of their registry fires.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<Entry<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /** The returned supplier holds the entry once its registry's event has fired, and fails before. */
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        // NeoForge returns a DeferredHolder and throws on a duplicate name or on a call after the
        // registry's event; this stub returns a plain Supplier and appends to the list with
        // neither check.
        Entry<I> entry = new Entry<>(ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name)), factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        // NeoForge throws when one register is added to a second bus; this stub adds another
        // listener on each call.
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistryKey() == registryKey) {
            for (Entry<? extends T> entry : entries) {
                ((Entry<T>) entry).value = Registry.register((Registry<T>) event.getRegistry(), (ResourceKey<T>) entry.key, entry.factory.get());
            }
        }
    }

    private static final class Entry<I> implements Supplier<I> {
        private final ResourceKey<?> key;
        private final Supplier<? extends I> factory;
        private I value;

        private Entry(ResourceKey<?> key, Supplier<? extends I> factory) {
            this.key = key;
            this.factory = factory;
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
