// Stand-in for Minecraft's TagsProvider: tag entries gathered by addTags, checked against the registry, and written
// to data/<ns>/tags/<registry>/<path>.json as {"values": [...]}.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    @Nullable protected final ExistingFileHelper existingFileHelper;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), i -> new TagAppender<>()); }

    // The entries this provider writes for the tag, as "ns:id" or "#ns:tag" (ItemTagsProvider copies block tags into them)
    List<String> rawEntries(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), i -> new TagAppender<>()).entries; }

    /** The entries this provider gives each tag, once its tags are gathered (a later provider copies from them). */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        // Gives a copy of the entry strings, whereas Minecraft's lookup hands back the tag's
        // builder itself.
        return contentsDone.thenApply(v -> tag -> Optional.ofNullable(builders.get(tag.location())).map(a -> List.copyOf(a.entries)));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Joins the lookup future and gathers the tags on the calling thread, whereas Minecraft
        // chains this work onto that future.
        addTags(lookupProvider.join());
        contentsDone.complete(null);
        Registry<T> registry = BuiltInRegistries.get(registryKey);
        builders.forEach((id, appender) -> {
            List<String> missing = new ArrayList<>();
            for (String entry : appender.entries)
                if (entry.startsWith("#") ? !builders.containsKey(ResourceLocation.parse(entry.substring(1))) && !tagExists(entry.substring(1))
                        : registry != null && !registry.containsKey(ResourceLocation.parse(entry))) missing.add(entry);
            if (!missing.isEmpty())
                throw new IllegalArgumentException("Couldn't define tag " + id + " as it is missing following references: " + String.join(",", missing));
            JsonObject json = new JsonObject();
            JsonArray values = new JsonArray();
            appender.entries.forEach(values::add);
            json.add("values", values);
            DataProvider.saveStable(output, json, pathProvider.json(id));
        });
        return CompletableFuture.completedFuture(null);
    }

    private boolean tagExists(String id) {
        return existingFileHelper == null || existingFileHelper.exists(ResourceLocation.parse(id), "tags/" + PackOutput.registryDir(registryKey) + "/%s.json");
    }

    @Override
    public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    public static class TagAppender<T> {
        final List<String> entries = new ArrayList<>();

        public TagAppender<T> add(ResourceKey<T> key) { entries.add(key.location().toString()); return this; }

        @SafeVarargs
        public final TagAppender<T> add(ResourceKey<T>... keys) {
            for (ResourceKey<T> key : keys) add(key);
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) { entries.add("#" + tag.location()); return this; }
    }

    /** The entries of a tag ("ns:id" or "#ns:tag"), if the provider defines it. */
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {
    }
}
