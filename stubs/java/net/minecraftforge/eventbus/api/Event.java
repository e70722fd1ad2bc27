package net.minecraftforge.eventbus.api;

/**
 * Stand-in for Forge's {@code Event}: something posted on an event bus, which a listener may cancel.
 */
public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here; Forge throws when the event is not cancellable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
