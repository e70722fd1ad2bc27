package net.minecraft.client.gui.screens.controls;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.OptionsSubScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft's {@code KeyBindsScreen}: the list of key mappings. After a mapping's key
 * button is clicked, the next key pressed is bound to it; Escape unbinds it.
 */
public class KeyBindsScreen extends OptionsSubScreen {
    /** The mapping waiting for a key, if any. */
    public KeyMapping selectedKey;

    public KeyBindsScreen(Screen lastScreen, Options options) {
        super(lastScreen, options, Component.m_237115_("controls.keybinds.title"));
    }

    @Override
    protected void m_7856_() {
        m_142416_(new KeyBindsList(this, f_96541_));
        m_142416_(Button.m_253074_(Component.m_237115_("controls.resetAll"), b -> { })
                .m_252987_(f_96543_ / 2 - 155, f_96544_ - 29, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 + 5, f_96544_ - 29, 150, 20).m_253136_());
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (selectedKey == null) {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
        // The game sets the key through the options, which saves them; here nothing is saved.
        selectedKey.setKey(keyCode == GLFW.GLFW_KEY_ESCAPE ? InputConstants.f_84822_ : InputConstants.getKey(keyCode));
        selectedKey = null;
        return true;
    }
}
