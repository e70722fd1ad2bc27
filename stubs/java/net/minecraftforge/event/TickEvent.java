package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's {@code TickEvent}: posted at the start and the end of each tick.
 */
public abstract class TickEvent extends Event {
    /**
     * Forge's tick events also carry a type and a side; this one only its phase.
     */
    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase { START, END }

    /** A client tick, 20 a second. */
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
