// Stand-in for Minecraft's Criterion: a trigger id with its conditions as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record Criterion<T>(ResourceLocation trigger, JsonObject conditions) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger.toString());
        if (conditions.size() > 0) json.add("conditions", conditions);
        return json;
    }
}
