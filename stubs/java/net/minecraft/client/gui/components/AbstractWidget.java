package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code AbstractWidget}: a box with a label that draws itself when visible
 * and takes a left click inside it while active.
 */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    private int x;
    private int y;
    private final int width;
    private final int height;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;
    /** active */
    public boolean f_93623_ = true;
    /** visible */
    public boolean f_93624_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    /** setX */
    public void m_252865_(int x) {
        this.x = x;
    }

    /** setY */
    public void m_253211_(int y) {
        this.y = y;
    }

    /** getWidth */
    public int m_5711_() {
        return width;
    }

    /** getHeight */
    public int m_93694_() {
        return height;
    }

    /** setTooltip: the text shown while hovering; the stand-in keeps it without showing it. */
    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public boolean isFocused() {
        return focused;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No hover state is kept here; the game updates isHovered each frame before calling
        // renderWidget.
        if (f_93624_) {
            m_87963_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderWidget */
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /** isMouseOver */
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** playDownSound */
    public void m_7435_(SoundManager soundManager) {
        soundManager.play("ui.button.click");
    }

    /** mouseClicked: a left click inside an active, visible widget clicks it, with the click sound. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_5953_(mouseX, mouseY)) {
            return false;
        }
        m_7435_(Minecraft.m_91087_().m_91106_());
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {
    }
}
