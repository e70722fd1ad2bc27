package net.minecraftforge.client.event;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's {@code RegisterKeyMappingsEvent}: posted once on each mod bus at start-up; a
 * registered mapping joins the options' key mappings.
 */
public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    public void register(KeyMapping mapping) {
        options.keyMappings = Arrays.copyOf(options.keyMappings, options.keyMappings.length + 1);
        options.keyMappings[options.keyMappings.length - 1] = mapping;
    }
}
