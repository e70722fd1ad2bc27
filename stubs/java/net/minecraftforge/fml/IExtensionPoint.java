package net.minecraftforge.fml;

/**
 * Stand-in for FML's {@code IExtensionPoint}: marks a kind of extension a mod can register.
 */
public interface IExtensionPoint<T> {
}
