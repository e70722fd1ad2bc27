package com.solvivel.settingssearch.client.gui;

import com.solvivel.settingssearch.client.index.ScreenInstantiator;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The screen the search returns to when it was opened with no screen open, i.e. from the game.
 *
 * <p>It is initialised once when prepared; the next init, when the search hands control back to it,
 * closes it so the player is back in the game.
 */
public final class ReturnToGameScreen extends Screen {
    /**
     * Set after the first init; while it is set, any later init closes the screen.
     */
    private boolean armed;

    private ReturnToGameScreen() {
        super(Component.m_237119_());
    }

    /**
     * Creates the screen and initialises it once, so that it closes itself on its next init.
     */
    public static ReturnToGameScreen prepared() {
        ReturnToGameScreen screen = new ReturnToGameScreen();
        // Initialising once here arms the screen, so that the search handing control back to it
        // triggers the second init.
        ScreenInstantiator.init(screen);
        return screen;
    }

    @Override
    protected void m_7856_() {
        // The first init only arms the screen; any later one closes it.
        if (armed && f_96541_ != null) {
            // Setting a null screen closes the menu and returns the player to the game.
            f_96541_.m_91152_(null);
        }
        armed = true;
    }
}
