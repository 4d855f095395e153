// Stand-in for Forge's DeferredRegister: the NeoForge stand-in's, on the bus that Forge's mod bus hands on to.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final net.neoforged.neoforge.registries.DeferredRegister<T> entries;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.entries = net.neoforged.neoforge.registries.DeferredRegister.create(registryKey, namespace);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * Returns a plain Supplier in this stub, where Forge returns a RegistryObject.
     */
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        return entries.register(name, factory);
    }

    public void register(IEventBus bus) {
        entries.register(bus.bus());
    }
}
