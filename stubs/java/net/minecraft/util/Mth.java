package net.minecraft.util;

/**
 * Stand-in for Minecraft's {@code Mth}: the two maths helpers the mod uses.
 */
public final class Mth {
    private Mth() {
    }

    /** clamp */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** sin */
    public static float m_14031_(float value) {
        // Exact, unlike the game's table lookup.
        return (float) Math.sin(value);
    }
}
