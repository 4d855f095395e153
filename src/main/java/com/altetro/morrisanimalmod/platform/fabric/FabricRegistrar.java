/*
 * Registers each entry straight into the vanilla registry that the given key names, and returns a
 * supplier of the value it has already created.
 */
package com.altetro.morrisanimalmod.platform.fabric;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.Registrar;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class FabricRegistrar implements Registrar {

    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        ResourceKey<R> key = ResourceKey.create(registry, MorrisAnimalMod.id(name));
        Registry<R> target = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registry);
        // The factory receives the key before the value exists, so the object it builds can hold
        // its own registry key.
        T value = Registry.register(target, key, factory.apply(key));
        // The value already exists at this point, so the supplier only returns it and never
        // creates anything on get().
        return () -> value;
    }
}
