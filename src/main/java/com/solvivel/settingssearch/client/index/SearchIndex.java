package com.solvivel.settingssearch.client.index;

import com.solvivel.settingssearch.SSConfig;
import com.solvivel.settingssearch.SettingsSearch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * The index: an in-memory list of {@link SearchEntry} built by instantiating
 * every known screen off-screen and walking its widget tree (including inside
 * scroll lists).
 *
 * <p>Built lazily on first search and invalidable. Screens are created with a
 * blank, empty-titled crawl parent.
 */
public final class SearchIndex {
    private static final int MAX_NAME_LENGTH = 80;

    /**
     * Never mutated after publish; rebuild() builds a fresh list and swaps this reference, so
     * search() iterates a complete list.
     */
    private static List<SearchEntry> entries = new ArrayList<>();
    private static Screen crawlParent;
    private static boolean built;
    private static boolean indexing;
    private static int screensIndexed;

    private SearchIndex() {}

    public static boolean isIndexing() {
        return indexing;
    }

    public static int screenCount() {
        return screensIndexed;
    }

    /** Drop the index; the next search rebuilds it. */
    public static void invalidate() {
        built = false;
    }

    public static void ensureBuilt() {
        if (!built && !indexing) rebuild();
    }

    /** Rebuild the whole index now (synchronous). */
    public static synchronized void rebuild() {
        // Guards re-entry: creating or initialising a crawled screen may call back into search,
        // which would otherwise restart the crawl mid-way.
        if (indexing) return;
        indexing = true;
        long t0 = System.nanoTime();

        List<SearchEntry> newEntries = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        int screens = 0;

        // Crawling may change the current screen as a side effect, so the screen open now is
        // remembered and restored in the finally block.
        Minecraft mc = Minecraft.m_91087_();
        Screen savedScreen = mc.f_91080_;
        try {
            for (String cls : ScreenRegistry.screenClasses()) {
                if (indexScreen(ScreenSource.ofClass(cls), newEntries, seen)) screens++;
            }
            if (SSConfig.INDEX_MOD_CONFIGS.get()) {
                for (String modId : modsWithConfigScreens()) {
                    if (indexScreen(ScreenSource.ofModConfig(modId), newEntries, seen)) screens++;
                }
            }
        } finally {
            // Runs in finally so a failing crawl still publishes what it gathered, marks the index
            // built and clears the indexing flag; otherwise every later search would retry or stay
            // blocked.
            newEntries.sort(Comparator.comparing((SearchEntry e) -> e.screenTitle).thenComparing(e -> e.name));
            // Publish by swapping the reference; search() reads the reference.
            entries = newEntries;
            screensIndexed = screens;
            built = true;
            indexing = false;
            // Make sure we are still on the screen we started on.
            if (mc.f_91080_ != savedScreen) {
                mc.m_91152_(savedScreen);
            }
        }
        long ms = (System.nanoTime() - t0) / 1_000_000L;
        SettingsSearch.LOGGER.info("Settings Search: indexed {} settings across {} screens in {} ms",
                entries.size(), screens, ms);
    }

    private static Screen crawlParent() {
        // Created once and reused as the parent for every crawled screen; it is re-initialised on
        // each call.
        if (crawlParent == null) {
            crawlParent = new Screen(Component.m_237119_()) {
                @Override
                protected void m_7856_() {
                    // Intentionally empty: we only want a valid shape.
                }
            };
        }
        ScreenInstantiator.init(crawlParent);
        return crawlParent;
    }

    /** Build one screen off-screen, harvest it, discard it. True if it had any entries. */
    private static boolean indexScreen(ScreenSource source, List<SearchEntry> newEntries, Set<String> seen) {
        Screen screen;
        try {
            screen = source.create(crawlParent());
            // A null screen, a failed init or any throwable skips only this source, so one broken
            // screen cannot stop the crawl.
            if (screen == null) return false;
            if (!ScreenInstantiator.init(screen)) return false;
        } catch (Throwable t) {
            SettingsSearch.LOGGER.debug("Settings Search: skipping {}", source.id(), t);
            return false;
        }

        String title;
        try {
            title = TextUtil.plain(screen.m_96636_()).trim();
        } catch (Throwable t) {
            title = "";
        }
        // An empty or unreadable title falls back to the owner, so results still show a heading.
        if (title.isEmpty()) title = source.owner();
        String owner = source.owner();

        int added = 0;
        for (HarvestedWidget hw : ScreenHarvester.harvest(screen)) {
            String name = hw.displayName().trim();
            // Blank labels and labels over 80 characters are dropped, as they are unlikely to be
            // setting names.
            if (name.isEmpty() || name.length() > MAX_NAME_LENGTH) continue;
            SearchEntry entry = new SearchEntry(source.id(), title, owner, name, hw.tooltip, hw.keys, hw.ordinal);
            // The first entry with a given screen id and normalized label wins; later duplicates
            // are skipped and do not count toward added.
            if (seen.add(entry.dedupeKey())) {
                newEntries.add(entry);
                added++;
            }
        }
        try {
            screen.m_7861_();
        } catch (Throwable ignored) {
            // Screens with side effects on removal must not kill the crawl.
        }
        return added > 0;
    }

    /** Mods that register a config screen factory (best-effort enumeration). */
    private static List<String> modsWithConfigScreens() {
        List<String> out = new ArrayList<>();
        try {
            for (IModInfo mod : ModList.get().getMods()) {
                String id = mod.getModId();
                // Skipped because their screens come from the screen registry loop, not from mod
                // config factories.
                if (id.equals("minecraft") || id.equals("forge")) continue;
                Optional<? extends ModContainer> container = ModList.get().getModContainerById(id);
                if (container.isEmpty()) continue;
                if (ScreenSource.configFactory(container.get()) != null) out.add(id);
            }
        } catch (Throwable t) {
            SettingsSearch.LOGGER.debug("Settings Search: could not enumerate mod config screens", t);
        }
        return out;
    }

    /**
     * Ranked search. Empty query returns the whole index (up to the cap), in
     * screen/name order.
     */
    public static List<SearchEntry> search(String rawQuery) {
        ensureBuilt();
        String query = TextUtil.normalize(rawQuery);
        int cap = SSConfig.MAX_RESULTS.get();
        if (query.isEmpty()) {
            // Copies, so callers may modify the result without touching the published index.
            return entries.size() <= cap ? new ArrayList<>(entries) : new ArrayList<>(entries.subList(0, cap));
        }
        boolean tooltips = SSConfig.SEARCH_TOOLTIPS.get();
        List<Scored> scored = new ArrayList<>();
        for (SearchEntry entry : entries) {
            int s = entry.score(query, tooltips);
            if (s > 0) scored.add(new Scored(entry, s));
        }
        // Highest score first; ties fall back to name order.
        scored.sort(Comparator.comparingInt((Scored sc) -> -sc.score).thenComparing(sc -> sc.entry.name));
        List<SearchEntry> out = new ArrayList<>(Math.min(cap, scored.size()));
        for (Scored sc : scored) {
            if (out.size() >= cap) break;
            out.add(sc.entry);
        }
        return out;
    }

    private record Scored(SearchEntry entry, int score) {}
}
