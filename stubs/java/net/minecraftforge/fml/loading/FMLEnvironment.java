package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Stand-in for FML's {@code FMLEnvironment}: the side the game runs as, set before the mods load.
 */
public final class FMLEnvironment {
    /**
     * Defaults to CLIENT here; FML sets it from the launch target.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
