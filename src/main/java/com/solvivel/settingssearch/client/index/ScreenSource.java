/*
 * Gives each indexed screen a string id and a way to build it. ClassSource loads a class by name
 * and hands it to ScreenInstantiator, while ModConfigSource asks Forge for a mod's registered
 * config screen factory. fromId turns an id back into the same kind of source, so stored ids can
 * be rebuilt later. Neither subclass lets create throw: any failure is logged at debug level and
 * becomes null.
 */
package com.solvivel.settingssearch.client.index;

import com.solvivel.settingssearch.SettingsSearch;

import java.lang.reflect.Method;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Something that can open one settings screen: either a screen class, or a mod's registered
 * config screen factory.
 */
public abstract class ScreenSource {

    /** The source's identifier: the class name, or {@code modconfig:} plus the mod id. */
    public abstract String id();

    /**
     * The display name of whoever provides the screen; each subclass derives it differently.
     */
    public abstract String owner();

    /** Builds the screen, or returns null when it cannot be built. */
    public abstract Screen create(Screen parent);

    public static ScreenSource ofClass(String className) {
        return new ClassSource(className);
    }

    public static ScreenSource ofModConfig(String modId) {
        return new ModConfigSource(modId);
    }

    public static ScreenSource fromId(String id) {
        // An id that starts with the prefix becomes a mod config source with the rest as mod id,
        // so "modconfig:foo" gives "foo"; any other id is taken as a class name.
        return id.startsWith(ModConfigSource.PREFIX)
                ? ofModConfig(id.substring(ModConfigSource.PREFIX.length()))
                : ofClass(id);
    }

    private static final class ClassSource extends ScreenSource {
        private final String className;

        ClassSource(String className) {
            this.className = className;
        }

        @Override public String id() { return className; }
        @Override public String owner() {
            // Names under net.minecraft. get a fixed label with no mod list lookup.
            return className.startsWith("net.minecraft.") ? "Minecraft" : ModOwners.guess(className);
        }

        @Override
        public Screen create(Screen parent) {
            try {
                // false skips static initialisation, so a class is initialised only once it passes
                // the Screen check and instantiate builds it.
                Class<?> cls = Class.forName(className, false, ScreenSource.class.getClassLoader());
                // A name that now refers to a non-screen class yields null instead of a failed
                // cast.
                if (!Screen.class.isAssignableFrom(cls)) {
                    return null;
                }
                return ScreenInstantiator.instantiate(cls.asSubclass(Screen.class), parent);
            } catch (Throwable t) {
                SettingsSearch.LOGGER.debug("Settings Search: cannot load screen {}", className, t);
                return null;
            }
        }
    }

    private static final class ModConfigSource extends ScreenSource {
        static final String PREFIX = "modconfig:";

        private final String modId;

        ModConfigSource(String modId) {
            this.modId = modId;
        }

        @Override public String id() { return PREFIX + modId; }
        @Override public String owner() {
            // Falls back to the raw mod id when no loaded mod has that id.
            return ModList.get().getModContainerById(modId)
                    .map(c -> c.getModInfo().getDisplayName())
                    .orElse(modId);
        }

        @Override
        public Screen create(Screen parent) {
            try {
                Optional<? extends ModContainer> container = ModList.get().getModContainerById(modId);
                if (container.isEmpty()) {
                    return null;
                }

                BiFunction<Minecraft, Screen, Screen> factory = configFactory(container.get());
                if (factory == null) {
                    return null;
                }
                // The factory gets the client instance and the parent, and its result is returned
                // as is, null included.
                return factory.apply(Minecraft.m_91087_(), parent);
            } catch (Throwable t) {
                SettingsSearch.LOGGER.debug("Settings Search: cannot build config screen for {}", modId, t);
                return null;
            }
        }
    }

    /**
     * Looks up the mod's config screen factory through whichever Forge handler class exists,
     * accepting either a {@link BiFunction} or an object with a two-argument {@code createScreen}.
     */
    public static BiFunction<Minecraft, Screen, Screen> configFactory(ModContainer container) {
        // Handlers are tried in this order, and the first one that yields a usable factory wins.
        for (String handler : new String[]{
                "net.minecraftforge.client.ConfigScreenHandler",
                "net.minecraftforge.client.gui.IConfigScreenFactory",
                "net.minecraftforge.fmlclient.ConfigGuiHandler"}) {
            try {
                Class<?> cls = Class.forName(handler, false, ScreenSource.class.getClassLoader());
                // Invoked with a null target, as a static method that takes the mod's info.
                Object result = cls.getMethod("getScreenFactoryFor", IModInfo.class)
                        .invoke(null, container.getModInfo());
                // A non-Optional or empty result means this handler has nothing for the mod.
                if (!(result instanceof Optional<?> opt) || opt.isEmpty()) {
                    continue;
                }

                Object factory = opt.get();
                if (factory instanceof BiFunction<?, ?, ?> bi) {
                    return (BiFunction<Minecraft, Screen, Screen>) bi;
                }

                // Otherwise look for a createScreen(container, parent) method.
                Method create = findCreate(factory.getClass());
                if (create == null) {
                    continue;
                }
                // Wraps the method in the same BiFunction shape. mc is ignored and the mod
                // container is passed in its place; any failure returns null.
                return (mc, parent) -> {
                    try {
                        return (Screen) create.invoke(factory, container, parent);
                    } catch (Throwable t) {
                        return null;
                    }
                };
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // This handler is not present; try the next one.
            } catch (Throwable t) {
                // Other errors are logged, and the loop also moves on to the next handler.
                SettingsSearch.LOGGER.debug("Settings Search: config factory lookup failed on {}", handler, t);
            }
        }
        return null;
    }

    private static Method findCreate(Class<?> cls) {
        // getMethods covers public methods, inherited ones included, and the first match in that
        // order is used.
        for (Method m : cls.getMethods()) {
            if (m.getName().equals("createScreen") && m.getParameterCount() == 2
                    && Screen.class.isAssignableFrom(m.getReturnType())) {
                // Needed because a public method declared on a non-public class can still refuse a
                // reflective call from another package.
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }
}
