package net.minecraft.client.gui.components.events;

import java.util.List;

/**
 * Stand-in for Minecraft's {@code ContainerEventHandler}: a listener made of children. A click goes
 * to the first child that takes it, which then gets the focus; keys and characters go to the
 * focused child.
 */
public interface ContainerEventHandler extends GuiEventListener {
    /** children */
    List<? extends GuiEventListener> m_6702_();

    GuiEventListener getFocused();

    /** setFocused */
    void m_7522_(GuiEventListener listener);

    @Override
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return getFocused() != null && getFocused().m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean charTyped(char character, int modifiers) {
        return getFocused() != null && getFocused().charTyped(character, modifiers);
    }
}
