// Stand-in for Minecraft's NumberProvider: a loot number, as the game's JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
