package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code SoundOptionsScreen}: an options list of volumes and one option with a
 * tooltip; the options are plain buttons that show their value and do nothing.
 */
public class SoundOptionsScreen extends OptionsSubScreen {
    public SoundOptionsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.m_237115_("options.sounds.title"));
    }

    @Override
    protected void m_7856_() {
        OptionsList list = new OptionsList(f_96541_, f_96543_, f_96544_, 32, f_96544_ - 32, 25);
        list.addSmall(volume("master", 310));
        list.addSmall(volume("music", 150), volume("record", 150));
        list.addSmall(volume("weather", 150), volume("block", 150));
        list.addSmall(volume("hostile", 150), volume("neutral", 150));
        Button directional = option(Component.m_237110_("options.generic_value",
                Component.m_237115_("options.directionalAudio"), Component.m_237115_("options.off")), 310);
        directional.m_257544_(Tooltip.m_257550_(Component.m_237115_("options.directionalAudio.off.tooltip")));
        list.addSmall(directional);
        m_142416_(list);
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, f_96544_ - 27, 200, 20).m_253136_());
    }

    private static Button volume(String category, int width) {
        // Every volume shows 100% here, whatever the option holds, unlike the game, where each
        // volume is a slider that shows and sets its stored value.
        return option(Component.m_237110_("options.percent_value",
                Component.m_237115_("soundCategory." + category), 100), width);
    }

    private static Button option(Component label, int width) {
        return Button.m_253074_(label, b -> { }).m_252987_(0, 0, width, 20).m_253136_();
    }
}
