package net.minecraft.network.chat.contents;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

/**
 * Stand-in for Minecraft's {@code TranslatableContents}: a translation key and its arguments,
 * resolved in the selected language whenever the text is read.
 */
public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /** getKey */
    public String m_237508_() {
        return key;
    }

    /** getArgs */
    public Object[] m_237523_() {
        return args;
    }

    @Override
    public String text() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Component arguments are shown as their own text in the same language.
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return I18n.m_118938_(key, shown);
    }
}
