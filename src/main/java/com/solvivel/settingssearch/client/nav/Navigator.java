package com.solvivel.settingssearch.client.nav;

import com.solvivel.settingssearch.client.gui.ReturnToGameScreen;
import com.solvivel.settingssearch.client.index.HarvestedWidget;
import com.solvivel.settingssearch.client.index.ScreenHarvester;
import com.solvivel.settingssearch.client.index.ScreenSource;
import com.solvivel.settingssearch.client.index.SearchEntry;
import com.solvivel.settingssearch.client.index.TextUtil;

import java.util.List;

import net.minecraft.client.InputType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * Jump to a setting from search: open the owning screen, then re-harvest it,
 * focus the exact widget and highlight it.
 */
public final class Navigator {
    private Navigator() {}

    /**
     * Open {@code entry}'s screen and highlight it.
     *
     * @param returnTo  the screen to go back to; when null, a prepared return-to-game screen.
     * @return false when the screen could not be constructed.
     */
    public static boolean openAndReveal(SearchEntry entry, Screen returnTo) {
        Minecraft mc = Minecraft.m_91087_();
        Screen parent = returnTo != null ? returnTo : ReturnToGameScreen.prepared();
        Screen screen = ScreenSource.fromId(entry.screenId).create(parent);
        if (screen == null) return false;

        // Cleared before the screen switch, so an old highlight never draws on the new screen.
        Highlighter.clear();
        // The widget is searched for only after setScreen, because the widgets are built when the
        // screen initialises.
        mc.m_91152_(screen);
        HarvestedWidget hit = locate(screen, entry);
        if (hit != null) {
            reveal(screen, hit);
            Highlighter.set(screen, hit.widget);
        }
        return true;
    }

    /** Re-find the widget for an entry on the freshly built screen. */
    private static HarvestedWidget locate(Screen screen, SearchEntry entry) {
        List<HarvestedWidget> widgets = ScreenHarvester.harvest(screen);
        String wanted = TextUtil.normalize(entry.name);
        // Prefer the recorded ordinal when the label still matches.
        if (entry.ordinal >= 0 && entry.ordinal < widgets.size()) {
            HarvestedWidget candidate = widgets.get(entry.ordinal);
            if (TextUtil.normalize(candidate.displayName()).equals(wanted)) return candidate;
        }
        // The fallback takes the first widget with the same label. Entries are deduped on screen
        // and label, so that label appears once in the index.
        for (HarvestedWidget hw : widgets) {
            if (TextUtil.normalize(hw.displayName()).equals(wanted)) return hw;
        }
        return null;
    }

    /**
     * Focus the widget; for list rows, focus the list, then the row, then the
     * widget inside the row.
     */
    private static void reveal(Screen screen, HarvestedWidget hit) {
        try {
            AbstractSelectionList<?> list = hit.owningList;
            Object entry = hit.owningEntry;
            if (list != null && entry instanceof GuiEventListener eventListener) {
                // Focus as keyboard navigation would.
                Minecraft.m_91087_().m_264033_(InputType.KEYBOARD_TAB);
                // Focus goes down the chain, screen to list to row to widget; each container keeps
                // only its own focused child.
                screen.m_7522_(list);
                list.m_7522_(eventListener);
                if (entry instanceof ContainerEventHandler container) {
                    container.m_7522_(hit.widget);
                }
            } else {
                screen.m_7522_(hit.widget);
            }
        } catch (Throwable ignored) {
            // Focusing is cosmetic; the outline still points at the widget.
        }
    }
}
