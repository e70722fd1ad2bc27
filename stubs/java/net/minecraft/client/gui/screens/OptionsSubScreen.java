package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code OptionsSubScreen}: an options screen opened from another one;
 * Escape and Done go back to that screen.
 */
public class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    /**
     * Options are not saved when the screen is removed, unlike the game.
     */
    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
