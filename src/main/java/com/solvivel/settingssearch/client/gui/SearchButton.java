package com.solvivel.settingssearch.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * The magnifier button placed in the corner of options screens: a vanilla button whose label is replaced
 * by a magnifier icon drawn from fills.
 */
public class SearchButton extends Button {
    public static final int SIZE = 20;

    public SearchButton(int x, int y, OnPress onPress) {
        super(x, y, SIZE, SIZE, Component.m_237115_("gui.settingssearch.open"), onPress, f_252438_);
        m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.settingssearch.button.tooltip")));
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Suppress the vanilla label text; the icon replaces it.
        Component message = m_6035_();
        // The label is blanked only while the vanilla background is drawn, then put back, so the
        // tooltip and narration keep the real text.
        m_93666_(Component.m_237119_());
        super.m_87963_(graphics, mouseX, mouseY, partialTick);
        m_93666_(message);

        // The icon is drawn grey when the button is inactive, matching vanilla's text colours.
        int color = f_93623_ ? 0xFFFFFFFF : 0xFFA0A0A0;
        int x = m_252754_(), y = m_252907_();
        // Lens ring (open square outline) plus the handle, built from simple fills.
        graphics.m_280509_(x + 6, y + 4, x + 12, y + 5, color);
        graphics.m_280509_(x + 6, y + 11, x + 12, y + 12, color);
        graphics.m_280509_(x + 5, y + 5, x + 6, y + 11, color);
        graphics.m_280509_(x + 12, y + 5, x + 13, y + 11, color);
        graphics.m_280509_(x + 11, y + 11, x + 13, y + 13, color);
        graphics.m_280509_(x + 13, y + 13, x + 15, y + 15, color);
    }
}
