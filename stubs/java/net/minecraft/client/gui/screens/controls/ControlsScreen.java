package net.minecraft.client.gui.screens.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code ControlsScreen}: the way to the key binds and two plain options.
 */
public class ControlsScreen extends OptionsSubScreen {
    public ControlsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.m_237115_("controls.title"));
    }

    @Override
    protected void m_7856_() {
        int left = f_96543_ / 2 - 155;
        int right = f_96543_ / 2 + 5;
        int top = f_96544_ / 6 - 12;
        m_142416_(Button.m_253074_(Component.m_237115_("controls.keybinds"),
                b -> f_96541_.m_91152_(new KeyBindsScreen(this, options)))
                .m_252987_(left, top, 150, 20).m_253136_());
        // Sneak and Auto-Jump always show Hold and OFF here and ignore clicks, unlike the game,
        // where a click toggles the stored option.
        m_142416_(Button.m_253074_(Component.m_237110_("options.generic_value",
                        Component.m_237115_("key.sneak"), Component.m_237115_("options.key.hold")), b -> { })
                .m_252987_(left, top + 24, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237110_("options.generic_value",
                        Component.m_237115_("options.autoJump"), Component.m_237115_("options.off")), b -> { })
                .m_252987_(right, top + 24, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, top + 72, 200, 20).m_253136_());
    }
}
