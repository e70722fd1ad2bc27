package com.solvivel.settingssearch.client.index;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads private state by field type rather than by field name.
 *
 * <p>Failures are swallowed: a field that cannot be made accessible or read is skipped.
 */
public final class Reflect {

    private Reflect() {}

    private static final Map<String, List<Field>> CACHE = new ConcurrentHashMap<>();

    /** All instance fields assignable to {@code type}, own class and supers, made accessible. */
    public static List<Field> fieldsOfType(Class<?> owner, Class<?> type) {
        // The key joins both class names, so the same owner searched for two field types is cached
        // twice. A failed setAccessible leaves the field out of the cached list for good.
        return CACHE.computeIfAbsent(owner.getName() + '|' + type.getName(), key -> {
            List<Field> found = new ArrayList<>();
            // The walk stops before Object, so only fields declared by the class and its
            // superclasses count.
            for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    if (!type.isAssignableFrom(f.getType())) {
                        continue;
                    }
                    try {
                        f.setAccessible(true);
                        found.add(f);
                    } catch (Throwable ignored) {
                        // An inaccessible field is simply left out.
                    }
                }
            }
            return found;
        });
    }

    /** Non-null values of every instance field assignable to {@code type}, may contain duplicates. */
    public static <T> List<T> valuesOfType(Object instance, Class<T> type) {
        List<T> values = new ArrayList<>();
        if (instance == null) {
            return values;
        }
        // The field list comes from the runtime class, so fields added by subclasses are included.
        for (Field f : fieldsOfType(instance.getClass(), type)) {
            try {
                Object v = f.get(instance);
                if (v != null) {
                    // The cast is unchecked, but fieldsOfType returned only fields whose type is
                    // assignable to the requested type.
                    values.add((T) v);
                }
            } catch (Throwable ignored) {
                // A field that cannot be read is skipped, never fatal.
            }
        }
        return values;
    }
}
