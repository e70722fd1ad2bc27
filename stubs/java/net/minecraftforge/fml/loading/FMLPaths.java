package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for FML's {@code FMLPaths}: the game directory and the config folder inside it.
 */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private static Path gameDir = Path.of("run");
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return gameDir.resolve(relative).toAbsolutePath();
    }

    /** Sets the game directory and creates its config folder, as FML does at start-up. */
    public static void loadAbsolutePaths(Path gameDirectory) {
        gameDir = gameDirectory;
        try {
            Files.createDirectories(CONFIGDIR.get());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
