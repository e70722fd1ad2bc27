package com.solvivel.settingssearch;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** On a dedicated server the mod is constructed but registers no config and no client listener. */
class ServerLoadingTest {
    @Test
    void serverLoadingRegistersNoConfigAndNoClientListener(@TempDir Path dir) {
        // Set before loading so the mod sees a dedicated server; the static stays set after this
        // test.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // Paths point at the temp dir, so any config written would show up there.
        FMLPaths.loadAbsolutePaths(dir);
        ModLoader.loadMods();
        // The mod is still constructed on a server.
        assertTrue(ModList.get().getModContainerById(SettingsSearch.MOD_ID).isPresent());
        assertFalse(Files.exists(dir.resolve("config/settingssearch-client.toml")));
        // There is no game on a server: a client listener would fail on these.
        assertDoesNotThrow(() -> MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_KEY_G, 0, GLFW.GLFW_PRESS, 0)));
        assertDoesNotThrow(() -> MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)));
    }
}
