package com.altetro.morrisanimalmod;

/** Jobs 3, 4 and 17 on NeoForge: the @Mod classes of neoforge.mods.toml made with a mod bus, and the bus's events posted, as FML does. */
class NeoForgeLoadingTest extends LoaderTestBase {
    @Override
    String loader() {
        return "neoforge";
    }
}
