package net.minecraft.client.player;

/**
 * Stand-in for Minecraft's {@code LocalPlayer}: present only while the player is in a world.
 */
public class LocalPlayer {
}
