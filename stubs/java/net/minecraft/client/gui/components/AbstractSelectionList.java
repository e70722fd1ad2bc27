package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * Stand-in for Minecraft's {@code AbstractSelectionList}: a scrolling list of rows between
 * {@code y0} and {@code y1}. Row {@code i} sits at {@code y0 + 4 - scroll + i * itemHeight}, centred and
 * {@link #m_5759_()} wide; a click left of the scrollbar goes to the row under it.
 */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>>
        extends AbstractContainerEventHandler implements Renderable {
    /** minecraft */
    protected final Minecraft f_93386_;
    /** width */
    protected int f_93388_;
    protected final int y0;
    protected final int y1;
    protected final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    /** setRenderBackground: the stand-in draws no background texture, so there is nothing to turn off. */
    public void m_93488_(boolean renderBackground) {
    }

    /** setRenderTopAndBottom: likewise, no top and bottom shading is drawn. */
    public void m_93496_(boolean renderTopAndBottom) {
    }

    /** clearEntries */
    protected void m_93516_() {
        children.clear();
        selected = null;
    }

    /** addEntry */
    protected int m_7085_(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    /** setScrollAmount, kept between the top and the end of the rows. */
    public void m_93410_(double amount) {
        int maxScroll = Math.max(0, children.size() * itemHeight - (y1 - y0 - 4));
        scrollAmount = Math.max(0, Math.min(amount, maxScroll));
    }

    /** setSelected */
    public void m_6987_(E entry) {
        selected = entry;
    }

    /** getSelected */
    public E m_93511_() {
        return selected;
    }

    /** children */
    @Override
    public List<E> m_6702_() {
        return children;
    }

    /** ensureVisible: scrolls just far enough that the whole row lies between y0 and y1. */
    protected void m_93498_(E entry) {
        int top = rowTop(children.indexOf(entry));
        if (top < y0) {
            m_93410_(scrollAmount - (y0 - top));
        } else if (top + itemHeight > y1) {
            m_93410_(scrollAmount + (top + itemHeight - y1));
        }
    }

    /** getRowWidth */
    public int m_5759_() {
        return 220;
    }

    /** getScrollbarPosition */
    protected int m_5756_() {
        return f_93388_ / 2 + 124;
    }

    private int rowTop(int index) {
        return y0 + 4 - (int) scrollAmount + index * itemHeight;
    }

    /** isMouseOver */
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= y0 && mouseY <= y1 && mouseX >= 0 && mouseX <= f_93388_;
    }

    /**
     * Any x left of the scrollbar hits a row here; the game also needs x to lie within the row's
     * width.
     */
    private E entryAt(double mouseX, double mouseY) {
        int offset = (int) (mouseY - y0 - 4 + scrollAmount);
        int index = offset / itemHeight;
        boolean inside = m_5953_(mouseX, mouseY) && mouseX < m_5756_() && offset >= 0;
        return inside && index < children.size() ? children.get(index) : null;
    }

    /** setFocused: a focused row is also selected and, after keyboard input, scrolled into view. */
    @Override
    public void m_7522_(GuiEventListener listener) {
        super.m_7522_(listener);
        int index = children.indexOf(listener);
        if (index >= 0) {
            m_6987_(children.get(index));
            if (f_93386_.getLastInputType().isKeyboard()) {
                m_93498_(children.get(index));
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        // A click that no row takes gives false here; the game can still take it for the
        // scrollbar.
        if (entry == null || !entry.m_6375_(mouseX, mouseY, button)) {
            return false;
        }
        // The row that had the focus before drops its own focused widget.
        if (getFocused() != entry && getFocused() instanceof ContainerEventHandler previous) {
            previous.m_7522_(null);
        }
        m_7522_(entry);
        return true;
    }

    /**
     * Only rows are drawn here; the game also draws the background, the scrollbar and an outline
     * round the selected row.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int rowWidth = m_5759_();
        int left = f_93388_ / 2 - rowWidth / 2 + 2;
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < children.size(); i++) {
            int top = rowTop(i);
            // Only rows at least partly between y0 and y1 are drawn, as the game clips the rest.
            if (top + itemHeight > y0 && top < y1) {
                E entry = children.get(i);
                entry.m_6311_(graphics, i, top, left, rowWidth, itemHeight - 4, mouseX, mouseY,
                        entry == hovered, partialTick);
            }
        }
    }

    /** Stand-in for {@code AbstractSelectionList.Entry}: one row. */
    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        /** render */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
