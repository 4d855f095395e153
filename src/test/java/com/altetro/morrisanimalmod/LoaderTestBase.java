/*
 * Shared checks run once for each loader subclass. load() starts the mod through Launcher under
 * the name that loader() returns and keeps the renderer map it hands back; each test then reads
 * the game's registries and that map. Because the lifecycle is PER_CLASS, one instance runs
 * @BeforeAll once, and all its tests share that one load. ANIMALS is the table both tests check
 * against: index 0 is the max health compared with the default attributes, and index 1 is the
 * texture base name. swimmer() picks out the two water animals, whose spawn placement and shadow
 * differ from the land animals'.
 */
package com.altetro.morrisanimalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.altetro.morrisanimalmod.client.AnimalRenderer;

import java.util.List;
import java.util.Map;

import launcher.Launcher;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/** What every loader must leave in the game once it has loaded the mod on the client, as the start does. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class LoaderTestBase {
    /** Each animal's name, max health and texture. */
    static final Map<String, List<Object>> ANIMALS = Map.ofEntries(
            Map.entry("african_buffalo", List.of(550.0, "cow")),
            Map.entry("african_wild_dog", List.of(19.0, "wolf")),
            Map.entry("american_alligator", List.of(192.0, "crocok")),
            Map.entry("american_black_bear", List.of(137.0, "polarbear")),
            Map.entry("bobcat", List.of(16.0, "siamese")),
            Map.entry("cheetah", List.of(19.0, "cheetah")),
            Map.entry("clouded_leopard", List.of(17.0, "clouded_leopard")),
            Map.entry("cougar", List.of(20.0, "cougar")),
            Map.entry("jaguar", List.of(21.0, "jaguar")),
            Map.entry("leopard", List.of(20.0, "leopard")),
            Map.entry("alligator_gar", List.of(25.0, "aligator_gar_fishv2")),
            Map.entry("river_dolphin", List.of(102.0, "river_dolphin")));

    /**
     * Set by load() before any test runs. It maps each registered entity type to the renderer the
     * loader built for it, and everyAnimalIsDrawn expects exactly twelve entries.
     */
    private Map<EntityType<?>, MobRenderer<?, ?, ?>> renderers;

    /** The loader's name in the start command. */
    abstract String loader();

    @BeforeAll
    void load() throws Exception {
        renderers = Launcher.load(loader(), true);
    }

    /**
     * True only for these two names, which expect IN_WATER placement and a 0.2 shadow; any other
     * name is treated as a land animal, so a new water animal must be added here as well.
     */
    static boolean swimmer(String name) {
        return name.equals("alligator_gar") || name.equals("river_dolphin");
    }

    /** The twelve types with their attributes and placements, and their eggs, in the Spawn Eggs tab and no other. */
    @Test
    @SuppressWarnings("unchecked")
    void registersTheAnimalsAndTheirEggs() {
        // Both counts match the twelve ANIMALS entries, so the registries are expected to hold the
        // mod's entries alone; an extra or missing registration fails here.
        assertEquals(12, BuiltInRegistries.ENTITY_TYPE.entrySet().size());
        assertEquals(12, BuiltInRegistries.ITEM.entrySet().size());
        for (var entry : BuiltInRegistries.ENTITY_TYPE.entrySet()) {
            String name = entry.getKey().location().path();
            EntityType<?> type = entry.getValue();
            assertEquals(MorrisAnimalMod.MOD_ID, entry.getKey().location().namespace());
            // Compares the Double at ANIMALS index 0 with the max-health attribute, for example
            // 550.0 for african_buffalo; the name is passed as the failure message.
            assertEquals(ANIMALS.get(name).get(0), DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) type).getValue(Attributes.MAX_HEALTH), name);
            assertEquals(swimmer(name) ? SpawnPlacementTypes.IN_WATER : SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(type), name);
            // The egg is looked up under the key <name>_spawn_egg in the mod's namespace, for
            // example bobcat_spawn_egg. It must be a SpawnEggItem bound to this same type
            // instance.
            Item egg = BuiltInRegistries.ITEM.getValue(ResourceKey.create(Registries.ITEM, MorrisAnimalMod.id(name + "_spawn_egg")));
            assertSame(type, ((SpawnEggItem) egg).getType(), name);
        }
        // Every registered item in registry order; since all twelve items are eggs, this is the
        // exact list the Spawn Eggs tab must show.
        List<Item> eggs = BuiltInRegistries.ITEM.entrySet().stream().map(Map.Entry::getValue).toList();
        for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            // The Spawn Eggs tab must display exactly those items in that order, and every other
            // tab must display nothing.
            assertEquals(tab.getKey() == CreativeModeTabs.SPAWN_EGGS ? eggs : List.of(), tab.getValue().getDisplayItems(), tab.getKey().toString());
        }
    }

    /** Every animal's renderer bakes its own model and draws with its texture and shadow. */
    @Test
    void everyAnimalIsDrawn() throws Exception {
        assertEquals(12, renderers.size());
        for (var entry : renderers.entrySet()) {
            String name = BuiltInRegistries.ENTITY_TYPE.getResourceKey(entry.getKey()).location().path();
            // The cast fails unless every renderer in the map is the mod's AnimalRenderer.
            AnimalRenderer<?> renderer = (AnimalRenderer<?>) entry.getValue();
            // A fresh mob of each type is created in a new Level(true) and rendered at partial
            // tick 0 to produce the state whose shadow and texture are checked.
            LivingEntityRenderState state = renderer.render((Mob) entry.getKey().create(new Level(true), EntitySpawnReason.NATURAL), 0.0F);
            assertEquals(swimmer(name) ? 0.2F : 0.3F, state.shadowRadius, name);
            // The texture is textures/<ANIMALS index 1>.png in the mod namespace, so
            // african_buffalo expects textures/cow.png.
            assertEquals(MorrisAnimalMod.id("textures/" + ANIMALS.get(name).get(1) + ".png"), renderer.getTextureLocation(state));
            StringBuilder model = new StringBuilder();
            // The model class name is built from the registry name by capitalising each
            // underscore-separated word and joining them, so american_black_bear must give
            // AmericanBlackBearModel.
            for (String word : name.split("_")) {
                model.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(model + "Model", renderer.getModel().getClass().getSimpleName());
        }
    }
}
