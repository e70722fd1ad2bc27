package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Stand-in for FML's {@code ModConfig}: a config a mod registered, read from
 * {@code config/<fileName>}.
 */
public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
    public enum Type { COMMON, CLIENT, SERVER }
}
