/*
 * Shows search results as a scrolling list with one two-line row per SearchEntry. SearchScreen
 * calls setResults on every query change, moveSelectionBy for the arrow keys and activateSelected
 * for Enter. A left click on a row and Enter both pass the entry to the same onActivate consumer
 * supplied by the owner.
 */
package com.solvivel.settingssearch.client.gui;

import com.solvivel.settingssearch.client.index.SearchEntry;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class ResultList extends ObjectSelectionList<ResultList.Row> {
    /**
     * 26 px per row: the name is drawn at +2, the grey path at +13, and the highlight stops 3 px
     * short of the next row.
     */
    private static final int ROW_HEIGHT = 26;

    private final Consumer<SearchEntry> onActivate;

    public ResultList(Minecraft minecraft, int width, int height, int top, int bottom, Consumer<SearchEntry> onActivate) {
        super(minecraft, width, height, top, bottom, ROW_HEIGHT);
        this.onActivate = onActivate;
        m_93488_(false);
        m_93496_(false);
    }

    public void setResults(List<SearchEntry> results) {
        m_93516_();
        for (SearchEntry entry : results) {
            m_7085_(new Row(entry));
        }
        m_93410_(0);
        // The first row becomes the selection, so Enter right after typing activates the top
        // match; with no rows nothing is selected and activateSelected does nothing.
        m_6987_(m_6702_().isEmpty() ? null : m_6702_().get(0));
    }

    public void moveSelectionBy(int delta) {
        if (m_6702_().isEmpty()) {
            return;
        }
        // With nothing selected the index starts at -1, so Down lands on row 0.
        int index = m_93511_() == null ? -1 : m_6702_().indexOf(m_93511_());
        // Wraps at both ends: with 5 rows, Up from row 0 gives floorMod(-1, 5) = 4 and Down from
        // row 4 gives 0.
        int next = Math.floorMod(index + delta, m_6702_().size());
        Row row = m_6702_().get(next);
        m_6987_(row);
        m_93498_(row);
    }

    public void activateSelected() {
        Row row = m_93511_();
        if (row != null) {
            onActivate.accept(row.entry);
        }
    }

    /**
     * Rows are at most 400 px wide and otherwise 60 px narrower than the list; a width of 300
     * gives 240.
     */
    @Override
    public int m_5759_() {
        return Math.min(400, f_93388_ - 60);
    }

    /**
     * Returns a position 6 px past the right edge of the centred rows; a width of 854 gives 427 +
     * 200 + 6 = 633.
     */
    @Override
    protected int m_5756_() {
        return f_93388_ / 2 + m_5759_() / 2 + 6;
    }

    public class Row extends ObjectSelectionList.Entry<Row> {
        final SearchEntry entry;

        Row(SearchEntry entry) {
            this.entry = entry;
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int rowWidth, int rowHeight,
                           int mouseX, int mouseY, boolean hovering, float partialTick) {
            Font font = ResultList.this.f_93386_.f_91062_;

            boolean selected = ResultList.this.m_93511_() == this;
            if (selected || hovering) {
                graphics.m_280509_(left - 2, top - 1, left + rowWidth + 2, top + rowHeight - 3,
                        selected ? 0x60FFFFFF : 0x30FFFFFF);
            }

            graphics.m_280488_(font, font.m_92834_(entry.name, rowWidth - 4), left + 2, top + 2, 0xFFFFFF);

            String path = entry.screenTitle;
            // The owner prefix is added only when it is non-empty and differs from the screen
            // title, which avoids a line like "X › X".
            if (!entry.owner.isEmpty() && !entry.owner.equals(entry.screenTitle)) {
                path = entry.owner + " › " + entry.screenTitle;
            }
            graphics.m_280488_(font, font.m_92834_(path, rowWidth - 4),
                    left + 2, top + 13, 0xA0A0A0);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Other buttons return false, so those clicks are not consumed.
            if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                return false;
            }
            ResultList.this.m_6987_(this);
            onActivate.accept(entry);
            return true;
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_(entry.name + ", " + entry.screenTitle);
        }
    }
}
