package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

/**
 * Stand-in for Minecraft's {@code LiteralContents}: text shown as it is.
 */
public record LiteralContents(String text) implements ComponentContents {
}
