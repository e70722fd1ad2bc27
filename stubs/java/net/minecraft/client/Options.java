package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's {@code Options}: only the key mappings, a few vanilla ones in four
 * categories, which mods add to through {@code RegisterKeyMappingsEvent}.
 */
public class Options {
    /**
     * Only eight vanilla mappings in four categories; the game's own array holds many more, such
     * as attack and use.
     */
    public KeyMapping[] keyMappings = {
            vanilla("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement"),
            vanilla("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement"),
            vanilla("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement"),
            vanilla("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory"),
            vanilla("key.drop", GLFW.GLFW_KEY_Q, "key.categories.inventory"),
            vanilla("key.chat", GLFW.GLFW_KEY_T, "key.categories.multiplayer"),
            vanilla("key.playerlist", GLFW.GLFW_KEY_TAB, "key.categories.multiplayer"),
            vanilla("key.screenshot", GLFW.GLFW_KEY_F2, "key.categories.misc"),
    };

    private static KeyMapping vanilla(String name, int keyCode, String category) {
        return new KeyMapping(name, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, keyCode, category);
    }
}
