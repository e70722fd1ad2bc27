package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's {@code Font}: a fixed-width font, 6 px a character and 9 px a line.
 */
public class Font {
    private static final int CHAR_WIDTH = 6;

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** plainSubstrByWidth: the longest start of {@code text} that fits in {@code maxWidth}. */
    public String m_92834_(String text, int maxWidth) {
        return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / CHAR_WIDTH)));
    }
}
