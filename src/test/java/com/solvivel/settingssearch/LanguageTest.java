/*
 * Searches once in English, switches to German with the lang command, and searches again, so both
 * the result's name and its screen title must come back translated rather than kept from the
 * earlier index.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** After a language change the index is rebuilt in the new language. */
class LanguageTest {
    @Test
    void nextSearchAfterALanguageChangeShowsTheNewNames() {
        Game.start();
        assertTrue(Game.run("options", "key ctrl+f", "type music", "frame").contains("text \"Music: 100%\""));
        String out = Game.run("key escape", "lang de_de", "key ctrl+f", "type musik", "frame");
        assertTrue(out.contains("text \"Musik: 100%\" at 34,62"), out);
        assertTrue(out.contains("Minecraft › Musik- und Geräuschoptionen"), out);
    }
}
