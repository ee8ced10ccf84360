// Stand-in for NeoForge's DataMapProvider: data map entries gathered by gather(), written to
// data/<ns>/data_maps/<registry>/<map>.json as {"values": {"#<tag id>": value}}.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final PackOutput output;
    private final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather();

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        gather();
        builders.forEach((type, builder) -> {
            ResourceLocation id = type.id();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK,
                    "data_maps/" + PackOutput.registryDir(type.registryKey()));
            JsonObject json = new JsonObject();
            json.add("values", builder.values);
            DataProvider.saveStable(cache, json, paths.json(id));
        });
        // In this stub every file is written before run returns, unlike NeoForge, whose provider
        // returns a future that completes when its writes do.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Data Maps"; }

    public static class Builder<T, R> {
        private final DataMapType<R, T> type;
        private final JsonObject values = new JsonObject();

        Builder(DataMapType<R, T> type) { this.type = type; }

        public Builder<T, R> add(TagKey<R> tag, T value, boolean replace) {
            JsonElement encoded = type.codec().encode(value);
            if (replace) {
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("replace", true);
                wrapped.add("value", encoded);
                encoded = wrapped;
            }
            values.add("#" + tag.location(), encoded);
            return this;
        }
    }
}
