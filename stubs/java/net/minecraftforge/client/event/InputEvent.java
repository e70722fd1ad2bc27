package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's {@code InputEvent}: raw input, posted after the game handled it.
 */
public abstract class InputEvent extends Event {
    /** A key was pressed, released or repeated, with or without a screen open. */
    public static class Key extends InputEvent {
        private final int action;

        /** Only the action is kept: it is all that anything here reads. */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.action = action;
        }

        public int getAction() {
            return action;
        }
    }
}
