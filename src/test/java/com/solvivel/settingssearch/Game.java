package com.solvivel.settingssearch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.solvivel.settingssearch.client.index.SearchIndex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.ModLoader;

/**
 * Boots the stand-in game once per test JVM, as the stand-in client does, in a temporary game dir,
 * and drives it with the client's own commands.
 */
final class Game {
    static Path dir;

    private Game() {
    }

    /**
     * Writes the config (dotted keys such as {@code indexing.searchTooltips = false}, the rest
     * default), then boots the game, or, once booted, has it read the config again as Forge does
     * when the file is edited; leaves the world.
     */
    static void start(String... config) {
        try {
            // The directory is made once per JVM and reused, so the config and known-screens files
            // carry over between tests.
            if (dir == null) {
                dir = Files.createTempDirectory("settingssearch");
                Files.createDirectories(dir.resolve("config"));
            }
            // The whole file is replaced on each start, so any option not given goes back to its
            // default.
            Files.writeString(dir.resolve("config/settingssearch-client.toml"), String.join("\n", config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The game boots only on the first start; later starts reload the configs on the running
        // game.
        if (Minecraft.m_91087_() == null) {
            new Minecraft(dir);
        } else {
            ModLoader.loadConfigs();
            // Each test starts from a fresh index, as after a restart.
            SearchIndex.invalidate();
        }
        // Every test begins outside a world.
        run("leave");
    }

    /** Runs the commands; returns all they printed. */
    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(Main.execute(command));
        }
        return out.toString();
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }
}
