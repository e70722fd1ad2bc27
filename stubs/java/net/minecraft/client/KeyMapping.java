package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

/**
 * Stand-in for Minecraft's {@code KeyMapping} with Forge's constructor: a named action bound to a
 * key, counting the presses of that key made in game until they are consumed.
 */
public class KeyMapping {
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private int clickCount;

    /**
     * The conflict context is dropped here, while Forge's KeyMapping keeps it to decide which
     * bindings clash.
     */
    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode,
                      String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.getKey(keyCode);
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    /** A press of {@code keyCode} with no screen open: one more click if this mapping is bound to it. */
    public void click(int keyCode) {
        if (keyCode != -1 && key.m_84873_() == keyCode) {
            clickCount++;
        }
    }

    /** consumeClick: takes one click, if there is one. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
