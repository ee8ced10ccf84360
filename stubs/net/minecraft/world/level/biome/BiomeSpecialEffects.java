// Stand-in for Minecraft's BiomeSpecialEffects: a biome's fog, water and sky colours.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;

/**
 * Vanilla's record also carries foliage and grass colours, a grass colour modifier, particles,
 * sounds and music. This stub keeps only four colours.
 */
public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("fog_color", fogColor);
        json.addProperty("sky_color", skyColor);
        json.addProperty("water_color", waterColor);
        json.addProperty("water_fog_color", waterFogColor);
        return json;
    }

    public static class Builder {
        private Integer fogColor, waterColor, waterFogColor, skyColor;

        public Builder fogColor(int c) { fogColor = c; return this; }
        public Builder waterColor(int c) { waterColor = c; return this; }
        public Builder waterFogColor(int c) { waterFogColor = c; return this; }
        public Builder skyColor(int c) { skyColor = c; return this; }

        public BiomeSpecialEffects build() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null)
                throw new IllegalStateException("Missing 'fog', 'water', 'water fog' or 'sky' colour");
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor);
        }
    }
}
