/*
 * Before the tests, seeds the known-screens file with a class name but no format line. Such a file
 * must be ignored on load and replaced on the next save. The second test checks which screens
 * learn refuses: those in the mod's own package, anonymous classes, and screens whose parent is
 * not an options screen.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fixturemod.FixtureMod;
import com.example.fixturemod.FlakyScreen;
import com.solvivel.settingssearch.client.index.ScreenRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Which screens are learned, and how the known-screens file is read. */
class RegistryRulesTest {
    private static Path file;

    /** A screen in the mod's own package. */
    static class OwnScreen extends OptionsSubScreen {
        OwnScreen(Screen lastScreen) {
            super(lastScreen, Minecraft.m_91087_().f_91066_, Component.m_237113_("Own"));
        }
    }

    /**
     * Runs once before both tests. Game.start boots the game if no earlier class has, so the game
     * dir exists and the file is in place before each test's own Game.start.
     */
    @BeforeAll
    static void writeAFileWithoutTheFormatLine() throws Exception {
        Game.start();
        file = Game.dir.resolve("config/settingssearch-known-screens.txt");
        Files.writeString(file, FlakyScreen.class.getName() + "\n");
    }

    @Test
    void fileWithoutTheFormatLineIsIgnoredAndRewrittenOnTheNextSave() throws Exception {
        Game.start();
        assertFalse(ScreenRegistry.screenClasses().contains(FlakyScreen.class.getName()));
        // Opening a screen from the options screen causes a save, which must write the format line
        // and drop the stale entry.
        Game.run("options", "click 100 120");
        List<String> lines = Files.readAllLines(file);
        assertEquals("# settings-search known screens v2", lines.get(0));
        assertFalse(lines.contains(FlakyScreen.class.getName()));
    }

    @Test
    void ownAnonymousAndUnparentedScreensAreNotLearned() {
        Game.start();
        Game.run("options");
        Screen options = Game.screen();
        assertFalse(ScreenRegistry.learn(new OwnScreen(options), options));
        assertFalse(ScreenRegistry.learn(new OptionsSubScreen(options, Minecraft.m_91087_().f_91066_,
                Component.m_237113_("Anonymous")) { }, options));
        Screen plain = new Screen(Component.m_237113_("Plain")) { };
        // The same fixture screen is refused under a plain parent and accepted under the options
        // screen, so the parent alone decides here.
        assertFalse(ScreenRegistry.learn(new FixtureMod.ConfigScreen(plain), plain));
        assertTrue(ScreenRegistry.learn(new FixtureMod.ConfigScreen(options), options));
    }
}
