package net.minecraft;

/**
 * Stand-in for Minecraft's {@code ChatFormatting}: only the stripping of {@code §} codes.
 */
public final class ChatFormatting {
    private ChatFormatting() {
    }

    /** stripFormatting: removes each {@code §} and the code character after it; null stays null. */
    public static String m_126649_(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
