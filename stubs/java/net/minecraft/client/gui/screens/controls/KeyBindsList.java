package net.minecraft.client.gui.screens.controls;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's {@code KeyBindsList}: a title row for each category, in the game's category
 * order, followed by a row for each of its key mappings with the key button and Reset.
 */
public class KeyBindsList extends ContainerObjectSelectionList<KeyBindsList.Entry> {
    private static final List<String> CATEGORY_ORDER = List.of("key.categories.movement",
            "key.categories.gameplay", "key.categories.inventory", "key.categories.creative",
            "key.categories.multiplayer", "key.categories.ui", "key.categories.misc");

    private final KeyBindsScreen keyBindsScreen;

    public KeyBindsList(KeyBindsScreen keyBindsScreen, Minecraft minecraft) {
        super(minecraft, keyBindsScreen.f_96543_ + 45, keyBindsScreen.f_96544_, 20, keyBindsScreen.f_96544_ - 32, 20);
        this.keyBindsScreen = keyBindsScreen;
        // Within a category this stub keeps registration order, unlike the game, which sorts those
        // mappings by their translated names.
        KeyMapping[] mappings = minecraft.f_91066_.keyMappings.clone();
        // A stable sort: mappings keep their order within a category; unknown categories come last.
        Arrays.sort(mappings, Comparator.comparingInt(m -> {
            int order = CATEGORY_ORDER.indexOf(m.getCategory());
            return order < 0 ? CATEGORY_ORDER.size() : order;
        }));
        String category = null;
        for (KeyMapping mapping : mappings) {
            if (!mapping.getCategory().equals(category)) {
                category = mapping.getCategory();
                m_7085_(new CategoryEntry(Component.m_237115_(category)));
            }
            m_7085_(new KeyEntry(mapping, Component.m_237115_(mapping.getName())));
        }
    }

    @Override
    public int m_5759_() {
        return super.m_5759_() + 32;
    }

    @Override
    protected int m_5756_() {
        return super.m_5756_() + 15;
    }

    /** Stand-in for {@code KeyBindsList.Entry}. */
    public abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
    }

    /** Stand-in for {@code KeyBindsList.CategoryEntry}: a category's title. */
    public class CategoryEntry extends Entry {
        private final Component name;

        CategoryEntry(Component name) {
            this.name = name;
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return List.of();
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                            int mouseX, int mouseY, boolean hovering, float partialTick) {
            graphics.m_280653_(f_93386_.f_91062_, name, left + width / 2, top + 5, 0xFFFFFF);
        }
    }

    /** Stand-in for {@code KeyBindsList.KeyEntry}: a mapping's name, its key button and Reset. */
    public class KeyEntry extends Entry {
        private final KeyMapping key;
        private final Component name;
        private final Button changeButton;
        private final Button resetButton;

        KeyEntry(KeyMapping key, Component name) {
            this.key = key;
            this.name = name;
            this.changeButton = Button.m_253074_(key.getKey().getDisplayName(), b -> keyBindsScreen.selectedKey = key)
                    .m_252987_(0, 0, 75, 20).m_253136_();
            // Reset ignores clicks in this stub, unlike the game, where it puts the mapping back
            // on its default key.
            this.resetButton = Button.m_253074_(Component.m_237115_("controls.reset"), b -> { })
                    .m_252987_(0, 0, 50, 20).m_253136_();
        }

        @Override
        public List<? extends GuiEventListener> m_6702_() {
            return List.of(changeButton, resetButton);
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                            int mouseX, int mouseY, boolean hovering, float partialTick) {
            graphics.m_280430_(f_93386_.f_91062_, name, left, top + 5, 0xFFFFFF);
            String keyName = key.getKey().getDisplayName().getString();
            // The mapping waiting for a key shows its key between arrows, as the game does.
            changeButton.m_93666_(Component.m_237113_(keyBindsScreen.selectedKey == key ? "> " + keyName + " <" : keyName));
            changeButton.m_252865_(left + 105);
            changeButton.m_253211_(top);
            changeButton.m_88315_(graphics, mouseX, mouseY, partialTick);
            resetButton.m_252865_(left + 190);
            resetButton.m_253211_(top);
            resetButton.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }
}
