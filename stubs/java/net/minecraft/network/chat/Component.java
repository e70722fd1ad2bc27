package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Stand-in for Minecraft's {@code Component}: a piece of text made of its own contents followed by
 * its siblings. Translatable contents resolve through the selected language each time the text is
 * read, as in the game.
 */
public class Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();

    private Component(ComponentContents contents) {
        this.contents = contents;
    }

    /** empty */
    public static Component m_237119_() {
        return m_237113_("");
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(new TranslatableContents(key, new Object[0]));
    }

    /** translatable, with arguments */
    public static Component m_237110_(String key, Object... args) {
        return new Component(new TranslatableContents(key, args));
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(new LiteralContents(text));
    }

    public String getString() {
        StringBuilder sb = new StringBuilder(contents.text());
        for (Component sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    /** getContents */
    public ComponentContents m_214077_() {
        return contents;
    }

    /** getSiblings */
    public List<Component> m_7360_() {
        return siblings;
    }
}
