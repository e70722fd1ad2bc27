package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.controls.ControlsScreen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code OptionsScreen}: two plain options, the buttons that open the other
 * stand-in option screens, and Done, which goes back to the screen it was opened from.
 */
public class OptionsScreen extends Screen {
    private final Screen lastScreen;
    private final Options options;

    public OptionsScreen(Screen lastScreen, Options options) {
        super(Component.m_237115_("options.title"));
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void m_7856_() {
        int left = f_96543_ / 2 - 155;
        int right = f_96543_ / 2 + 5;
        int top = f_96544_ / 6;
        // The FOV and difficulty buttons are fixed labels whose presses do nothing; in the game
        // they are a slider and a cycling button that change the options.
        m_142416_(Button.m_253074_(Component.m_237110_("options.generic_value",
                Component.m_237115_("options.fov"), 70), b -> { }).m_252987_(left, top, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237110_("options.generic_value",
                        Component.m_237115_("options.difficulty"), Component.m_237115_("options.difficulty.normal")),
                b -> { }).m_252987_(right, top, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("options.sounds"),
                b -> f_96541_.m_91152_(new SoundOptionsScreen(this, options)))
                .m_252987_(left, top + 48, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("options.controls"),
                b -> f_96541_.m_91152_(new ControlsScreen(this, options)))
                .m_252987_(right, top + 48, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("options.credits_and_attribution"),
                b -> f_96541_.m_91152_(new CreditsAndAttributionScreen(this)))
                .m_252987_(left, top + 72, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, top + 144, 200, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
