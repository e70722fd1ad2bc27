package com.solvivel.settingssearch.client.index;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.fml.ModList;

/**
 * Turns a class name into the display name of the mod that owns it, by matching package
 * segments against mod ids. Falls back to the package name.
 */
public final class ModOwners {

    private ModOwners() {}

    private static Map<String, String> byIdSegment;

    public static String guess(String className) {
        // The map is built once on first use and reused until invalidate clears it.
        if (byIdSegment == null) {
            byIdSegment = new HashMap<>();
            try {
                ModList.get().getMods().forEach(info -> {
                    String id = info.getModId().toLowerCase(Locale.ROOT);
                    byIdSegment.put(id, info.getDisplayName());
                    // Each id is stored a second time with underscores removed, so a package
                    // segment "coolmod" matches the mod id "cool_mod".
                    byIdSegment.put(id.replace("_", ""), info.getDisplayName());
                });
            } catch (Throwable ignored) {
                // The mod list is unavailable; the empty map is used instead.
            }
        }

        // The first matching segment wins, reading the class name from left to right.
        for (String segment : className.toLowerCase(Locale.ROOT).split("\\.")) {
            String name = byIdSegment.get(segment);
            if (name != null) {
                return name;
            }
        }

        int lastDot = className.lastIndexOf('.');
        // Without a match, "a.b.Screen" gives "a.b"; a name with no dot, or whose only dot is
        // first, is returned whole.
        return lastDot > 0 ? className.substring(0, lastDot) : className;
    }

    /** Forget the cache, so the mod list is read again on the next guess. */
    public static void invalidate() {
        byIdSegment = null;
    }
}
