package com.solvivel.settingssearch.client.nav;

import com.solvivel.settingssearch.SSConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.Mth;

/**
 * Fading gold outline around the navigated-to widget, so after a screen opens
 * the eye lands on the setting.
 */
public final class Highlighter {
    private static Screen screen;
    private static AbstractWidget widget;
    private static int ticksLeft;

    private Highlighter() {}

    public static void set(Screen targetScreen, AbstractWidget targetWidget) {
        int seconds = SSConfig.HIGHLIGHT_SECONDS.get();
        if (seconds <= 0 || targetWidget == null) {
            clear();
            return;
        }
        screen = targetScreen;
        widget = targetWidget;
        // Stored as ticks, at 20 per second.
        ticksLeft = seconds * 20;
    }

    public static void clear() {
        screen = null;
        widget = null;
        ticksLeft = 0;
    }

    public static void tick(Screen current) {
        if (widget == null) return;
        // Any screen change ends the highlight, so it never shows on an unrelated screen that
        // reuses the widget.
        if (current != screen || ticksLeft-- <= 0) clear();
    }

    public static void render(Screen current, GuiGraphics graphics) {
        AbstractWidget w = widget;
        if (w == null || current != screen || !w.f_93624_) return;
        // Fully opaque until the last 20 ticks, then fades to zero over that final second.
        float fade = Mth.m_14036_(ticksLeft / 20.0f, 0f, 1f);
        // Soft pulse so it reads as "look here" rather than a hover artifact.
        float pulse = 0.55f + 0.45f * Mth.m_14031_((ticksLeft % 40) / 40.0f * (float) (Math.PI * 2));
        int alpha = (int) (255 * fade * pulse);
        int color = (alpha << 24) | 0xFFDD44;
        int x = w.m_252754_() - 2;
        int y = w.m_252907_() - 2;
        int width = w.m_5711_() + 4;
        int height = w.m_93694_() + 4;
        // Outline plus a fainter outer one.
        graphics.m_280637_(x, y, width, height, color);
        // The outer ring is a third as opaque as the inner one.
        graphics.m_280637_(x - 1, y - 1, width + 2, height + 2, ((alpha / 3) << 24) | 0xFFDD44);
    }
}
