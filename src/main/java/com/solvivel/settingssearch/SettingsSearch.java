package com.solvivel.settingssearch;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * Settings Search: a searchable index of options screens and key binds; picking a result opens the
 * screen it belongs to. The client config is only registered on the physical client.
 */
@Mod(SettingsSearch.MOD_ID)
public class SettingsSearch {

    public static final String MOD_ID = "settingssearch";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SettingsSearch() {
        // The config is only registered on the physical client, so a dedicated server never
        // creates or reads the client toml.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SSConfig.SPEC,
                    MOD_ID + "-client.toml");
        }
    }
}
