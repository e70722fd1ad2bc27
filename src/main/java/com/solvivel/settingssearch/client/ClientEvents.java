package com.solvivel.settingssearch.client;

import com.solvivel.settingssearch.SSConfig;
import com.solvivel.settingssearch.SettingsSearch;
import com.solvivel.settingssearch.client.gui.ReturnToGameScreen;
import com.solvivel.settingssearch.client.gui.SearchButton;
import com.solvivel.settingssearch.client.gui.SearchScreen;
import com.solvivel.settingssearch.client.index.ModOwners;
import com.solvivel.settingssearch.client.index.ScreenRegistry;
import com.solvivel.settingssearch.client.index.SearchIndex;
import com.solvivel.settingssearch.client.nav.Highlighter;

import java.lang.ref.WeakReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * This class is registered only on the client dist and listens on the Forge bus for screen, input
 * and tick events.
 */
@Mod.EventBusSubscriber(modid = SettingsSearch.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {
    private ClientEvents() {
    }

    private static SearchButton button;

    /**
     * The button is created lazily and then shared by every options screen; it is moved into place
     * on each render.
     */
    private static SearchButton button() {
        if (button == null) {
            button = new SearchButton(0, 0, b -> open(Minecraft.m_91087_().f_91080_));
        }
        return button;
    }

    /** Opens the search screen, returning to {@code from} when it closes. */
    public static void open(Screen from) {
        // Returning here keeps the search from opening on top of itself.
        if (from instanceof SearchScreen) {
            return;
        }
        // With no screen open, a prepared ReturnToGameScreen becomes the parent, so closing the
        // search drops the player back into the game.
        Screen parent = from != null ? from : ReturnToGameScreen.prepared();
        Minecraft.m_91087_().m_91152_(new SearchScreen(parent));
    }

    /**
     * The screen that was last initialised; a newly shown screen is passed to
     * {@link ScreenRegistry#learn} together with it. Screens initialised while the index is being built
     * are ignored.
     */
    private static WeakReference<Screen> previousScreen = new WeakReference<>(null);

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Screens that are opened while the index is being built would otherwise be learned as
        // though the player had opened them.
        if (SearchIndex.isIndexing()) {
            return;
        }
        Screen screen = event.getScreen();
        if (screen instanceof SearchScreen) {
            return;
        }
        Screen cameFrom = previousScreen.get();
        // A repeated init of the same screen (e.g. on resize) is not a new screen.
        if (cameFrom != screen) {
            if (ScreenRegistry.learn(screen, cameFrom)) {
                SettingsSearch.LOGGER.info("Settings Search: learned options screen {}",
                        screen.getClass().getName());
                SearchIndex.invalidate();
            }
            // A weak reference, so that remembering the last screen does not keep a closed screen
            // in memory.
            previousScreen = new WeakReference<>(screen);
        }
    }

    /** The button appears only on options screens, and only when enabled in the config. */
    private static boolean shouldShowButton(Screen screen) {
        return screen != null
                && !(screen instanceof SearchScreen)
                && SSConfig.SHOW_BUTTON.get()
                && ScreenRegistry.isOptionsScreen(screen);
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();

        // Draw the navigation highlight over whichever screen is open.
        Highlighter.render(screen, event.getGuiGraphics());

        if (!shouldShowButton(screen)) {
            return;
        }
        SearchButton search = button();
        // The button sits 4 px from the top-right corner; for example, on a screen 427 wide its x
        // is 427 - 20 - 4 = 403.
        search.m_252865_(screen.f_96543_ - SearchButton.SIZE - 4);
        search.m_253211_(4);
        search.m_88315_(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), event.getPartialTick());
    }

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        // Only the left button opens the search.
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return;
        }
        Screen screen = event.getScreen();
        if (!shouldShowButton(screen)) {
            return;
        }
        if (!button().m_5953_(event.getMouseX(), event.getMouseY())) {
            return;
        }
        // The click sound is played by hand because the click is cancelled before the screen's
        // widgets see it.
        button().m_7435_(Minecraft.m_91087_().m_91106_());
        open(screen);
        // Cancelling keeps the click from reaching whatever widget lies under the button.
        event.setCanceled(true);
    }

    /**
     * Ctrl+F on an options screen opens the search instead of passing the key to the screen.
     */
    @SubscribeEvent
    public static void onScreenKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (event.getKeyCode() != GLFW.GLFW_KEY_F) {
            return;
        }
        // Ctrl must be part of the modifier bits; with only F pressed, the key passes through to
        // the screen.
        if ((event.getModifiers() & GLFW.GLFW_MOD_CONTROL) == 0) {
            return;
        }
        Screen screen = event.getScreen();
        if (screen instanceof SearchScreen || !ScreenRegistry.isOptionsScreen(screen)) {
            return;
        }
        open(screen);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();

        // Only in a world with no screen open.
        if (mc.f_91080_ != null || mc.f_91074_ == null) {
            return;
        }
        // The null check guards against a key press that arrives before KeyBinds has been
        // initialised.
        if (KeyBinds.OPEN_SEARCH != null && KeyBinds.OPEN_SEARCH.m_90859_()) {
            open(null);
        }
    }

    private static String lastLanguage;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Work is done only once per tick, in the END phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Highlighter.tick(Minecraft.m_91087_().f_91080_);

        // When the game language changes, drop the cached mod names and the index so they are rebuilt
        // in the new language.
        String language = Minecraft.m_91087_().m_91102_().m_264236_();
        // The first tick only records the language, so it does not trigger a rebuild.
        if (lastLanguage == null) {
            lastLanguage = language;
        } else if (!lastLanguage.equals(language)) {
            lastLanguage = language;
            // Mod names are dropped before the index, so the rebuilt index picks up names in the
            // new language.
            ModOwners.invalidate();
            SearchIndex.invalidate();
        }
    }
}
