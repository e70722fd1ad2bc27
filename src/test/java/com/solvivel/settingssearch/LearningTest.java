/*
 * Checks the known-screens file across three boots. With learning off, nothing is written. With
 * learning on, the file gets its format line and the opened screen's class. A second client
 * process on the same game dir then finds that screen in its search.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvivel.settingssearch.client.index.SearchIndex;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.CreditsAndAttributionScreen;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** A screen the player opens from an options screen is learned, saved, indexed and kept. */
class LearningTest {
    @Test
    void screenOpenedFromOptionsIsLearnedIndexedAndKeptAfterARestart() throws Exception {
        Game.start("indexing.learnOpenedScreens = false");
        Path file = Game.dir.resolve("config/settingssearch-known-screens.txt");
        // From the options screen this click opens the credits and attribution screen, whose class
        // the assertions below expect in the file.
        Game.run("options", "click 100 120");
        assertFalse(Files.exists(file));

        Game.start();
        Game.run("options", "click 100 120");
        List<String> lines = Files.readAllLines(file);
        assertEquals("# settings-search known screens v2", lines.get(0));
        assertTrue(lines.contains(CreditsAndAttributionScreen.class.getName()));
        Game.run("key escape", "key ctrl+f");
        assertEquals("Licenses", SearchIndex.search("licenses").get(0).name);

        // A separate JVM, given the same class path and game dir, shows that the file alone
        // carries the learned screen across a restart. Its commands go in on standard input, and
        // closing that stream ends the input.
        Process client = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName(), "--gameDir", Game.dir.toString())
                .redirectErrorStream(true).start();
        client.getOutputStream().write("options\nkey ctrl+f\ntype licenses\nframe\n".getBytes(StandardCharsets.UTF_8));
        client.getOutputStream().close();
        String out = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(out.contains("text \"Licenses\" at 34,62"), out);
    }
}
