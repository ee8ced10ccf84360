// Stand-in for the host's mod loading (FML): builds the buses, constructs the @Mod class, registers its
// @EventBusSubscriber classes, fires the registry, setup and client events, runs data generation, prints what registered.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.library.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    private static StandInLoader loaded;
    public final String modId;
    public final Dist dist;
    public final IEventBus modBus;
    public final Object mod;

    private StandInLoader(Dist dist, Path dataDir) throws Exception {
        this.dist = dist;
        FMLEnvironment.dist = dist;
        // 1. the mod id from META-INF/neoforge.mods.toml
        try (InputStream in = StandInLoader.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("No modId in neoforge.mods.toml");
            modId = m.group(1);
        }
        // 2. the mod bus and the game bus (NeoForge.EVENT_BUS)
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Blocks.AIR.getClass();
        Items.AIR.getClass();
        NeoForgeRegistries.FLUID_TYPES.getClass();
        // 3. the @Mod class, 4. the @EventBusSubscriber classes
        List<Class<?>> classes = modClasses();
        Object modInstance = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modInstance = construct(c);
        }
        if (modInstance == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        mod = modInstance;
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            // modid() is never checked here, while FML registers a subscriber only for the mod it
            // names.
            if (sub == null || !Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }
        modBus.start();
        NeoForge.EVENT_BUS.start();
        // 5. a RegisterEvent for each registry: fluids (as in vanilla's order: liquid blocks take their fluid), blocks, items, the rest
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRY.values());
        registries.remove(BuiltInRegistries.FLUID);
        registries.add(0, BuiltInRegistries.FLUID);
        for (Registry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        TagKey.bindAll();
        DatapackRegistries.load();
        // 6. common setup and its enqueued work
        FMLCommonSetupEvent setup = modBus.post(new FMLCommonSetupEvent());
        setup.runEnqueuedWork();
        NetworkRegistry.setup(modBus);
        // on the client: the stand-in client with its client events, and the JEI plugins
        Minecraft.startClient(modBus);
        StandInJei.run(classes);
        // 7. data generation into DIR
        if (dataDir != null) GatherDataEvent.run(modBus, dataDir);
    }

    public static synchronized StandInLoader load(Dist dist) throws Exception {
        if (loaded == null) loaded = new StandInLoader(dist, null);
        else if (loaded.dist != dist) throw new IllegalStateException("Already loaded for " + loaded.dist);
        return loaded;
    }

    private Object construct(Class<?> c) throws Exception {
        // Takes the first public constructor, while NeoForge rejects a @Mod class without exactly
        // one.
        Constructor<?> ctor = c.getConstructors()[0];
        Object[] args = new Object[ctor.getParameterCount()];
        Class<?>[] types = ctor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == IEventBus.class) args[i] = modBus;
            else if (types[i] == ModContainer.class) args[i] = new ModContainer(modId, modBus);
            else if (types[i] == Dist.class) args[i] = dist;
            else throw new IllegalArgumentException("Unsupported @Mod constructor argument " + types[i]);
        }
        return ctor.newInstance(args);
    }

    /** Classes in the class-path folders (not jars) that hold META-INF/neoforge.mods.toml. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader cl = StandInLoader.class.getClassLoader();
        for (URL url : java.util.Collections.list(cl.getResources("META-INF/neoforge.mods.toml"))) {
            if (!"file".equals(url.getProtocol())) continue;
            Path root = Paths.get(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, cl));
                }
            }
        }
        return classes;
    }

    public static void main(String[] args) throws Exception {
        Dist dist = Dist.DEDICATED_SERVER;
        Path data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--dist")) dist = args[++i].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
            else if (args[i].equals("--data")) data = Paths.get(args[++i]);
        }
        StandInLoader loader = new StandInLoader(dist, data);
        loaded = loader;
        // 8. what was registered, counted per registry
        System.out.println("Loaded " + loader.modId + " (" + dist + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) {
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(loader.modId)).count();
            if (count > 0) System.out.println("  " + registry.key().location() + ": " + count);
        }
    }
}
