// Stand-in for the loaders' launchers (Fabric Loader, NeoForge's FML, Forge's FML): starts the mod as the named loader
// would, on the client or the server side, then prints what the game holds. Run as: fabric|neoforge|forge client|server
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class Launcher {
    public static void main(String[] args) {
        // The event bus logs through Log4j, which has no backend here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try {
            if (args.length != 2 || !List.of("client", "server").contains(args[1])) {
                throw new IllegalArgumentException("Usage: fabric|neoforge|forge client|server");
            }
            print(load(args[0], args[1].equals("client")));
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /** Loads the mod through the loader; on the client, returns the renderers that the game makes from what it registered. */
    public static Map<EntityType<?>, MobRenderer<?, ?, ?>> load(String loader, boolean client) throws Exception {
        switch (loader) {
            case "fabric" -> fabric(client);
            case "neoforge" -> neoForge(client);
            case "forge" -> forge(client);
            default -> throw new IllegalArgumentException("Unknown loader " + loader + ": fabric, neoforge or forge");
        }
        return client ? EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()) : Map.of();
    }

    private static void fabric(boolean client) throws Exception {
        JsonObject entrypoints = JsonParser.parseString(read("fabric.mod.json")).getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entry here must be a plain class name read as a string, and the class must
        // implement ModInitializer; Fabric Loader also accepts entry objects that name a language
        // adapter, and references to a static method or field.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        if (client) {
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        // Tab listeners run once here, after every entrypoint has run; the game instead builds a
        // tab's contents later, when the tab is shown.
        buildTabs((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).listeners().forEach(listener -> listener.modifyOutput(tab::accept)));
    }

    private static void neoForge(boolean client) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        var dist = client ? net.neoforged.api.distmarker.Dist.CLIENT : net.neoforged.api.distmarker.Dist.DEDICATED_SERVER;
        for (Class<?> mod : modClasses("META-INF/neoforge.mods.toml", net.neoforged.fml.common.Mod.class)) {
            if (Arrays.asList(mod.getAnnotation(net.neoforged.fml.common.Mod.class).dist()).contains(dist)) {
                // Only a constructor that takes the event bus alone is tried; NeoForge's loader
                // also accepts constructors that take the mod container or the dist, in various
                // combinations.
                mod.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        BuiltInRegistries.REGISTRY.entrySet().forEach(registry -> modBus.post(new RegisterEvent(registry.getKey(), registry.getValue())));
        modBus.post(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
        modBus.post(new net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent());
        if (client) {
            modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
        }
        buildTabs((key, tab) -> modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(key, tab)));
    }

    private static void forge(boolean client) throws Exception {
        FMLEnvironment.dist = client ? net.minecraftforge.api.distmarker.Dist.CLIENT : net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER;
        net.minecraftforge.eventbus.api.IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> mod : modClasses("META-INF/mods.toml", net.minecraftforge.fml.common.Mod.class)) {
            // Only a no-argument constructor is tried; recent Forge also accepts a constructor
            // that takes the FMLJavaModLoadingContext.
            mod.getConstructor().newInstance();
        }
        BuiltInRegistries.REGISTRY.entrySet().forEach(registry -> modBus.post(new RegisterEvent(registry.getKey(), registry.getValue())));
        modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
        modBus.post(new net.minecraftforge.event.entity.SpawnPlacementRegisterEvent());
        if (client) {
            modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
        }
        buildTabs((key, tab) -> modBus.post(new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(key, tab)));
    }

    /** The classes beside the mods file that carry the loader's @Mod annotation with the file's mod id. */
    private static List<Class<?>> modClasses(String modsFile, Class<? extends Annotation> annotation) throws Exception {
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(modsFile));
        // Only the first modId in the file is used, so a file that lists several mods loads the
        // @Mod classes of the first one alone; the loaders load every mod the file lists.
        if (!modId.find()) {
            throw new IllegalStateException("No modId in " + modsFile);
        }
        URI uri = Launcher.class.getClassLoader().getResource(modsFile).toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> mods = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Annotation mod = Class.forName(name, false, Launcher.class.getClassLoader()).getAnnotation(annotation);
                if (mod != null && modId.group(1).equals(annotation.getMethod("value").invoke(mod))) {
                    mods.add(Class.forName(name));
                }
            }
        }
        if (mods.isEmpty()) {
            throw new IllegalStateException("No @Mod class for " + modId.group(1));
        }
        return mods;
    }

    private static void buildTabs(BiConsumer<ResourceKey<CreativeModeTab>, CreativeModeTab> build) {
        BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().forEach(tab -> build.accept(tab.getKey(), tab.getValue()));
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing " + resource);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    private static void print(Map<EntityType<?>, MobRenderer<?, ?, ?>> renderers) throws IOException {
        for (var entry : BuiltInRegistries.ENTITY_TYPE.entrySet()) {
            EntityType<?> type = entry.getValue();
            System.out.printf("entity %s: %s, %.1f x %.1f, attributes %s, spawn placement %s%n", entry.getKey().location(), type.getCategory(),
                    type.getWidth(), type.getHeight(), DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) type), SpawnPlacements.getPlacementType(type));
        }
        for (var entry : BuiltInRegistries.ITEM.entrySet()) {
            Item item = entry.getValue();
            EntityType<?> spawns = item instanceof SpawnEggItem egg ? egg.getType() : null;
            List<String> tabs = BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().stream()
                    .filter(tab -> tab.getValue().getDisplayItems().contains(item)).map(tab -> tab.getKey().location().toString()).toList();
            System.out.printf("spawn egg %s: spawns %s, in tabs %s%n", entry.getKey().location(), spawns, tabs);
        }
        for (BiomeModifications.Spawn spawn : BiomeModifications.SPAWNS) {
            System.out.printf("biome spawn %s: %s, weight %d, groups of %d-%d, in %s%n", spawn.type(), spawn.category(), spawn.weight(),
                    spawn.minGroupSize(), spawn.maxGroupSize(), spawn.biomes().stream().map(biome -> biome.location().toString()).toList());
        }
        for (var entry : renderers.entrySet()) {
            // One frame of the animal walking, drawn on the client side.
            Mob mob = (Mob) entry.getKey().create(new Level(true), EntitySpawnReason.NATURAL);
            mob.setDeltaMovement(new Vec3(0.1, 0.0, 0.0));
            mob.travel(Vec3.ZERO);
            MobRenderer renderer = entry.getValue();
            LivingEntityRenderState state = renderer.render(mob, 0.0F);
            System.out.printf("renderer %s: texture %s (exists), shadow %.1f, model %s with %d parts, walk cycle %.2f at %.2f%n", entry.getKey(),
                    renderer.getTextureLocation(state), state.shadowRadius, renderer.getModel().getClass().getSimpleName(),
                    renderer.getModel().root().getAllParts().count() - 1, state.walkAnimationPos, state.walkAnimationSpeed);
        }
    }
}
