// Stand-in for Minecraft's MutableComponent: literal text or a translation key with arguments, plus appended siblings.
// Translations come from every assets/<ns>/lang/en_us.json on the class path, read on first use.
package net.minecraft.network.chat;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonParser;

import net.minecraft.server.packs.resources.ResourceManager;

public class MutableComponent implements Component {
    private static Map<String, String> translations;
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String literal) { return append(Component.literal(literal)); }
    public String getKey() { return key; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder();
        if (key == null) sb.append(text);
        else {
            String format = translations().getOrDefault(key, key);
            Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
            try {
                sb.append(shown.length == 0 ? format : String.format(format, shown));
            } catch (java.util.IllegalFormatException e) {
                sb.append(format);
            }
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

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
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key)
                && Arrays.equals(c.args, args) && c.siblings.equals(siblings);
    }

    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), siblings); }

    @Override public String toString() { return key == null ? "literal{" + text + "}" : "translation{key='" + key + "'}"; }
}
