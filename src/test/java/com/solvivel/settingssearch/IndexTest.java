/*
 * Drives the game with Game.start and Game.run, then checks the index directly through
 * SearchIndex, ScreenInstantiator, ModOwners and ScreenHarvester. Each test calls Game.start
 * first, which rewrites the config and, once the game is booted, invalidates the index, so the
 * tests do not lean on one another's leftovers. The three nested screens give the instantiator a
 * fillable constructor, a static factory only, and a constructor that always throws.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvivel.settingssearch.client.index.HarvestedWidget;
import com.solvivel.settingssearch.client.index.ModOwners;
import com.solvivel.settingssearch.client.index.ScreenHarvester;
import com.solvivel.settingssearch.client.index.ScreenInstantiator;
import com.solvivel.settingssearch.client.index.SearchEntry;
import com.solvivel.settingssearch.client.index.SearchIndex;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** Building the index and searching it, and the rules both rest on. */
class IndexTest {
    /** Two constructors: one the instantiator can fill, one with more parameters it cannot. */
    public static class TwoConstructors extends Screen {
        final boolean filled;

        /**
         * Nothing the instantiator passes can fill three strings, so the test expects this
         * constructor to be passed over.
         */
        public TwoConstructors(String a, String b, String c) {
            super(Component.m_237119_());
            filled = false;
        }

        public TwoConstructors(Screen parent, Options options) {
            super(Component.m_237119_());
            filled = true;
        }
    }

    /** Only a static factory builds it. */
    public static class FactoryOnly extends Screen {
        /**
         * The constructor is private, so the static create method is the only way in; it ignores
         * the parent it is given.
         */
        private FactoryOnly() {
            super(Component.m_237119_());
        }

        static FactoryOnly create(Screen parent) {
            return new FactoryOnly();
        }
    }

    /** No way to build it. */
    public static class Unbuildable extends Screen {
        public Unbuildable() {
            super(Component.m_237119_());
            // The throw comes after the super call, so the constructor is reachable but still
            // fails, and the test expects null rather than the exception.
            throw new IllegalStateException("no");
        }
    }

    private static List<String> names(String query) {
        return SearchIndex.search(query).stream().map(e -> e.name).toList();
    }

    @Test
    void typingListsTheOptionFirstWithItsScreenAndOwnerAndCountsTheResults() {
        Game.start();
        String out = Game.run("options", "key ctrl+f", "type music", "frame");
        assertTrue(out.contains("text \"Music: 100%\" at 34,62"), out);
        assertTrue(out.contains("text \"Minecraft › Music & Sound Options\" at 34,73"), out);
        // The count is checked against the index's own result count for the same query, so only
        // the figure of 5 screens is fixed here.
        assertTrue(out.contains("\"" + names("music").size() + " results in 5 screens\""), out);
        // The empty query lists every entry, and the loop checks that buttons such as Done and the
        // key reset buttons never became entries.
        List<String> all = names("");
        for (String chrome : new String[]{"Done", "Reset Keys", "Jump – Reset"}) {
            assertFalse(all.contains(chrome), chrome);
        }
    }

    @Test
    void reindexFollowsTheIndexingOptionsAndSearchTheQueryOptions() {
        Game.start();
        Game.run("options", "key ctrl+f");
        assertTrue(names("jump").contains("Jump – Space"));
        // The name does not hold "simulates 3d", so this hit comes from the tooltip, which the
        // second half of the test turns off.
        assertEquals("Directional Audio: OFF", names("simulates 3d").get(0));
        // Restarting with these options rereads the config, and the click at 100,220 rebuilds the
        // index. After that, key binds and tooltip text are gone and results stop at 10.
        Game.start("indexing.indexKeyBinds = false", "indexing.searchTooltips = false", "general.maxResults = 10");
        Game.run("options", "key ctrl+f", "click 100 220");
        assertFalse(names("jump").contains("Jump – Space"));
        assertTrue(names("simulates 3d").isEmpty());
        assertEquals(10, names("").size());
    }

    @Test
    void emptyQueryListsAllInScreenAndNameOrderAndTiesFallBackToNames() {
        Game.start();
        List<SearchEntry> all = SearchIndex.search("");
        // With an empty query every score ties, so the list must already come back in
        // screen-title-then-name order.
        assertEquals(all.stream().sorted(Comparator.comparing((SearchEntry e) -> e.screenTitle)
                .thenComparing(e -> e.name)).toList(), all);
        // "Music: 100%" holds both words; the other sound options tie on their screen title.
        List<String> found = names("100 music");
        assertEquals("Music: 100%", found.get(0));
        // Sorting the tail by name must leave it unchanged, which shows the tie-break. The size
        // check keeps the assertion from passing on one or two hits.
        assertEquals(found.subList(1, found.size()).stream().sorted().toList(), found.subList(1, found.size()));
        assertTrue(found.size() > 3);
    }

    @Test
    void instantiatorPrefersAFillableConstructorThenAStaticFactory() {
        Game.start();
        Screen parent = new Screen(Component.m_237119_()) { };
        // Given a three-string constructor and a (Screen, Options) one, the instantiator must
        // choose the latter, the only one that sets filled.
        assertTrue(((TwoConstructors) ScreenInstantiator.instantiate(TwoConstructors.class, parent)).filled);
        assertInstanceOf(FactoryOnly.class, ScreenInstantiator.instantiate(FactoryOnly.class, parent));
        assertNull(ScreenInstantiator.instantiate(Unbuildable.class, parent));
    }

    @Test
    void ownerIsTheModWhosIdIsAPackageSegmentElseThePackage() {
        Game.start();
        // Both fixture_mod and fixturemod as a package segment map to the mod's display name. A
        // package that matches no mod is returned as the owner itself.
        assertEquals("Fixture Mod", ModOwners.guess("com.example.fixture_mod.Screen"));
        assertEquals("Fixture Mod", ModOwners.guess("com.example.fixturemod.gui.Screen"));
        assertEquals("org.other.gui", ModOwners.guess("org.other.gui.Screen"));
    }

    @Test
    void harvestJoinsRowTitleAndLabel() {
        Game.start();
        Game.run("options");
        KeyBindsScreen keyBinds = new KeyBindsScreen(Game.screen(), Minecraft.m_91087_().f_91066_);
        ScreenInstantiator.init(keyBinds);
        List<String> names = ScreenHarvester.harvest(keyBinds).stream().map(HarvestedWidget::displayName).toList();
        assertTrue(names.contains("Jump – Space"), names.toString());
        // A label equal to the row title apart from case stands alone, so Music with music gives
        // music. An empty side yields the other side, and only distinct parts are joined, as in
        // Jump – Space.
        assertEquals("music", name("Music", "music"));
        assertEquals("Off", name("", "Off"));
        assertEquals("Music", name("Music", ""));
    }

    private static String name(String rowTitle, String label) {
        return new HarvestedWidget(null, 0, Component.m_237113_(label), rowTitle, null, null, null, null).displayName();
    }
}
