/*
 * Common entry point: init passes the registrar to MorrisAnimals, which creates the entity types
 * and spawn eggs. addToCreativeTabs forwards tab placement, and id builds identifiers in the mod
 * namespace for textures and model layers.
 */
package com.altetro.morrisanimalmod;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MorrisAnimalMod {

    public static final String MOD_ID = "morris_animal_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init(Registrar registrar) {
        MorrisAnimals.register(registrar);
    }

    /**
     * The eggs are only created in init, so this has to run after init.
     */
    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        MorrisAnimals.addToCreativeTabs(tabs);
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
