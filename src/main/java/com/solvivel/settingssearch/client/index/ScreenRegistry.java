/*
 * Keeps the list of screen class names to index and decides whether an open screen counts as an
 * options screen. That list is made of the fixed vanilla names, the key binds screen when SSConfig
 * enables it, and a learned set. The learned set is read lazily from a text file in the config
 * folder on first use and is rewritten in full after each new name. learn accepts a screen only if
 * it is an OptionsSubScreen or holds a field pointing back at the options screen it came from, so
 * each sub-screen opened from a known one extends the index.
 */
package com.solvivel.settingssearch.client.index;

import com.solvivel.settingssearch.SSConfig;
import com.solvivel.settingssearch.SettingsSearch;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The screens this mod indexes: the vanilla option screens by name, optionally the key binds
 * screen, and every screen learned from the player opening it, persisted in the config folder.
 */
public final class ScreenRegistry {

    /** The vanilla option screens, always indexed. */
    private static final String[] VANILLA = {
            "net.minecraft.client.gui.screens.OptionsScreen",
            "net.minecraft.client.gui.screens.SkinCustomizationScreen",
            "net.minecraft.client.gui.screens.SoundOptionsScreen",
            "net.minecraft.client.gui.screens.VideoSettingsScreen",
            "net.minecraft.client.gui.screens.ChatOptionsScreen",
            "net.minecraft.client.gui.screens.LanguageSelectScreen",
            "net.minecraft.client.gui.screens.AccessibilityOptionsScreen",
            "net.minecraft.client.gui.screens.OnlineOptionsScreen",
            "net.minecraft.client.gui.screens.MouseSettingsScreen",
            "net.minecraft.client.gui.screens.controls.ControlsScreen",
            "net.minecraft.client.gui.screens.telemetry.TelemetryInfoScreen",
    };

    /** Indexed only when the config enables it. */
    private static final String KEY_BINDS =
            "net.minecraft.client.gui.screens.controls.KeyBindsScreen";

    /**
     * Screens from this mod's own package are never learned.
     */
    private static final String OWN_PACKAGE = "com.solvivel.settingssearch.";

    /**
     * Must be the file's first line, after trimming, for load to read any entries.
     */
    private static final String FORMAT_MARKER = "# settings-search known screens v2";

    /**
     * Insertion order is kept, so learned names are saved and listed in the order they were first
     * seen.
     */
    private static final Set<String> LEARNED = new LinkedHashSet<>();
    /**
     * Set before any read, so a missing or unreadable file is not tried again while the game runs.
     */
    private static boolean loaded;

    private ScreenRegistry() {}

    public static List<String> screenClasses() {
        load();
        // Vanilla names come first, then key binds, then learned names; the set drops a learned
        // name that repeats a fixed one.
        Set<String> all = new LinkedHashSet<>(Arrays.asList(VANILLA));
        // The config is read on every call, so toggling it takes effect on the next listing.
        if (SSConfig.INDEX_KEY_BINDS.get()) {
            all.add(KEY_BINDS);
        }
        all.addAll(LEARNED);
        return new ArrayList<>(all);
    }

    public static boolean isOptionsScreen(Screen screen) {
        if (screen == null) {
            return false;
        }
        Class<?> cls = screen.getClass();
        // Any OptionsSubScreen subclass counts without the file being loaded.
        if (OptionsSubScreen.class.isAssignableFrom(cls)) {
            return true;
        }
        load();
        String name = cls.getName();
        if (LEARNED.contains(name)) {
            return true;
        }
        for (String vanilla : VANILLA) {
            if (vanilla.equals(name)) {
                return true;
            }
        }
        // Key binds counts here even when the config leaves it out of screenClasses.
        return KEY_BINDS.equals(name);
    }

    /**
     * Records a screen that just opened as an options screen, if it is an {@link OptionsSubScreen}
     * or holds a reference back to the options screen it was opened from. Returns whether it was
     * newly added.
     */
    public static boolean learn(Screen screen, Screen cameFrom) {
        if (screen == null || !SSConfig.LEARN_SCREENS.get()) {
            return false;
        }
        Class<?> cls = screen.getClass();
        if (cls.isAnonymousClass() || cls.isLocalClass() || cls.isSynthetic()) {
            return false;
        }
        String name = cls.getName();
        if (name.startsWith(OWN_PACKAGE)) {
            return false;
        }
        // The cheap checks run before load, so the file is read only for a real candidate.
        if (!(screen instanceof OptionsSubScreen) && !returnsTo(screen, cameFrom)) {
            return false;
        }

        load();
        if (LEARNED.contains(name)) {
            return false;
        }
        for (String vanilla : VANILLA) {
            if (vanilla.equals(name)) {
                return false;
            }
        }
        if (KEY_BINDS.equals(name)) {
            return false;
        }

        LEARNED.add(name);
        // The whole file is rewritten, header first, each time a new name is added.
        save();
        return true;
    }

    /** Whether {@code screen} holds a field pointing at the options screen it was opened from. */
    private static boolean returnsTo(Screen screen, Screen cameFrom) {
        // cameFrom must itself count already, so learning spreads outward one screen at a time
        // from the vanilla and learned names.
        if (cameFrom == null || cameFrom == screen || !isOptionsScreen(cameFrom)) {
            return false;
        }
        for (Screen referenced : Reflect.valuesOfType(screen, Screen.class)) {
            // Compared by identity: the field must hold that very instance, not merely a screen of
            // the same class.
            if (referenced == cameFrom) {
                return true;
            }
        }
        return false;
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("settingssearch-known-screens.txt");
    }

    private static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;

        Path path = file();
        // A missing file leaves the learned set empty, and the first save creates the file.
        if (!Files.isRegularFile(path)) {
            return;
        }

        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);

            // A file without the current format marker is ignored; it is overwritten on the
            // next save.
            if (lines.isEmpty() || !lines.get(0).trim().equals(FORMAT_MARKER)) {
                return;
            }

            for (String line : lines) {
                String trimmed = line.trim();
                // Skips the marker and the header lines that save writes, since they all start
                // with #.
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                // A repeated line collapses into one entry in the set.
                LEARNED.add(trimmed);
            }
        } catch (IOException e) {
            SettingsSearch.LOGGER.warn("Settings Search: could not read {}", path, e);
        }
    }

    private static synchronized void save() {
        List<String> lines = new ArrayList<>();
        lines.add(FORMAT_MARKER);
        lines.add("# Options screens Settings Search has seen you open, and now indexes.");
        lines.add("# Delete a line to stop indexing that screen; delete the file to start over.");
        lines.addAll(LEARNED);
        try {
            // Called with no open options, so the file is created or truncated before being
            // written.
            Files.write(file(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A failed write is only logged; the name stays learned in memory for this session.
            SettingsSearch.LOGGER.warn("Settings Search: could not write {}", file(), e);
        }
    }
}
