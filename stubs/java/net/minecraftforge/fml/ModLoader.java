/*
 * Each mods.toml entry gets a container; its @Mod classes are constructed first, with the static
 * activeContainer set just before each constructor so that their registrations land on that mod.
 * Only then are its subscribers registered on the MOD or FORGE bus that their annotation names.
 */
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stand-in for FML's {@code ModLoader}: finds every {@code META-INF/mods.toml} on the class path,
 * constructs each mod's {@code @Mod} class, registers its event subscribers for the running side,
 * and on the client posts {@link RegisterKeyMappingsEvent} and loads the CLIENT configs.
 */
public final class ModLoader {
    private ModLoader() {
    }

    public static void loadMods() {
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                loadModFile(url);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        if (FMLEnvironment.dist == Dist.CLIENT) {
            for (ModContainer container : ModList.get().containers()) {
                container.eventBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
            }
            loadConfigs();
        }
    }

    /** Reads every CLIENT config from the config folder; Forge does this again when a file is edited. */
    public static void loadConfigs() {
        for (ModContainer container : ModList.get().containers()) {
            for (ModConfig config : container.configs) {
                // Only CLIENT configs are read here, whereas FML also loads COMMON configs at
                // start-up and SERVER configs when a world starts.
                if (config.type() == ModConfig.Type.CLIENT) {
                    config.spec().load(FMLPaths.CONFIGDIR.get().resolve(config.fileName()));
                }
            }
        }
    }

    private static void loadModFile(URL modsToml) throws IOException, ReflectiveOperationException, URISyntaxException {
        Config toml = new TomlParser().parse(modsToml);
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        // The class-path root that holds META-INF/mods.toml is the mod file scanned for classes.
        List<Class<?>> classes = classesUnder(Path.of(uri).getParent().getParent());
        for (Config mod : toml.<List<Config>>get("mods")) {
            String modId = mod.get("modId");
            ModContainer container = new ModContainer(modId, mod.getOrElse("displayName", modId));
            ModList.get().add(container);
            for (Class<?> cls : classes) {
                Mod annotation = cls.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) {
                    ModLoadingContext.get().activeContainer = container;
                    cls.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> cls : classes) {
                Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)
                        && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.eventBus : MinecraftForge.EVENT_BUS)
                            .register(cls);
                }
            }
        }
    }

    private static List<Class<?>> classesUnder(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (name.endsWith(".class") && !name.endsWith("-info.class")) {
                    try {
                        // Loaded without running static initialisers, as FML's scan reads classes unrun.
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false,
                                ModLoader.class.getClassLoader()));
                    } catch (ClassNotFoundException | LinkageError e) {
                        // A class that cannot be loaded is no mod class.
                    }
                }
            }
        }
        return classes;
    }
}
