package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code Button}: a widget that runs its action when clicked, drawn as a
 * grey box with its label centred.
 */
public class Button extends AbstractWidget {
    /** DEFAULT_NARRATION */
    protected static final CreateNarration f_252438_ = new CreateNarration() { };

    private final OnPress onPress;

    /**
     * The narration argument is ignored here, while the game's Button keeps it to build the
     * button's narration.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
                     CreateNarration createNarration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder */
    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        // Drawn as flat fills with a centred label, unlike the game, which draws the button's
        // texture.
        graphics.m_280509_(x, y, x + m_5711_(), y + m_93694_(), f_93623_ ? 0xFF6F6F6F : 0xFF2C2C2C);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), x + m_5711_() / 2,
                y + (m_93694_() - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    /** Stand-in for {@code Button.OnPress}. */
    public interface OnPress {
        void onPress(Button button);
    }

    /** Stand-in for {@code Button.CreateNarration}: the stand-in narrates nothing. */
    public interface CreateNarration {
    }

    /** Stand-in for {@code Button.Builder}. */
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress, f_252438_);
        }
    }
}
