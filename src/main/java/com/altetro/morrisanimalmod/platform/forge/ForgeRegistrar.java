/*
 * Collects entries for any registry into one Forge DeferredRegister per registry key, created on
 * first use, then attaches all of them to the mod event bus. Every register(...) call must come
 * before register(IEventBus).
 */
package com.altetro.morrisanimalmod.platform.forge;

import com.altetro.morrisanimalmod.MorrisAnimalMod;
import com.altetro.morrisanimalmod.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistrar implements Registrar {
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // The map entry for this key was created from the same registry key, so its type parameter
        // matches R. LinkedHashMap keeps the registers in first-use order.
        DeferredRegister<R> register = (DeferredRegister<R>) registers.computeIfAbsent(registry, r -> DeferredRegister.create(registry, "morris_animal_mod"));
        ResourceKey<R> key = ResourceKey.create(registry, MorrisAnimalMod.id(name));
        // The factory runs only when Forge fills the registry, and it gets the entry's own key.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        // A register first created after this call is never attached to the bus.
        registers.values().forEach(register -> register.register(modBus));
    }
}
