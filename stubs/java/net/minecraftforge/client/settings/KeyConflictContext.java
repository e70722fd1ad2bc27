package net.minecraftforge.client.settings;

/**
 * Stand-in for Forge's {@code KeyConflictContext}.
 */
public enum KeyConflictContext implements IKeyConflictContext {
    /**
     * Unlike Forge's, these constants carry no isActive or conflict checks.
     */
    UNIVERSAL, GUI, IN_GAME
}
