package net.minecraft.client;

/**
 * Stand-in for Minecraft's {@code InputType}: the kind of input the player used last.
 */
public enum InputType {
    NONE, MOUSE, KEYBOARD_ARROW, KEYBOARD_TAB;

    public boolean isKeyboard() {
        return this == KEYBOARD_ARROW || this == KEYBOARD_TAB;
    }
}
