package net.minecraft.client.sounds;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Stand-in for Minecraft's {@code SoundManager}: nothing is heard, so each sound it is asked to play
 * is logged instead.
 */
public class SoundManager {
    private static final Logger LOGGER = LogUtils.getLogger();

    public void play(String sound) {
        LOGGER.info("Playing sound {}", sound);
    }
}
