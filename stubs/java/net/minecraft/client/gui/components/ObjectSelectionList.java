package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code ObjectSelectionList}: a list whose rows are single selectable
 * objects, each with a narration.
 */
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {
    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    /** Stand-in for {@code ObjectSelectionList.Entry}. */
    public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> {
        /** getNarration */
        public abstract Component m_142172_();
    }
}
