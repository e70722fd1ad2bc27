package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Stand-in for FML's {@code ModLoadingContext}: what a mod registers while it is constructed goes to
 * the container the loader points it at.
 */
public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    ModContainer activeContainer;

    private ModLoadingContext() {
    }

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        // FML uses minecraft's container when none is active.
        activeContainer.configs.add(new ModConfig(type, spec, fileName));
    }

    public <T extends IExtensionPoint<T>> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        activeContainer.extensionPoints.put(point, extension);
    }
}
