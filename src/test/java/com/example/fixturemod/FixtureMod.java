/*
 * Registers a config-screen factory with Forge under the id fixture_mod. The screen it builds
 * carries one labelled button with an empty action, and ModConfigScreenTest finds that label in
 * the search under the mod's name.
 */
package com.example.fixturemod;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/** A second mod for the tests, which registers a config screen with Forge. */
@Mod("fixture_mod")
public class FixtureMod {
    public FixtureMod() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ConfigScreen(parent)));
    }

    /** The fixture's config screen: one option. */
    public static class ConfigScreen extends Screen {
        /**
         * RegistryRulesTest builds this screen once with an options parent and once with a plain
         * one, and only the first is learned.
         */
        public final Screen parent;

        public ConfigScreen(Screen parent) {
            super(Component.m_237113_("Fixture Settings"));
            this.parent = parent;
        }

        @Override
        protected void m_7856_() {
            m_142416_(Button.m_253074_(Component.m_237113_("Sparkle Particles: ON"), b -> { })
                    .m_252987_(10, 40, 150, 20).m_253136_());
        }
    }
}
