package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's {@code Screen}: a titled set of widgets, rebuilt by {@link #m_7856_()} each
 * time the screen is initialised. Escape closes it.
 */
public class Screen extends AbstractContainerEventHandler implements Renderable {
    /** title */
    protected final Component f_96539_;
    /** minecraft */
    protected Minecraft f_96541_;
    /** font */
    protected Font f_96547_;
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** getTitle */
    public Component m_96636_() {
        return f_96539_;
    }

    /** init: builds the widgets; the screen's size and game are set by then. */
    protected void m_7856_() {
    }

    /** init: sizes the screen, rebuilds its widgets, then Forge posts {@code ScreenEvent.Init.Post}. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7522_(null);
        m_7856_();
        // Forge first posts a cancellable ScreenEvent.Init.Pre that skips the rebuild; this stub
        // does not.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    /** removed: called when another screen replaces this one. */
    public void m_7861_() {
    }

    /** addRenderableWidget */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    /** setInitialFocus */
    protected void m_264313_(GuiEventListener listener) {
        m_7522_(listener);
    }

    /** children */
    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    /** keyPressed: Escape closes the screen; other keys go to the focused widget. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /** render: the widgets, in the order they were added. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground */
    public void m_280273_(GuiGraphics graphics) {
        // Always a flat fill; the game draws the dirt background when no world is loaded.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }
}
