package com.mojang.blaze3d.platform;

import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's {@code InputConstants}: keys by GLFW key code and by name
 * ({@code key.keyboard.g}). Letters and digits are named after themselves; the other keys the
 * stand-in knows are listed in {@link #NAMED}.
 */
public final class InputConstants {
    /** UNKNOWN: no key. */
    public static final Key f_84822_ = new Key(-1, "key.keyboard.unknown");

    private static final Map<String, Integer> NAMED = Map.ofEntries(
            Map.entry("enter", GLFW.GLFW_KEY_ENTER), Map.entry("escape", GLFW.GLFW_KEY_ESCAPE),
            Map.entry("backspace", GLFW.GLFW_KEY_BACKSPACE), Map.entry("tab", GLFW.GLFW_KEY_TAB),
            Map.entry("space", GLFW.GLFW_KEY_SPACE), Map.entry("up", GLFW.GLFW_KEY_UP),
            Map.entry("down", GLFW.GLFW_KEY_DOWN), Map.entry("left", GLFW.GLFW_KEY_LEFT),
            Map.entry("right", GLFW.GLFW_KEY_RIGHT), Map.entry("f2", GLFW.GLFW_KEY_F2),
            Map.entry("left.shift", GLFW.GLFW_KEY_LEFT_SHIFT));

    private InputConstants() {
    }

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    /** getKey: the key with this GLFW key code. */
    public static Key getKey(int keyCode) {
        if ((keyCode >= GLFW.GLFW_KEY_A && keyCode <= GLFW.GLFW_KEY_Z)
                || (keyCode >= GLFW.GLFW_KEY_0 && keyCode <= GLFW.GLFW_KEY_9)) {
            // GLFW's letter and digit codes are the ASCII codes of the upper-case characters.
            return new Key(keyCode, "key.keyboard." + Character.toLowerCase((char) keyCode));
        }
        for (Map.Entry<String, Integer> named : NAMED.entrySet()) {
            if (named.getValue() == keyCode) {
                return new Key(keyCode, "key.keyboard." + named.getKey());
            }
        }
        // A code not listed gives the unknown key; Minecraft makes a key for any code.
        return f_84822_;
    }

    /** getKey: the key with this name, such as {@code key.keyboard.g}. */
    public static Key getKey(String name) {
        String shortName = name.substring("key.keyboard.".length());
        if (shortName.length() == 1) {
            return getKey(shortName.toUpperCase(Locale.ROOT).charAt(0));
        }
        return getKey(NAMED.getOrDefault(shortName, -1));
    }

    /** Stand-in for {@code InputConstants.Key}: one key, its code and its name. */
    public static final class Key {
        private final int value;
        private final String name;

        /**
         * Each lookup builds a new Key; Minecraft keeps one per code.
         */
        Key(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /** getValue */
        public int m_84873_() {
            return value;
        }

        /** The key as the controls list shows it: a letter as itself, other keys by translation. */
        public Component getDisplayName() {
            String shortName = name.substring(name.lastIndexOf('.') + 1);
            return shortName.length() == 1
                    ? Component.m_237113_(shortName.toUpperCase(Locale.ROOT))
                    : Component.m_237115_(name);
        }
    }
}
