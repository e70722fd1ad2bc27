package com.mojang.blaze3d.platform;

/**
 * Stand-in for Minecraft's {@code Window}: no window is opened; it only answers with the GUI-scaled
 * size of an 854 x 480 window at GUI scale 2.
 */
public final class Window {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private static final int GUI_SCALE = 2;

    /** getGuiScaledWidth */
    public int m_85445_() {
        // Always 427 (854 / 2), unlike Minecraft's, which follows the window.
        return WIDTH / GUI_SCALE;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return HEIGHT / GUI_SCALE;
    }
}
