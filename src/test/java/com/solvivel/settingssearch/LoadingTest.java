/*
 * Boots the client with an empty config. The file read back must hold both sections, every key
 * with its default and a comment line, and the game's key mappings must include the mod's
 * open-search bind.
 */
package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** On the client the mod writes its config and registers its key bind. */
class LoadingTest {
    @Test
    void clientLoadingWritesTheConfigAndRegistersTheKeyBind() throws Exception {
        Game.start();
        // Game.start wrote this file empty, so every value found here was written back by the mod.
        String toml = Files.readString(Game.dir.resolve("config/settingssearch-client.toml"));
        for (String option : new String[]{"[general]", "showSearchButton = true", "maxResults = 300",
                "highlightSeconds = 6", "[indexing]", "indexModConfigScreens = true", "indexKeyBinds = true",
                "learnOpenedScreens = true", "searchTooltips = true", "#Maximum number of results"}) {
            assertTrue(toml.contains(option), option);
        }
        assertTrue(Arrays.stream(Minecraft.m_91087_().f_91066_.keyMappings)
                .anyMatch(mapping -> mapping.getName().equals("key.settingssearch.open")));
    }
}
