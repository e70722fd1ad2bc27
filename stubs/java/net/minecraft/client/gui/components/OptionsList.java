package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Stand-in for Minecraft's {@code OptionsList}: a list of option rows, each holding one wide widget or
 * two side by side, placed when the row is drawn.
 */
public class OptionsList extends ContainerObjectSelectionList<OptionsList.Entry> {
    public OptionsList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
    }

    /** Adds a row of one or two widgets. */
    public void addSmall(AbstractWidget... widgets) {
        m_7085_(new Entry(List.of(widgets)));
    }

    @Override
    public int m_5759_() {
        return 400;
    }

    @Override
    protected int m_5756_() {
        return super.m_5756_() + 32;
    }

    /** Stand-in for {@code OptionsList.Entry}: one row of widgets. */
    protected static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
        private final List<AbstractWidget> children;

        Entry(List<AbstractWidget> children) {
            this.children = children;
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return children;
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                            int mouseX, int mouseY, boolean hovering, float partialTick) {
            for (int i = 0; i < children.size(); i++) {
                AbstractWidget widget = children.get(i);
                widget.m_252865_(left + width / 2 - 157 + 160 * i);
                widget.m_253211_(top);
                widget.m_88315_(graphics, mouseX, mouseY, partialTick);
            }
        }
    }
}
