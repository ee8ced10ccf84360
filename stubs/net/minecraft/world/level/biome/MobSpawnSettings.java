// Stand-in for Minecraft's MobSpawnSettings: the mob spawns of a biome (the mod's biome has none).
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class MobSpawnSettings {
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings();
    private static final String[] CATEGORIES = {"monster", "creature", "ambient", "axolotls", "underground_water_creature", "water_creature", "water_ambient", "misc"};

    private MobSpawnSettings() {}

    boolean isEmpty(JsonObject biome) {
        return !biome.has("spawners") || biome.getAsJsonObject("spawners").entrySet().stream().allMatch(e -> e.getValue().getAsJsonArray().isEmpty());
    }

    void write(JsonObject biome) {
        JsonObject spawners = new JsonObject();
        for (String category : CATEGORIES) spawners.add(category, new JsonArray());
        biome.add("spawn_costs", new JsonObject());
        biome.add("spawners", spawners);
    }
}
