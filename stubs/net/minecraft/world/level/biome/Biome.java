// Stand-in for Minecraft's Biome: climate (precipitation, temperature, downfall), effects, spawns and generation settings.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public final class Biome {
    public static final Codec<Biome> DIRECT_CODEC = Codec.of(Biome::toJson, Biome::fromJson);

    private final boolean hasPrecipitation;
    private final float temperature, downfall;
    private final BiomeSpecialEffects effects;
    private final MobSpawnSettings mobSettings;
    private final BiomeGenerationSettings generationSettings;

    private Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects effects,
                  MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.effects = effects;
        this.mobSettings = mobSettings;
        this.generationSettings = generationSettings;
    }

    private static Biome fromJson(JsonElement json) {
        JsonObject o = json.getAsJsonObject(), e = o.getAsJsonObject("effects");
        // Vanilla's biome codec decodes spawners, spawn costs, carvers and features. This stub's
        // reader throws unless both empty checks pass, and it keeps only the climate values and
        // four effect colours.
        if (!MobSpawnSettings.EMPTY.isEmpty(o) || !BiomeGenerationSettings.EMPTY.isEmpty(o))
            throw new UnsupportedOperationException("The stand-in reads only biomes without spawns, carvers and features");
        return new Biome(o.get("has_precipitation").getAsBoolean(), o.get("temperature").getAsFloat(), o.get("downfall").getAsFloat(),
                new BiomeSpecialEffects(e.get("fog_color").getAsInt(), e.get("water_color").getAsInt(), e.get("water_fog_color").getAsInt(),
                        e.get("sky_color").getAsInt()), MobSpawnSettings.EMPTY, BiomeGenerationSettings.EMPTY);
    }

    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("downfall", downfall);
        json.add("effects", effects.toJson());
        json.addProperty("has_precipitation", hasPrecipitation);
        json.addProperty("temperature", temperature);
        mobSettings.write(json);
        generationSettings.write(json);
        return json;
    }

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature, downfall;
        private BiomeSpecialEffects effects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean value) { hasPrecipitation = value; return this; }
        public BiomeBuilder temperature(float value) { temperature = value; return this; }
        public BiomeBuilder downfall(float value) { downfall = value; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects value) { effects = value; return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings value) { mobSettings = value; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings value) { generationSettings = value; return this; }

        public Biome build() {
            if (hasPrecipitation == null || temperature == null || downfall == null || effects == null || mobSettings == null || generationSettings == null)
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            return new Biome(hasPrecipitation, temperature, downfall, effects, mobSettings, generationSettings);
        }
    }
}
