package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Stand-in for Minecraft's {@code Minecraft}: the one client instance, holding the open screen, the
 * player while in a world, the options and the game's services. Creating it loads the mods, as the
 * game's start-up does.
 */
public class Minecraft {
    private static Minecraft instance;

    /** screen: the open screen, or null in game. */
    public Screen f_91080_;
    /** player: null outside a world. */
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final PackRepository resourcePackRepository = new PackRepository();
    private final ToastComponent toasts = new ToastComponent();
    private final SoundManager soundManager = new SoundManager();
    private final LanguageManager languageManager;
    private InputType lastInputType = InputType.NONE;

    public Minecraft(Path gameDir) {
        instance = this;
        FMLPaths.loadAbsolutePaths(gameDir);
        ModLoader.loadMods();
        // The languages are read after the mods are loaded, so that the mods' files are found.
        languageManager = new LanguageManager();
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getLanguageManager */
    public LanguageManager m_91102_() {
        return languageManager;
    }

    /** getResourcePackRepository */
    public PackRepository m_91099_() {
        return resourcePackRepository;
    }

    /** getToasts */
    public ToastComponent m_91300_() {
        return toasts;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** setLastInputType */
    public void m_264033_(InputType inputType) {
        lastInputType = inputType;
    }

    public InputType getLastInputType() {
        return lastInputType;
    }

    /**
     * setScreen: the old screen is told it was removed, then the new one is initialised at the
     * window's GUI-scaled size. A screen that sets another screen from its init wins over itself.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && screen != f_91080_) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        // A null screen stays null here; the game opens the title screen instead when no world is
        // loaded.
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
    }
}
