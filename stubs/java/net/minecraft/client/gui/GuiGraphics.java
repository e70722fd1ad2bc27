package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code GuiGraphics}: nothing is drawn on a window; each fill, text and
 * outline of a frame is recorded, with its coordinates and colour, so the frame can be printed.
 */
public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    /** What this frame drew, one line a call, in drawing order. */
    public List<String> drawn() {
        return drawn;
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", Math.min(x1, x2), Math.min(y1, y2),
                Math.max(x1, x2), Math.max(y1, y2), color));
    }

    /** drawString: returns the x just after the text. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color & 0xFFFFFF));
        return x + font.width(text);
    }

    /** drawString */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280488_(font, text.getString(), x, y, color);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        m_280488_(font, s, centerX - font.width(s) / 2, y, color);
    }

    /** renderOutline */
    public void m_280637_(int x, int y, int width, int height, int color) {
        drawn.add(String.format("outline %d,%d size %dx%d #%08X", x, y, width, height, color));
    }
}
