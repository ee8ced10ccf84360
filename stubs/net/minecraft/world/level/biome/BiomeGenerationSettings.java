// Stand-in for Minecraft's BiomeGenerationSettings: a biome's carvers and features (the mod's biome gets its features from biome modifiers).
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings();

    private BiomeGenerationSettings() {}

    boolean isEmpty(JsonObject biome) {
        return (!biome.has("features") || biome.getAsJsonArray("features").isEmpty()) && (!biome.has("carvers") || biome.get("carvers").toString().matches("\\{}|\\[]"));
    }

    void write(JsonObject biome) {
        biome.add("carvers", new JsonObject());
        biome.add("features", new JsonArray());
    }
}
