package com.altetro.morrisanimalmod;

import java.util.Map;

import launcher.Launcher;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.EntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 5 and 17 on Forge: the @Mod class of mods.toml made with FMLJavaModLoadingContext's mod bus, and the bus's events posted, as FML does. */
class ForgeLoadingTest {
    private static Map<EntityType<?>, MobRenderer<?, ?, ?>> renderers;

    @BeforeAll
    static void load() throws Exception {
        renderers = Launcher.load("forge", true);
    }

    @Test
    void registersTheAnimalsAndTheirEggs() {
        LoadedMod.assertRegistered();
    }

    @Test
    void everyAnimalIsDrawn() throws Exception {
        LoadedMod.assertRendered(renderers);
    }
}
