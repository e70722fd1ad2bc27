/*
 * Builds a screen of a given class when only a parent screen is at hand. instantiate fills a small
 * pool of values from the client instance and ranks the non-private constructors. It then calls
 * each in turn, with arguments chosen by resolveArgs, until one returns. If none succeeds, the
 * same pool goes to fromStaticFactory. init is a separate step that sizes the built screen to the
 * window so that its widgets get built.
 */
package com.solvivel.settingssearch.client.index;

import com.solvivel.settingssearch.SettingsSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds a screen from its class by trying its non-private constructors, then its static
 * factories, with arguments picked by type from a pool of common values.
 */
public final class ScreenInstantiator {

    private ScreenInstantiator() {}

    /** Builds the screen, or returns null when no constructor or factory succeeds. */
    public static Screen instantiate(Class<? extends Screen> cls, Screen parent) {
        Minecraft mc = Minecraft.m_91087_();

        // Candidate argument values, matched to parameters by type.
        Object[] pool = {
                parent,
                mc,
                mc.f_91066_,
                mc.m_91102_(),
                mc.m_91099_(),
                mc.m_91300_(),
                Component.m_237119_(),
        };

        // Non-private constructors, fewest unresolvable parameters first, then most parameters.
        List<Constructor<?>> candidates = new ArrayList<>();
        // getDeclaredConstructors returns only this class's own constructors, never inherited
        // ones.
        for (Constructor<?> ctor : cls.getDeclaredConstructors()) {
            if (Modifier.isPrivate(ctor.getModifiers())) {
                continue;
            }
            candidates.add(ctor);
        }
        // For example, with constructors (Screen) and (Screen, String), the second has one
        // unmatched parameter, since no pool value is a String, so (Screen) is tried first; among
        // ties, more parameters win.
        candidates.sort(Comparator
                .<Constructor<?>>comparingInt(c -> unmatched(c, pool))
                .thenComparingInt(c -> -c.getParameterCount()));

        for (Constructor<?> ctor : candidates) {
            // null comes back only for an unmatched array or interface parameter; an unmatched
            // ordinary class parameter is passed as null and the call is still attempted.
            Object[] args = resolveArgs(ctor.getParameterTypes(), pool);
            if (args == null) {
                continue;
            }

            try {
                // Needed so that protected and package-private constructors of other packages can
                // be called.
                ctor.setAccessible(true);
                return (Screen) ctor.newInstance(args);
            } catch (Throwable t) {
                SettingsSearch.LOGGER.debug("Settings Search: constructor {} rejected", ctor, t);
                // Try the next constructor.
            }
        }

        return fromStaticFactory(cls, pool);
    }

    /** Tries the class's static methods that return it, most parameters first. */
    private static Screen fromStaticFactory(Class<? extends Screen> cls, Object[] pool) {
        List<Method> factories = new ArrayList<>();
        for (Method m : cls.getDeclaredMethods()) {
            // A return type assignable to cls also admits methods that return a subclass; private
            // factories are included here, unlike private constructors.
            if (Modifier.isStatic(m.getModifiers()) && cls.isAssignableFrom(m.getReturnType())) {
                factories.add(m);
            }
        }
        // Factories are ranked only by parameter count, not by unmatched parameters.
        factories.sort(Comparator.comparingInt(m -> -m.getParameterCount()));

        for (Method m : factories) {
            Object[] args = resolveArgs(m.getParameterTypes(), pool);
            if (args == null) {
                continue;
            }
            try {
                m.setAccessible(true);
                Object result = m.invoke(null, args);
                // A null or non-Screen result falls through to the next factory.
                if (result instanceof Screen screen) {
                    return screen;
                }
            } catch (Throwable t) {
                SettingsSearch.LOGGER.debug("Settings Search: factory {} rejected", m, t);
            }
        }
        return null;
    }

    /** Initialises the screen at the window's scaled size so its widgets are built. */
    public static boolean init(Screen screen) {
        Minecraft mc = Minecraft.m_91087_();
        try {
            // Returns false instead of throwing, so a caller can drop a screen whose setup fails.
            screen.m_6575_(mc, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
            return true;
        } catch (Throwable t) {
            SettingsSearch.LOGGER.debug("Settings Search: {} failed to initialise",
                    screen.getClass().getName(), t);
            return false;
        }
    }

    private static int unmatched(Constructor<?> ctor, Object[] pool) {
        int n = 0;
        for (Class<?> type : ctor.getParameterTypes()) {
            // Primitives are never counted, because resolveArgs always supplies a zero value for
            // them.
            if (pick(type, pool) == null && !type.isPrimitive()) {
                n++;
            }
        }
        return n;
    }

    private static Object[] resolveArgs(Class<?>[] types, Object[] pool) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object value = pick(types[i], pool);
            if (value == null) {
                // A primitive cannot take null, so an unmatched one gets zero or false instead.
                if (types[i].isPrimitive()) {
                    value = primitiveDefault(types[i]);
                } else if (types[i].isArray() || types[i].isInterface()) {
                    return null; // We cannot guess an array or an arbitrary interface.
                }
            }
            args[i] = value;
        }
        return args;
    }

    private static Object pick(Class<?> type, Object[] pool) {
        for (Object candidate : pool) {
            // The first match in pool order wins, so a Screen parameter gets parent; a null parent
            // is skipped, and the parameter then falls to a later pool value or stays null.
            if (candidate != null && type.isInstance(candidate)) {
                return candidate;
            }
        }
        return null;
    }

    private static Object primitiveDefault(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        // Only double is left here, since every other primitive parameter type returns above.
        return 0d;
    }
}
