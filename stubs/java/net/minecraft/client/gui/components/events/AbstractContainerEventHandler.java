package net.minecraft.client.gui.components.events;

/**
 * Stand-in for Minecraft's {@code AbstractContainerEventHandler}: keeps the focused child and tells
 * the old and the new one of the change.
 */
public abstract class AbstractContainerEventHandler implements ContainerEventHandler {
    private GuiEventListener focused;

    @Override
    public GuiEventListener getFocused() {
        return focused;
    }

    @Override
    public void m_7522_(GuiEventListener listener) {
        if (focused != null) {
            focused.setFocused(false);
        }
        if (listener != null) {
            listener.setFocused(true);
        }
        focused = listener;
    }
}
