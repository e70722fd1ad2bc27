package com.solvivel.settingssearch.client.index;

import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * One widget found while scanning a screen, with its label, row context, tooltip and owning list.
 */
public final class HarvestedWidget {

    /** The live widget. */
    public final AbstractWidget widget;

    /** Visit order within the screen. */
    public final int ordinal;

    /** The widget's displayed label, as a component so the translation key survives. */
    public final Component label;

    /** Plain text of the owning row's label, or empty. */
    public final String context;

    /** Concatenated tooltip text, may be empty. */
    public final String tooltip;

    /** Space separated translation keys, may be empty. */
    public final String keys;

    /** The owning list. May be null. */
    public final AbstractSelectionList<?> owningList;

    /** The owning list entry, paired with {@link #owningList}. May be null. */
    public final Object owningEntry;

    public HarvestedWidget(AbstractWidget widget, int ordinal, Component label, String context,
                           String tooltip, String keys, AbstractSelectionList<?> owningList,
                           Object owningEntry) {
        this.widget = widget;
        this.ordinal = ordinal;
        this.label = label;
        // Null context, tooltip and keys become empty strings, so readers test isEmpty and never
        // null; label, owningList and owningEntry are kept as given.
        this.context = context == null ? "" : context;
        this.tooltip = tooltip == null ? "" : tooltip;
        this.keys = keys == null ? "" : keys;
        this.owningList = owningList;
        this.owningEntry = owningEntry;
    }

    /**
     * A single "Context – Label" string for this widget; just the label when the context is
     * empty or the same, just the context when the label is empty.
     */
    public String displayName() {
        // The context is compared against the trimmed plain label, so "Volume" and "volume"
        // collapse to one name. Example: context "Music", label "Off" gives "Music – Off".
        String own = TextUtil.plain(label).trim();
        if (own.isEmpty()) {
            return context;
        }
        if (context.isEmpty() || context.equalsIgnoreCase(own)) {
            return own;
        }
        // The separator is an en dash with a space on each side.
        return context + " \u2013 " + own;
    }
}
