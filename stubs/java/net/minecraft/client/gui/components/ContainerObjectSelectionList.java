package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Stand-in for Minecraft's {@code ContainerObjectSelectionList}: a list whose rows hold widgets of
 * their own; a click on a row goes on to the row's widgets.
 */
public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>>
        extends AbstractSelectionList<E> {
    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    /** Stand-in for {@code ContainerObjectSelectionList.Entry}: a row that keeps its focused widget. */
    public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E>
            implements ContainerEventHandler {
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
}
