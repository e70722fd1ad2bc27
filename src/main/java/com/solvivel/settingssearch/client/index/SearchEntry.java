package com.solvivel.settingssearch.client.index;

/** One searchable setting: which screen it lives on and how to find it. */
public final class SearchEntry {
    public final String screenId;
    public final String screenTitle;
    public final String owner;
    /** Visible label as rendered, trimmed. */
    public final String name;
    /** Tooltip text. */
    public final String tooltip;
    /** Widget position in the harvested widget list of its screen. */
    public final int ordinal;

    // Pre-normalized haystacks.
    private final String haystackName;
    private final String haystackKeys;
    private final String haystackAll;

    public SearchEntry(String screenId, String screenTitle, String owner, String name, String tooltip, String translationKeys, int ordinal) {
        this.screenId = screenId;
        this.screenTitle = screenTitle;
        this.owner = owner;
        this.name = name;
        this.tooltip = tooltip;
        this.ordinal = ordinal;
        this.haystackName = TextUtil.normalize(name);
        this.haystackKeys = TextUtil.normalize(translationKeys);
        this.haystackAll = TextUtil.normalize(name + " " + screenTitle + " " + owner + " " + tooltip);
    }

    /**
     * Best score against a normalized query; zero or below means no match. Name
     * matches beat key matches beat tooltip/owner matches at equal quality.
     */
    public int score(String normalizedQuery, boolean matchTooltips) {
        int best = TextUtil.score(normalizedQuery, haystackName);
        int keyScore = TextUtil.score(normalizedQuery, haystackKeys);
        if (keyScore > 0) best = Math.max(best, keyScore / 2);
        if (matchTooltips) {
            int allScore = TextUtil.score(normalizedQuery, haystackAll);
            if (allScore > 0) best = Math.max(best, allScore / 3);
        }
        return best;
    }

    /** Dedupe key: same screen + same label = same setting. */
    public String dedupeKey() {
        return screenId + "\u0000" + haystackName;
    }
}
