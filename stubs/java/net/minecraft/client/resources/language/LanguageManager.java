package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * Stand-in for Minecraft's {@code LanguageManager}: holds the selected language and loads its
 * {@code assets/<namespace>/lang/<code>.json} files, {@code en_us} first and the selected one over it.
 */
public class LanguageManager {
    private String selected = "en_us";

    public LanguageManager() {
        setSelected(selected);
    }

    /** getSelected */
    public String m_264236_() {
        return selected;
    }

    public void setSelected(String code) {
        selected = code;
        // Loaded at once; the game loads the new language only on the next resource reload.
        Map<String, String> map = new HashMap<>();
        load("en_us", map);
        load(code, map);
        I18n.language = map;
    }

    private static void load(String code, Map<String, String> into) {
        try {
            // The mod list starts with minecraft, so the game's own file is read before the mods'.
            for (IModInfo mod : ModList.get().getMods()) {
                String path = "assets/" + mod.getModId() + "/lang/" + code + ".json";
                for (URL url : Collections.list(LanguageManager.class.getClassLoader().getResources(path))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        into.putAll(new Gson().<Map<String, String>>fromJson(reader,
                                new TypeToken<Map<String, String>>() { }.getType()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
