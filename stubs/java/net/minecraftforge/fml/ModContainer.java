/*
 * Built from only an id and display name; the loader and ModLoadingContext fill its bus listeners,
 * configs and extension suppliers through package-private fields.
 */
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Stand-in for FML's {@code ModContainer}: one loaded mod, with its own mod bus, its configs and the
 * extensions it registered.
 */
public class ModContainer {
    private final IModInfo modInfo;
    final EventBus eventBus = new EventBus();
    final List<ModConfig> configs = new ArrayList<>();
    final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public ModContainer(String modId, String displayName) {
        this.modInfo = new IModInfo() {
            @Override
            public String getModId() {
                return modId;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }
        };
    }

    public String getModId() {
        return modInfo.getModId();
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensionPoints.get(point)).map(supplier -> point.cast(supplier.get()));
    }
}
