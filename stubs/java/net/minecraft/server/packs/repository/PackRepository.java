package net.minecraft.server.packs.repository;

/**
 * Stand-in for Minecraft's {@code PackRepository}: the stand-in has no resource packs, so it is empty;
 * it exists because screens take it as a constructor argument.
 */
public class PackRepository {
}
