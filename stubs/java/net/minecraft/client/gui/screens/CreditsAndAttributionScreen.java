package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code CreditsAndAttributionScreen}: a plain screen, not an options
 * screen the mod knows, with three buttons that do nothing here and Done back to its parent.
 */
public class CreditsAndAttributionScreen extends Screen {
    private final Screen lastScreen;

    public CreditsAndAttributionScreen(Screen lastScreen) {
        super(Component.m_237115_("credits_and_attribution.screen.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 105;
        String[] buttons = {"credits", "attribution", "licenses"};
        for (int i = 0; i < buttons.length; i++) {
            m_142416_(Button.m_253074_(Component.m_237115_("credits_and_attribution.button." + buttons[i]), b -> { })
                    .m_252987_(x, 50 + 24 * i, 210, 20).m_253136_());
        }
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(x, 50 + 24 * 4, 210, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
