/*
 * The fixture mod's config screen is indexed only while indexModConfigScreens is on. Its option is
 * then listed under the mod's display name and screen title, and choosing it opens that screen.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.fixturemod.FixtureMod;
import com.solvivel.settingssearch.client.index.SearchIndex;

import org.junit.jupiter.api.Test;

/** Another mod's config screen, registered with Forge, is indexed under that mod's name. */
class ModConfigScreenTest {
    @Test
    void otherModsConfigScreenIsIndexedUnderItsNameUnlessTurnedOff() {
        Game.start("indexing.indexModConfigScreens = false");
        Game.run("options", "key ctrl+f");
        assertTrue(SearchIndex.search("sparkle").isEmpty());

        Game.start();
        String out = Game.run("options", "key ctrl+f", "click 100 220", "click 200 35", "type sparkle", "frame");
        assertTrue(out.contains("text \"Sparkle Particles: ON\" at 34,62"), out);
        assertTrue(out.contains("text \"Fixture Mod › Fixture Settings\" at 34,73"), out);
        // Enter on the first result must build the screen through the factory the fixture mod
        // registered.
        Game.run("key enter");
        assertInstanceOf(FixtureMod.ConfigScreen.class, Game.screen());
    }
}
