package net.minecraft.client.resources.language;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * Stand-in for Minecraft's {@code I18n}: looks keys up in the language the
 * {@link LanguageManager} loaded last.
 */
public final class I18n {
    static Map<String, String> language = new HashMap<>();

    private I18n() {
    }

    /** get: the translated, formatted text; an unknown key shows as itself. */
    public static String m_118938_(String key, Object... args) {
        String format = language.getOrDefault(key, key);
        try {
            // %s, %1$s and %% are formatted as the game formats them.
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            // The game puts "Format error: " in front of this.
            return format;
        }
    }
}
