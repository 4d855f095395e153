/*
 * Adapts the shared Registrar interface to NeoForge. It creates one DeferredRegister per registry
 * the first time that registry is named, and later attaches all of them to the mod bus in one
 * pass.
 */
package com.altetro.morrisanimalmod.platform.neoforge;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
    /**
     * Insertion order is kept, so registers are attached in order of first use.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // The unchecked cast holds because each entry is created from the same registry key that
        // indexes it.
        DeferredRegister<R> register = (DeferredRegister<R>) registers.computeIfAbsent(
                registry, r -> DeferredRegister.create(registry, "morris_animal_mod"));
        ResourceKey<R> key = ResourceKey.create(registry, MorrisAnimalMod.id(name));
        // The factory runs only when NeoForge resolves the entry, and it receives the full key
        // built from the mod id and name.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
