package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Stand-in for Forge's {@code ConfigScreenHandler}: finds the config screen a mod registered, as the
 * mod list's Config button does.
 */
public final class ConfigScreenHandler {
    private ConfigScreenHandler() {
    }

    /** The extension a mod registers to have a config screen: builds it from the game and the parent. */
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction)
            implements IExtensionPoint<ConfigScreenFactory> {
    }

    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(IModInfo selectedMod) {
        return ModList.get().getModContainerById(selectedMod.getModId())
                .flatMap(container -> container.getCustomExtension(ConfigScreenFactory.class))
                .map(ConfigScreenFactory::screenFunction);
    }
}
