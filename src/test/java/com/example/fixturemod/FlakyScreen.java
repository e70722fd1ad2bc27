package com.example.fixturemod;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** An options screen outside the mod's package, so it can be learned, that can be made to fail when built. */
public class FlakyScreen extends OptionsSubScreen {
    /**
     * Static, so a test that sets it must reset it at once; while true, every build of this screen
     * throws.
     */
    public static boolean broken;

    public FlakyScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.m_237113_("Flaky"));
        // Throwing in the constructor makes the screen fail both when opened from a result and
        // when built for the index.
        if (broken) {
            throw new IllegalStateException("broken");
        }
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Wobble Mode: ON"), b -> { }).m_252987_(10, 40, 150, 20).m_253136_());
    }
}
