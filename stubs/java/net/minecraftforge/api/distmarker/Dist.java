package net.minecraftforge.api.distmarker;

/**
 * Stand-in for Forge's {@code Dist}: which side the game runs as.
 */
public enum Dist {
    /**
     * Has no isClient or isDedicatedServer, unlike Forge's.
     */
    CLIENT, DEDICATED_SERVER
}
