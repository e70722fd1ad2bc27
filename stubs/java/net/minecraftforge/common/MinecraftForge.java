package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/**
 * Stand-in for Forge's {@code MinecraftForge}: holds the game's event bus.
 */
public final class MinecraftForge {
    /** The FORGE bus, on which the game posts its events. */
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
