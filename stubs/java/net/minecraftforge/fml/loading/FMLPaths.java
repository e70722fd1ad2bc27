package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for FML's {@code FMLPaths}: the config folder inside the game directory, the one path the
 * mod asks for.
 */
public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("run");

    public Path get() {
        return gameDir.resolve("config").toAbsolutePath();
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
