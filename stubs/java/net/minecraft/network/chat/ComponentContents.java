package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's {@code ComponentContents}: what a component shows before its siblings.
 */
public interface ComponentContents {
    /** The plain text these contents show in the selected language. */
    String text();
}
