/*
 * Covers the ways into the search (the magnifier button, Ctrl+F and the mod's key bind in the
 * world) and the jump out to a result's screen with a timed outline. Frames are checked as text:
 * MAGNIFIER matches the button's fill and OUTLINE the outline colour. Tests set FlakyScreen.broken
 * around single commands so that a result's screen fails to build.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fixturemod.FlakyScreen;
import com.solvivel.settingssearch.client.gui.ResultList;
import com.solvivel.settingssearch.client.gui.SearchScreen;
import com.solvivel.settingssearch.client.index.SearchIndex;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** The button, Ctrl+F, the key bind in game, and jumping to a result with its highlight. */
class ScreenJobsTest {
    /**
     * The fill for the magnifier is a 20-pixel square from 403,4 to 423,24, close to the right
     * edge of the 427-wide scaled screen.
     */
    private static final String MAGNIFIER = "fill 403,4 to 423,24";
    private static final String OUTLINE = "FFDD44";

    /** An options screen with a button under the magnifier, counting its presses. */
    static class CornerScreen extends OptionsSubScreen {
        int presses;

        CornerScreen() {
            super(null, Minecraft.m_91087_().f_91066_, Component.m_237113_("Corner"));
        }

        @Override
        protected void m_7856_() {
            // The button spans 400 to 427 across and 0 to 30 down, so it covers the magnifier. The
            // test expects presses to stay 0 while the search opens.
            m_142416_(Button.m_253074_(Component.m_237113_("Corner"), b -> presses++)
                    .m_252987_(400, 0, 27, 30).m_253136_());
        }
    }

    @Test
    void magnifierOpensTheSearchOverOptionsScreensOnly() {
        Game.start();
        assertTrue(Game.run("options", "frame").contains(MAGNIFIER));
        Screen options = Game.screen();
        // With the extra argument 1 the screen stays the same, while the plain click below opens
        // the search.
        Game.run("click 410 10 1");
        assertSame(options, Game.screen());
        Game.run("click 410 10");
        assertInstanceOf(SearchScreen.class, Game.screen());
        Game.run("key escape");
        assertSame(options, Game.screen());

        CornerScreen corner = new CornerScreen();
        Minecraft.m_91087_().m_91152_(corner);
        Game.run("click 410 10");
        assertInstanceOf(SearchScreen.class, Game.screen());
        assertEquals(0, corner.presses);

        Screen plain = new Screen(Component.m_237113_("Plain")) { };
        Minecraft.m_91087_().m_91152_(plain);
        // A screen that is not an options screen draws no magnifier and keeps the click.
        assertFalse(Game.run("click 410 10", "frame").contains(MAGNIFIER));
        assertSame(plain, Game.screen());

        Game.start("general.showSearchButton = false");
        assertFalse(Game.run("options", "click 410 10", "frame").contains(MAGNIFIER));
        assertInstanceOf(net.minecraft.client.gui.screens.OptionsScreen.class, Game.screen());
    }

    @Test
    void ctrlFOpensTheSearchOnAnOptionsScreen() {
        Game.start();
        // A bare f leaves the options screen open, and only Ctrl+F opens the search.
        Game.run("options", "key f");
        assertInstanceOf(net.minecraft.client.gui.screens.OptionsScreen.class, Game.screen());
        Game.run("key ctrl+f");
        assertInstanceOf(SearchScreen.class, Game.screen());
    }

    @Test
    void boundKeyOpensTheSearchInGameAndEscapeReturnsToIt() {
        Game.start();
        Game.run("options", "key ctrl+f", "type open settings", "key enter");
        assertInstanceOf(KeyBindsScreen.class, Game.screen());
        String frame = Game.run("frame");
        // The jump scrolled the list so that the mod's row shows, outlined.
        assertTrue(frame.contains("text \"Open Settings Search\"") && frame.contains(OUTLINE), frame);
        // The click and the first g set the mod's bind to G, and in the world the second g opens
        // the search.
        Game.run("click 250 195", "key g", "world", "key g");
        assertInstanceOf(SearchScreen.class, Game.screen());
        Game.run("key escape");
        assertNull(Game.screen());
        assertNotNull(Minecraft.m_91087_().f_91074_);
    }

    @Test
    void enterOpensTheResultsScreenFocusedAndHighlightedForAWhile() {
        Game.start();
        Game.run("options");
        Screen options = Game.screen();
        Game.run("key ctrl+f", "type music", "key enter");
        Screen sound = Game.screen();
        assertEquals("Music & Sound Options", sound.m_96636_().getString());
        // Focus runs from screen to list to row to widget, and the jump must have focused the
        // Music widget inside its row.
        ContainerEventHandler list = (ContainerEventHandler) sound.getFocused();
        ContainerEventHandler row = (ContainerEventHandler) list.getFocused();
        assertEquals("Music: 100%", ((AbstractWidget) row.getFocused()).m_6035_().getString());
        assertTrue(Game.run("frame").contains(OUTLINE));
        // The outline lasts the default 6 seconds, or 120 ticks at 20 ticks a second. It is still
        // drawn after 110 ticks and gone after 130.
        assertTrue(Game.run("tick 110", "frame").contains(OUTLINE));
        assertFalse(Game.run("tick 20", "frame").contains(OUTLINE));
        Game.run("key escape");
        // Escape goes back to the options screen the search was opened over, not to the search.
        assertSame(options, Game.screen());

        Game.start("general.highlightSeconds = 0");
        assertFalse(Game.run("options", "key ctrl+f", "type music", "key enter", "frame").contains(OUTLINE));
    }

    @Test
    void aScreenChangeEndsTheHighlight() {
        Game.start();
        Game.run("options", "key ctrl+f", "type music", "key enter");
        Screen sound = Game.screen();
        Game.run("key escape");
        // Putting the same sound screen back after leaving it must not bring the outline back.
        Minecraft.m_91087_().m_91152_(sound);
        assertFalse(Game.run("frame").contains(OUTLINE));
    }

    @Test
    void aResultWhoseScreenCannotBeBuiltLeavesTheSearchOpen() {
        Game.start();
        Game.run("options");
        Minecraft.m_91087_().m_91152_(new FlakyScreen(Game.screen(), Minecraft.m_91087_().f_91066_));
        // FlakyScreen is opened once from the options screen so that it is learned and wobble can
        // be found.
        Game.run("key escape", "key ctrl+f", "type wobble");
        // broken is reset right after each command, so later steps and tests can build the screen
        // again.
        FlakyScreen.broken = true;
        String out = Game.run("key enter", "frame");
        FlakyScreen.broken = false;
        assertInstanceOf(SearchScreen.class, Game.screen());
        assertTrue(out.contains("That screen can't be opened right now"), out);
        // Rebuilt while the screen cannot be built, the index skips it.
        FlakyScreen.broken = true;
        Game.run("click 100 220");
        FlakyScreen.broken = false;
        assertTrue(SearchIndex.search("wobble").isEmpty());
        // At least five screens stay indexed, so only the failing screen is dropped from the
        // rebuild.
        assertTrue(SearchIndex.screenCount() >= 5);
    }

    @Test
    void upAndDownWrapAroundTheResults() {
        Game.start();
        Game.run("options", "key ctrl+f", "type music");
        ResultList results = (ResultList) Game.screen().m_6702_().stream()
                .filter(ResultList.class::isInstance).findFirst().orElseThrow();
        List<ResultList.Row> rows = results.m_6702_();
        assertTrue(rows.size() > 2);
        Game.run("key up");
        // Up from the start wraps to the last row, and Down from there wraps back to the first.
        assertSame(rows.get(rows.size() - 1), results.m_93511_());
        Game.run("key down");
        assertSame(rows.get(0), results.m_93511_());
    }
}
