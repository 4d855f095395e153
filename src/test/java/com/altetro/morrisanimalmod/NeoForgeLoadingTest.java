package com.altetro.morrisanimalmod;

/** Loading and drawing on NeoForge: the @Mod classes of neoforge.mods.toml made with a mod bus, and the bus's events posted, as FML does. */
class NeoForgeLoadingTest extends LoaderTestBase {
    @Override
    String loader() {
        return "neoforge";
    }
}
