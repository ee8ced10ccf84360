// Stand-in for Minecraft's RecipeManager: the recipes of the data/<namespace>/recipe/*.json files on the class path, each
// decoded by the serializer its "type" names, loaded on first use and looked up by recipe type.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private List<RecipeHolder<?>> recipes;

    private synchronized List<RecipeHolder<?>> recipes() {
        // Recipes are read from the class path on the first lookup and then kept, unlike
        // Minecraft, which loads them from data packs on each resource reload.
        if (recipes == null) recipes = load();
        return recipes;
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> list = new ArrayList<>();
        for (RecipeHolder<?> holder : recipes()) if (holder.value().getType() == type) list.add((RecipeHolder<T>) holder);
        return list;
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }

    /** Reads every data/<namespace>/recipe/**.json under the class path's folders and jars, sorted by id. */
    private static List<RecipeHolder<?>> load() {
        RecipeSerializer.SMELTING_RECIPE.getClass(); // the vanilla serializers register themselves
        Map<ResourceLocation, RecipeHolder<?>> byId = new TreeMap<>();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        fs = FileSystems.getFileSystem(uri);
                    }
                    loadFrom(fs.provider().getPath(uri), byId);
                } else if ("file".equals(uri.getScheme())) {
                    loadFrom(Path.of(uri), byId);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the recipes on the class path", e);
        }
        return List.copyOf(byId.values());
    }

    private static void loadFrom(Path dataDir, Map<ResourceLocation, RecipeHolder<?>> byId) throws IOException {
        try (Stream<Path> namespaces = Files.list(dataDir)) {
            for (Path nsDir : (Iterable<Path>) namespaces::iterator) {
                Path recipeDir = nsDir.resolve("recipe");
                if (!Files.isDirectory(recipeDir)) continue;
                String namespace = nsDir.getFileName().toString().replace("/", "");
                try (Stream<Path> files = Files.walk(recipeDir)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                        String path = recipeDir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path.substring(0, path.length() - ".json".length()));
                        try (Reader reader = Files.newBufferedReader(file)) {
                            // A file that fails to decode is skipped at debug level, where
                            // Minecraft logs an error, and the holder keeps no id, unlike
                            // Minecraft's RecipeHolder.
                            byId.put(id, new RecipeHolder<>(decode(JsonParser.parseReader(reader).getAsJsonObject())));
                        } catch (RuntimeException e) {
                            LOGGER.debug("Skipped recipe {}: {}", id, e.toString());
                        }
                    }
                }
            }
        }
    }

    private static Recipe<?> decode(JsonObject json) {
        if (!json.has("type")) throw new IllegalArgumentException("No key type in " + json);
        ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(type)
                .orElseThrow(() -> new IllegalArgumentException("Unknown recipe serializer " + type));
        return serializer.codec().decode(json);
    }
}
