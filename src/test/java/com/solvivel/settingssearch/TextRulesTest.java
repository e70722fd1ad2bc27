/*
 * Pins the numbers TextUtil.score gives each kind of match, and the order SearchEntry.score gives
 * matches in its different fields.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvivel.settingssearch.client.index.SearchEntry;
import com.solvivel.settingssearch.client.index.TextUtil;

import org.junit.jupiter.api.Test;

/** How a query is scored against a text and against a setting's fields. */
class TextRulesTest {
    @Test
    void scoreTiers() {
        // The numbers run from 1000 for an exact match, through 792 for a prefix of the text, 596
        // for a word start inside it and 398 for a substring, down to 300 for all the words in
        // another order.
        assertEquals(1000, TextUtil.score("fov", "fov"));
        assertEquals(792, TextUtil.score("fov", "fov effects"));
        assertEquals(596, TextUtil.score("vol", "max volume"));
        assertEquals(398, TextUtil.score("lum", "volume"));
        assertEquals(300, TextUtil.score("audio music", "music and audio"));
        int subsequence = TextUtil.score("mv", "master volume");
        assertTrue(subsequence > 50 && subsequence < 200, String.valueOf(subsequence));
        assertEquals(-1, TextUtil.score("xyz", "master volume"));
        // av occurs in order in master volume yet scores -1, as mv does once 60 letters separate
        // its parts, so in-order letters alone do not make a match.
        assertEquals(-1, TextUtil.score("av", "master volume"));
        assertEquals(0, TextUtil.score("", "master volume"));
        assertEquals(-1, TextUtil.score("mv", "master " + "x".repeat(60) + " volume"));
    }

    @Test
    void nameBeatsKeyBeatsTooltipAndOwner() {
        SearchEntry entry = new SearchEntry("id", "Screen", "Owner", "Gamma", "Brightness of the world",
                "options gamma", 0);
        int name = entry.score("gamma", true);
        int key = new SearchEntry("id", "Screen", "Owner", "Light", "", "options gamma", 0).score("gamma", true);
        int tooltip = entry.score("brightness", true);
        int owner = entry.score("owner", true);
        // A hit in the name outscores the same word found only in options gamma, which outscores
        // tooltip and owner hits. Passing false leaves tooltip text unsearched.
        assertTrue(name > key && key > tooltip && tooltip > 0 && owner > 0 && key > owner);
        assertEquals(-1, entry.score("brightness", false));
    }
}
