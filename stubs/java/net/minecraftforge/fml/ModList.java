/*
 * Containers are keyed by mod id in load order; adding a duplicate id replaces that entry in its
 * first position.
 */
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Stand-in for FML's {@code ModList}: the loaded mods, starting with the game and Forge themselves.
 */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    private ModList() {
        add(new ModContainer("minecraft", "Minecraft"));
        add(new ModContainer("forge", "Forge"));
    }

    public static ModList get() {
        return INSTANCE;
    }

    void add(ModContainer container) {
        containers.put(container.getModId(), container);
    }

    public List<IModInfo> getMods() {
        return containers.values().stream().map(ModContainer::getModInfo).toList();
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }

    List<ModContainer> containers() {
        return List.copyOf(containers.values());
    }
}
