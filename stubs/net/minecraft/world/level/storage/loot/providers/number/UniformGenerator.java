// Stand-in for Minecraft's UniformGenerator: a uniform loot number between two bounds.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Bounds are plain floats here, while Minecraft's UniformGenerator holds them as number providers.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) { return new UniformGenerator(min, max); }

    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("max", max);
        json.addProperty("min", min);
        return json;
    }
}
