/*
 * Lets the player type a query and pick a result from a list, with buttons to reindex and to
 * close. Every text change stores the query in pendingQuery and reruns SearchIndex.search, which
 * refills the ResultList and updates the status line with the match count and the number of
 * indexed screens. Activating a result asks Navigator to open that entry's screen relative to
 * parent; if that fails, the status shows an unavailable message instead. Closing returns to
 * parent, which ClientEvents sets to a ReturnToGameScreen when the search is opened from the game.
 */
package com.solvivel.settingssearch.client.gui;

import com.solvivel.settingssearch.client.index.SearchEntry;
import com.solvivel.settingssearch.client.index.SearchIndex;
import com.solvivel.settingssearch.client.nav.Navigator;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class SearchScreen extends Screen {
    private final Screen parent;

    private EditBox input;
    private ResultList results;
    /**
     * Outlives re-initialisation, since all widgets are rebuilt on each init (for example after a
     * resize), and it restores the typed text in the new field.
     */
    private String pendingQuery = "";
    private Component status = Component.m_237119_();

    public SearchScreen(Screen parent) {
        super(Component.m_237115_("gui.settingssearch.title"));
        this.parent = parent;
    }

    /**
     * Runs before the widgets are built, because the refresh at the end of init already searches
     * the index.
     */
    @Override
    protected void m_7856_() {
        // Make sure the index exists before the first keystroke arrives.
        SearchIndex.ensureBuilt();

        int fieldWidth = 300;
        input = new EditBox(f_96547_, f_96543_ / 2 - fieldWidth / 2, 26, fieldWidth, 20,
                Component.m_237115_("gui.settingssearch.query"));
        // Queries are limited to 120 characters.
        input.m_94199_(120);
        input.m_94144_(pendingQuery);
        input.m_94151_(this::onQueryChanged);
        m_142416_(input);

        // Spans y = 56 to height - 52, leaving room below for the status line at height - 46 and
        // the buttons at height - 28.
        results = new ResultList(f_96541_, f_96543_, f_96544_, 56, f_96544_ - 52, this::jumpTo);
        m_142416_(results);

        // Each button is 150 px wide with an 8 px gap, so together they span width/2 - 154 to
        // width/2 + 154.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.settingssearch.reindex"),
                        b -> reindex())
                .m_252987_(f_96543_ / 2 - 154, f_96544_ - 28, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"),
                        b -> m_7379_())
                .m_252987_(f_96543_ / 2 + 4, f_96544_ - 28, 150, 20).m_253136_());

        m_264313_(input);
        // Must come after results is assigned, since refresh writes into it; it also fills the
        // list for a restored query.
        refresh();
    }

    private void onQueryChanged(String query) {
        pendingQuery = query;
        refresh();
    }

    private void refresh() {
        List<SearchEntry> found = SearchIndex.search(pendingQuery);
        results.setResults(found);
        // The status shows the number of matches and the number of indexed screens.
        status = Component.m_237110_("gui.settingssearch.status", found.size(), SearchIndex.screenCount());
    }

    private void reindex() {
        SearchIndex.invalidate();
        // Clears the index before rebuilding it, then searches again so the list reflects the
        // fresh index.
        SearchIndex.rebuild();
        refresh();
    }

    private void jumpTo(SearchEntry entry) {
        // On success the status is left alone; on failure the message stays until the next refresh
        // overwrites it.
        if (!Navigator.openAndReveal(entry, parent)) {
            status = Component.m_237115_("gui.settingssearch.unavailable");
        }
    }

    /**
     * Enter, Up and Down are handled here and never reach the edit box; every other key goes to
     * the default handling, which passes typing on to the focused field.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        switch (keyCode) {
            case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> {
                results.activateSelected();
                return true;
            }
            case GLFW.GLFW_KEY_DOWN -> {
                results.moveSelectionBy(1);
                return true;
            }
            case GLFW.GLFW_KEY_UP -> {
                results.moveSelectionBy(-1);
                return true;
            }
            default -> {
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        // The hint is drawn inside the field, 4 px right and 6 px down from its corner, only while
        // no text has been entered.
        if (input.m_94155_().isEmpty()) {
            graphics.m_280430_(f_96547_, Component.m_237115_("gui.settingssearch.hint"),
                    input.m_252754_() + 4, input.m_252907_() + 6, 0x808080);
        }
        graphics.m_280653_(f_96547_, status, f_96543_ / 2, f_96544_ - 46, 0x909090);
    }

    /**
     * Hands control back to parent; for a ReturnToGameScreen parent, that screen's next init
     * closes it and returns the player to the game.
     */
    @Override
    public void m_7379_() {
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }

    /**
     * Returns true when there is no parent, otherwise whatever the parent returns for the same
     * call.
     */
    @Override
    public boolean m_7043_() {
        return parent == null || parent.m_7043_();
    }
}
