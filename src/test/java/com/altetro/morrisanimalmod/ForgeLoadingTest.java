package com.altetro.morrisanimalmod;

/** Loading and drawing on Forge: the @Mod class of mods.toml made with FMLJavaModLoadingContext's mod bus, and the bus's events posted, as FML does. */
class ForgeLoadingTest extends LoaderTestBase {
    @Override
    String loader() {
        return "forge";
    }
}
