package net.minecraftforge.client.settings;

/**
 * Stand-in for Forge's {@code IKeyConflictContext}: where a key mapping is active. The stand-in only
 * clicks mappings in game, so it asks nothing of the context.
 */
public interface IKeyConflictContext {
}
