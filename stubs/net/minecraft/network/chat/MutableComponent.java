// Stand-in for Minecraft's MutableComponent: literal text or a translation key.
// Translations come from every assets/<ns>/lang/en_us.json on the class path, read on first use.
package net.minecraft.network.chat;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.ResourceManager;

public class MutableComponent implements Component {
    private static Map<String, String> translations;
    private final String text;
    private final String key;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    @Override public String getString() { return key == null ? text : translations().getOrDefault(key, key); }

    /**
     * Reads the lang files once and keeps them for the run, whereas the game's client replaces its
     * language table on each resource reload.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            ResourceManager.CLIENT.listResources("lang", id -> id.getPath().equals("lang/en_us.json")).values().forEach(r -> {
                try (Reader reader = r.openAsReader()) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    throw new IllegalStateException("Reading a lang file", e);
                }
            });
            translations = map;
        }
        return translations;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key);
    }

    @Override public int hashCode() { return Objects.hash(text, key); }

    @Override public String toString() { return key == null ? "literal{" + text + "}" : "translation{key='" + key + "'}"; }
}
