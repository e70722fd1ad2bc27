/*
 * Declares the mod's client options as a Forge config spec, built once in the static initializer
 * under two TOML sections, "general" and "indexing". Each public field is a typed handle that
 * other code reads with get(), such as SHOW_BUTTON in ClientEvents. SettingsSearch registers SPEC
 * only on the physical client, so these values are only meaningful there.
 */
package com.solvivel.settingssearch;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Options exposed in {@code config/settingssearch-client.toml}.
 */
public final class SSConfig {

    /**
     * Assigned last, after every option handle has been defined on the builder, so the spec covers
     * all of them.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SHOW_BUTTON;
    public static final ForgeConfigSpec.IntValue MAX_RESULTS;
    public static final ForgeConfigSpec.IntValue HIGHLIGHT_SECONDS;
    public static final ForgeConfigSpec.BooleanValue INDEX_MOD_CONFIGS;
    public static final ForgeConfigSpec.BooleanValue INDEX_KEY_BINDS;
    public static final ForgeConfigSpec.BooleanValue LEARN_SCREENS;
    public static final ForgeConfigSpec.BooleanValue SEARCH_TOOLTIPS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Each push must be matched by a pop before the next section; without the pop at the end
        // of this block the indexing keys would nest inside "general".
        builder.push("general");
        SHOW_BUTTON = builder.comment("Show the magnifier button in the top-right corner of every options screen.")
                .define("showSearchButton", true);
        // Default 300, and allowed values run from 10 to 5000 inclusive.
        MAX_RESULTS = builder.comment("Maximum number of results displayed for a query.")
                .defineInRange("maxResults", 300, 10, 5000);
        // Default 6 seconds, range 0 to 60, where 0 turns the highlight off.
        HIGHLIGHT_SECONDS = builder.comment("How long the found option stays highlighted after jumping to it. "
                        + "0 disables the highlight.")
                .defineInRange("highlightSeconds", 6, 0, 60);
        builder.pop();

        builder.push("indexing");
        INDEX_MOD_CONFIGS = builder.comment(
                        "Index the config screens other mods register with Forge (the 'Config' button in the mod list).",
                        "Disable this if a badly behaved mod crashes while its config screen is being indexed.")
                .define("indexModConfigScreens", true);
        INDEX_KEY_BINDS = builder.comment("Index every key bind, including those added by other mods.")
                .define("indexKeyBinds", true);
        LEARN_SCREENS = builder.comment(
                        "Remember any options screen you open so it gets indexed from then on.",
                        "This is how screens no generic discovery can reach (custom mod option menus) become searchable.")
                .define("learnOpenedScreens", true);
        SEARCH_TOOLTIPS = builder.comment("Also match the query against option tooltips/descriptions, not just their names.")
                .define("searchTooltips", true);
        builder.pop();

        // Built after the final pop, so both sections are closed and each final field has been
        // assigned exactly once.
        SPEC = builder.build();
    }

    /**
     * Static holder only; never instantiated.
     */
    private SSConfig() {
    }
}
