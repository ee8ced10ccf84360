// Stand-in for Minecraft's TagKey: a tag of a registry. Contents are bound when the game loads (bindAll): the stand-in's
// vanilla entries (see BlockTags, ItemTags, FluidTags) plus every data/<ns>/tags/<registry>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, List<String>> VANILLA = new HashMap<>();
    private static Map<TagKey<?>, Set<Object>> bound;

    /**
     * Builds a fresh record on each call, whereas Minecraft's create interns keys; equality still
     * holds here by record fields.
     */
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(T value) { return values().contains(value); }

    /**
     * Minecraft's TagKey holds no contents. Here the first lookup binds every tag, and any id not
     * yet registered at that moment stays out for good.
     */
    @SuppressWarnings("unchecked")
    public Set<T> values() {
        if (bound == null) bindAll();
        return (Set<T>) bound.getOrDefault(this, Set.of());
    }

    // The stand-in's vanilla entries: ids, or #tag references
    static <T> TagKey<T> vanilla(TagKey<T> tag, String... entries) {
        VANILLA.put(tag, List.of(entries));
        return tag;
    }

    // Binds every tag's contents from the vanilla entries and the tag JSON on the class path; call after registration.
    public static synchronized void bindAll() {
        BlockTags.PLANKS.getClass();
        FluidTags.WATER.getClass();
        Map<TagKey<?>, List<String>> entries = new LinkedHashMap<>();
        VANILLA.forEach((k, v) -> entries.put(k, new ArrayList<>(v)));
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) {
            String dir = "tags/" + registry.key().location().getPath() + "/";
            ResourceManager.SERVER.listResources(dir, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
                String path = file.getPath().substring(dir.length(), file.getPath().length() - 5);
                TagKey<?> tag = new TagKey<>(registry.key(), ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path));
                JsonObject json = read(resource);
                List<String> list = entries.computeIfAbsent(tag, t -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) list.clear();
                for (JsonElement e : json.getAsJsonArray("values")) list.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            });
        }
        Map<TagKey<?>, Set<Object>> result = new HashMap<>();
        for (TagKey<?> tag : entries.keySet()) resolve(tag, entries, result, new HashSet<>());
        bound = result;
    }

    private static Set<Object> resolve(TagKey<?> tag, Map<TagKey<?>, List<String>> entries, Map<TagKey<?>, Set<Object>> done, Set<TagKey<?>> visiting) {
        Set<Object> values = done.get(tag);
        if (values != null) return values;
        if (!visiting.add(tag)) throw new IllegalStateException("Tag reference cycle at " + tag);
        values = new LinkedHashSet<>();
        Registry<?> registry = BuiltInRegistries.REGISTRY.get(tag.registry().location());
        for (String entry : entries.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                values.addAll(resolve(new TagKey<>(tag.registry, ResourceLocation.parse(entry.substring(1))), entries, done, visiting));
            } else if (registry != null) {
                // Unknown ids are skipped silently and "required" is ignored, whereas Minecraft's
                // loader rejects a tag that is missing a required entry.
                registry.getOptional(ResourceLocation.parse(entry)).ifPresent(values::add);
            }
        }
        done.put(tag, values);
        return values;
    }

    private static JsonObject read(Resource resource) {
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Reading tag file", e);
        }
    }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
