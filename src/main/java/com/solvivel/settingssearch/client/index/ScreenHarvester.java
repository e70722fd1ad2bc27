/*
 * Collects the setting widgets of one screen as HarvestedWidget records, through a depth-first
 * walk that starts at harvest. visit sorts each node: a selection list goes to visitList, a widget
 * is recorded and then walked further if it is also a container, and any other container is walked
 * through visitChildren. One identity set is shared across the whole walk, so no object is handled
 * twice. Each list row supplies a RowContext that labels every widget recorded under it. Noise
 * labels are resolved once per harvest and filter out chrome buttons.
 */
package com.solvivel.settingssearch.client.index;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/**
 * Walks a live screen and pulls out every setting widget on it.
 *
 * <p>Screens can contain cycles, so visits are de-duplicated on identity and the walk is
 * limited to {@link #MAX_DEPTH} levels.
 */
public final class ScreenHarvester {

    /**
     * Checked in both visit and visitChildren. A widget that is also a container is walked at its
     * own depth, while each child of a container and each list row adds one level.
     */
    private static final int MAX_DEPTH = 12;

    /** Buttons that are screen chrome rather than settings, matched by resolved label. */
    private static final String[] NOISE_KEYS = {
            "gui.done", "gui.back", "gui.cancel", "gui.ok", "gui.proceed",
            "gui.toTitle", "gui.toMenu", "controls.reset", "controls.resetAll",
            "menu.returnToGame", "menu.returnToMenu"
    };

    private ScreenHarvester() {}

    /** Collects the setting widgets of one screen. */
    public static List<HarvestedWidget> harvest(Screen screen) {
        List<HarvestedWidget> out = new ArrayList<>();
        if (screen == null) {
            return out;
        }
        // Identity rather than equals, so two distinct widgets that compare equal are both
        // visited, and a cycle ends at its first revisit.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        // Built on every call, so matching follows the labels the keys resolve to at harvest time.
        Set<String> noise = noiseLabels();
        try {
            // Starts at depth 0 with no row context, list or entry; those are filled in only once
            // the walk enters a selection list.
            visitChildren(screen, RowContext.NONE, null, null, out, seen, noise, 0);
        } catch (Throwable ignored) {
            // A screen that will not walk keeps whatever was collected so far.
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------

    private static void visitChildren(ContainerEventHandler container, RowContext context,
                                      AbstractSelectionList<?> list, Object entry,
                                      List<HarvestedWidget> out, Set<Object> seen,
                                      Set<String> noise, int depth) {
        // visitList passes depth + 1 here without checking it, so this guard is what stops a row
        // nested past the limit.
        if (depth > MAX_DEPTH) {
            return;
        }
        List<? extends GuiEventListener> children;
        try {
            children = container.m_6702_();
        } catch (Throwable t) {
            return;
        }
        if (children == null) {
            return;
        }
        for (GuiEventListener child : children) {
            // Children inherit the row context, list and entry unchanged, so widgets inside a
            // row's sub-container still report that row.
            visit(child, context, list, entry, out, seen, noise, depth + 1);
        }
    }

    private static void visit(Object node, RowContext context, AbstractSelectionList<?> list,
                              Object entry, List<HarvestedWidget> out, Set<Object> seen,
                              Set<String> noise, int depth) {
        // seen.add both tests and marks the node in one step; it returns false for a node already
        // present, which is what breaks cycles.
        if (node == null || depth > MAX_DEPTH || !seen.add(node)) {
            return;
        }

        // This test comes before the widget test, so a selection list is never recorded itself;
        // only its rows are walked, each with its own context.
        if (node instanceof AbstractSelectionList<?> selectionList) {
            visitList(selectionList, out, seen, noise, depth);
            return;
        }

        if (node instanceof AbstractWidget widget) {
            // A widget is recorded before its children, so a container widget's ordinal precedes
            // those of its contents.
            record(widget, context, list, entry, out, noise);
            // A widget may itself be a container.
            if (widget instanceof ContainerEventHandler nested) {
                visitChildren(nested, context, list, entry, out, seen, noise, depth);
            }
            return;
        }

        // A container that is not a widget is passed through without being recorded.
        if (node instanceof ContainerEventHandler nested) {
            visitChildren(nested, context, list, entry, out, seen, noise, depth);
        }
    }

    private static void visitList(AbstractSelectionList<?> list, List<HarvestedWidget> out,
                                  Set<Object> seen, Set<String> noise, int depth) {
        List<?> entries;
        try {
            entries = list.m_6702_();
        } catch (Throwable t) {
            return;
        }
        if (entries == null) {
            return;
        }

        for (Object entry : entries) {
            // The shared identity set also keeps a row that appears in two lists from being walked
            // twice.
            if (entry == null || !seen.add(entry)) {
                continue;
            }

            // Computed before the row's children are walked, so every widget under this row shares
            // its title and keys.
            RowContext context = rowContext(entry);

            if (entry instanceof ContainerEventHandler nested) {
                // The size before and after shows whether this row's children added anything.
                int before = out.size();
                visitChildren(nested, context, list, entry, out, seen, noise, depth + 1);
                // For example, a row whose children add two widgets moves out.size() from 5 to 7
                // and skips the field scan; a row that adds none leaves it at 5 and falls through
                // to the scan.
                if (out.size() != before) {
                    continue;
                }
            }
            // Rows that yielded nothing through their children may still hold their controls
            // as plain fields.
            for (AbstractWidget widget : Reflect.valuesOfType(entry, AbstractWidget.class)) {
                // Guards against a widget field that was already visited through a child list or
                // another row.
                if (seen.add(widget)) {
                    record(widget, context, list, entry, out, noise);
                }
            }
        }
    }

    private static void record(AbstractWidget widget, RowContext context,
                               AbstractSelectionList<?> list, Object entry,
                               List<HarvestedWidget> out, Set<String> noise) {
        Component message;
        try {
            message = widget.m_6035_();
        } catch (Throwable t) {
            // A widget whose message cannot be read gets an empty component, so it is kept only if
            // its row has a title.
            message = Component.m_237119_();
        }

        String plain = TextUtil.plain(message).trim();
        // The whole trimmed label is lowercased and compared with noiseLabels, whose entries were
        // lowercased when the set was built.
        if (noise.contains(plain.toLowerCase(Locale.ROOT))) {
            return;
        }
        // A widget is kept when either its own label or its row title is non-empty; with an empty
        // label, displayName falls back to the row title.
        if (plain.isEmpty() && context.title().isEmpty()) {
            return;
        }

        // Widget keys come first, then row keys; trim drops the joining space when one side is
        // empty, so "a.b" and "" give "a.b".
        String keys = (TextUtil.translationKeys(message) + " " + context.keys()).trim();
        // out.size() before the add becomes the ordinal, so ordinals run 0, 1, 2 in record order
        // with no gaps even when widgets are skipped.
        out.add(new HarvestedWidget(widget, out.size(), message, context.title(), tooltipText(widget),
                keys, list, entry));
    }

    // ---------------------------------------------------------------------------------------
    // Owning row context
    // ---------------------------------------------------------------------------------------

    private record RowContext(String title, String keys) {
        /**
         * The shared empty context for widgets outside any list row.
         */
        static final RowContext NONE = new RowContext("", "");
    }

    /** The first non-empty label among an entry's own components, used as row context. */
    private static RowContext rowContext(Object entry) {
        // Fields come from Reflect in own-class-then-superclass order, so a label declared on the
        // subclass wins over an inherited one.
        for (Component c : Reflect.valuesOfType(entry, Component.class)) {
            String title = TextUtil.plain(c).trim();
            if (!title.isEmpty()) {
                return new RowContext(title, TextUtil.translationKeys(c));
            }
        }
        return RowContext.NONE;
    }

    // ---------------------------------------------------------------------------------------
    // Tooltip text
    // ---------------------------------------------------------------------------------------

    public static String tooltipText(AbstractWidget widget) {
        StringBuilder sb = new StringBuilder();
        // Every Tooltip field of the widget, then every Component field of each tooltip, is joined
        // with single spaces; empty parts are dropped, so no doubled spaces appear.
        for (Tooltip tooltip : Reflect.valuesOfType(widget, Tooltip.class)) {
            for (Component c : Reflect.valuesOfType(tooltip, Component.class)) {
                String s = TextUtil.plain(c).trim();
                if (!s.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }

    private static Set<String> noiseLabels() {
        Set<String> set = new HashSet<>();
        for (String key : NOISE_KEYS) {
            try {
                // Each key is resolved through I18n and lowercased, so the matching follows the
                // active language.
                set.add(I18n.m_118938_(key).toLowerCase(Locale.ROOT));
            } catch (Throwable ignored) {
                // A key that cannot be resolved just cannot match.
            }
        }
        return set;
    }
}
