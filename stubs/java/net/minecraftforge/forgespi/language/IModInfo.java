package net.minecraftforge.forgespi.language;

/**
 * Stand-in for Forge's {@code IModInfo}: a mod's id and display name from its {@code mods.toml}.
 */
public interface IModInfo {
    String getModId();

    String getDisplayName();
}
