package net.minecraft.client.gui.components.events;

/**
 * Stand-in for Minecraft's {@code GuiEventListener}: anything on a screen that takes clicks, keys,
 * typed characters or focus. By default it takes none of them.
 */
public interface GuiEventListener {
    /** mouseClicked: true when the click was taken. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /** keyPressed: true when the key was taken. */
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean charTyped(char character, int modifiers) {
        return false;
    }

    default void setFocused(boolean focused) {
    }
}
