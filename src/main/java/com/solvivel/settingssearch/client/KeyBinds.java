/*
 * Declares the single in-game key mapping that opens the search and registers it with Forge during
 * key-mapping registration. ClientEvents checks OPEN_SEARCH on each key press while no screen is
 * open.
 */
package com.solvivel.settingssearch.client;

import com.solvivel.settingssearch.SettingsSearch;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus is needed because RegisterKeyMappingsEvent is fired there, not on the Forge bus.
 */
@Mod.EventBusSubscriber(modid = SettingsSearch.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class KeyBinds {
    private KeyBinds() {
    }

    /** Unbound by default. */
    public static final KeyMapping OPEN_SEARCH = new KeyMapping("key.settingssearch.open",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(), "key.categories.misc");

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SEARCH);
    }
}
