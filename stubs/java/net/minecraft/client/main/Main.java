package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.InputType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's {@code Main}: boots the stand-in client with the mods on the class path,
 * then takes one command a line from standard input as the keyboard, mouse and game loop would, and
 * after each runs one tick, draws one frame and prints which screen is open.
 */
public final class Main {
    private static Minecraft minecraft;
    private static int mouseX;
    private static int mouseY;

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Path gameDir = Path.of("run");
        // Only --gameDir is read here, unlike the game's Main, which parses many launch options
        // such as --username and --version.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        minecraft = new Minecraft(gameDir);
        System.out.println(status());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            System.out.print(execute(line));
        }
    }

    /** Runs one command, one tick and one frame; returns what they print, ending with the status line. */
    public static String execute(String line) {
        minecraft = Minecraft.m_91087_();
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "options" -> minecraft.m_91152_(new OptionsScreen(minecraft.f_91080_, minecraft.f_91066_));
                case "world" -> {
                    minecraft.f_91074_ = new LocalPlayer();
                    minecraft.m_91152_(null);
                }
                case "leave" -> {
                    minecraft.f_91074_ = null;
                    minecraft.m_91152_(null);
                }
                case "key" -> key(arg);
                case "type" -> arg.chars().forEach(c -> {
                    if (minecraft.f_91080_ != null) {
                        minecraft.f_91080_.charTyped((char) c, 0);
                    }
                });
                case "click" -> click(arg.split("\\s+"));
                case "tick" -> {
                    for (int i = 1; i < (arg.isEmpty() ? 1 : Integer.parseInt(arg)); i++) {
                        tick();
                    }
                }
                case "lang" -> minecraft.m_91102_().setSelected(arg);
                case "frame", "" -> {
                }
                default -> out.append("Unknown command: ").append(words[0]).append('\n');
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            out.append("Bad command: ").append(line).append('\n');
        }
        // The loop's own tick after every command; "tick N" ran the other N - 1.
        tick();
        GuiGraphics frame = render();
        if (words[0].equals("frame")) {
            frame.drawn().forEach(drawn -> out.append("  ").append(drawn).append('\n'));
        }
        return out.append(status()).append('\n').toString();
    }

    private static String status() {
        Screen screen = minecraft.f_91080_;
        if (screen == null) {
            return minecraft.f_91074_ != null ? "No screen open (in a world)" : "No screen open";
        }
        return "Screen: " + screen.getClass().getName() + " \"" + screen.m_96636_().getString() + "\"";
    }

    /** A SPEC such as {@code g}, {@code enter} or {@code ctrl+f}: pressed, then released. */
    private static void key(String spec) {
        int modifiers = 0;
        String name = spec.toLowerCase();
        for (int plus = name.indexOf('+'); plus > 0; plus = name.indexOf('+')) {
            modifiers |= switch (name.substring(0, plus)) {
                case "ctrl" -> GLFW.GLFW_MOD_CONTROL;
                case "shift" -> GLFW.GLFW_MOD_SHIFT;
                case "alt" -> GLFW.GLFW_MOD_ALT;
                default -> throw new IllegalArgumentException(spec);
            };
            name = name.substring(plus + 1);
        }
        int keyCode = InputConstants.getKey("key.keyboard." + name).m_84873_();
        if (keyCode == -1) {
            throw new IllegalArgumentException(spec);
        }
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, keyCode, 0, modifiers))) {
                // Forge's game also posts ScreenEvent.KeyPressed.Post when the screen leaves the
                // key unhandled; this stub posts only the Pre event.
                screen.m_7933_(keyCode, 0, modifiers);
            }
        } else {
            for (KeyMapping mapping : minecraft.f_91066_.keyMappings) {
                mapping.click(keyCode);
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, GLFW.GLFW_PRESS, modifiers));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, GLFW.GLFW_RELEASE, modifiers));
    }

    /** X Y [BUTTON], in GUI coordinates; the mouse stays where it clicked. */
    private static void click(String[] args) {
        mouseX = Integer.parseInt(args[0]);
        mouseY = Integer.parseInt(args[1]);
        int button = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        minecraft.m_264033_(InputType.MOUSE);
        Screen screen = minecraft.f_91080_;
        if (screen != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button))) {
            // Only the Pre event is posted here as well; Forge's game posts
            // MouseButtonPressed.Post after the screen's own handling.
            screen.m_6375_(mouseX, mouseY, button);
        }
    }

    private static void tick() {
        // Nothing runs between START and END here, unlike the game, which ticks the open screen,
        // the player and the level between the two events.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        Screen screen = minecraft.f_91080_;
        if (screen != null) {
            screen.m_88315_(graphics, mouseX, mouseY, 0);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY, 0));
        }
        return graphics;
    }
}
