// Stand-in for NeoForge's SpriteSourceProvider: atlas source lists gathered by gather(), written to assets/<ns>/atlases/<path>.json.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.client.renderer.texture.atlas.sources.SingleFile;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class SpriteSourceProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final String modid;
    private final Map<ResourceLocation, SourceList> atlases = new LinkedHashMap<>();

    public SpriteSourceProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modid,
                                ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "atlases");
        this.modid = modid;
    }

    protected abstract void gather();

    protected final SourceList atlas(ResourceLocation id) { return atlases.computeIfAbsent(id, i -> new SourceList()); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        gather();
        atlases.forEach((id, list) -> {
            JsonArray sources = new JsonArray();
            list.sources.forEach(s -> sources.add(encode(s)));
            JsonObject json = new JsonObject();
            json.add("sources", sources);
            DataProvider.saveStable(cache, json, pathProvider.json(id));
        });
        return CompletableFuture.completedFuture(null);
    }

    // the stand-in knows the single-file source only
    private static JsonObject encode(SpriteSource source) {
        // Any source type other than single-file throws here, unlike NeoForge, whose provider
        // writes every source type through the sprite source codec.
        if (!(source instanceof SingleFile single)) throw new UnsupportedOperationException("Stand-in cannot write sprite source " + source);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:single");
        json.addProperty("resource", single.resourceId().toString());
        single.spriteId().ifPresent(s -> json.addProperty("sprite", s.toString()));
        return json;
    }

    @Override
    public String getName() { return "Sprite Source Provider for " + modid; }

    public static final class SourceList {
        private final List<SpriteSource> sources = new ArrayList<>();

        public SourceList addSource(SpriteSource source) { sources.add(source); return this; }
    }
}
