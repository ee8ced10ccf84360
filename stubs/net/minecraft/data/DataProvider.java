// Stand-in for Minecraft's DataProvider: a generator step; saveStable writes JSON with "type" and "parent" first, other keys sorted, 2-space indent.
package net.minecraft.data;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

public interface DataProvider {
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /**
     * Writes at once and returns an already completed future, whereas the game runs the write on a
     * background executor and hashes the bytes for its cache.
     */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            StringWriter text = new StringWriter();
            JsonWriter writer = new JsonWriter(text);
            writer.setIndent("  ");
            writer.setSerializeNulls(false);
            Streams.write(sorted(json), writer);
            writer.close();
            output.writeIfNeeded(path, (text + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            // An IOException is rethrown here, where the game logs it and goes on.
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray out = new JsonArray();
            json.getAsJsonArray().forEach(e -> out.add(sorted(e)));
            return out;
        }
        if (!json.isJsonObject()) return json;
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
        entries.sort(Map.Entry.comparingByKey(KEY_COMPARATOR));
        JsonObject out = new JsonObject();
        entries.forEach(e -> out.add(e.getKey(), sorted(e.getValue())));
        return out;
    }
}
