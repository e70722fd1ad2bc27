package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's {@code EditBox}: a one-line text field. While focused, typed characters
 * are added at the end and Backspace removes the last one; each change is passed to the responder.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setMaxLength */
    public void m_94199_(int maxLength) {
        // Unlike the game's EditBox, which cuts a longer current value down to the new limit, this
        // stub leaves the value as it is.
        this.maxLength = maxLength;
    }

    /** setValue */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    /** setResponder */
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    private void changed() {
        if (responder != null) {
            responder.accept(value);
        }
    }

    @Override
    public boolean charTyped(char character, int modifiers) {
        // Any character is added at the end, unlike the game, which types only allowed chat
        // characters, at the cursor.
        if (!isFocused() || !f_93624_) {
            return false;
        }
        if (value.length() < maxLength) {
            value += character;
            changed();
        }
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled; the game's EditBox also takes arrows, Home, End, Delete and
        // copy and paste.
        if (!isFocused() || keyCode != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            value = value.substring(0, value.length() - 1);
            changed();
        }
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        graphics.m_280509_(x - 1, y - 1, x + m_5711_() + 1, y + m_93694_() + 1, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + m_5711_(), y + m_93694_(), 0xFF000000);
        graphics.m_280488_(font, value + (isFocused() ? "_" : ""), x + 4, y + (m_93694_() - 8) / 2, 0xE0E0E0);
    }
}
