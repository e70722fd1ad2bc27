package net.minecraft.client.gui.components.toasts;

/**
 * Stand-in for Minecraft's {@code ToastComponent}: the stand-in shows no toasts, so it is empty; it
 * exists because screens take it as a constructor argument.
 */
public class ToastComponent {
}
