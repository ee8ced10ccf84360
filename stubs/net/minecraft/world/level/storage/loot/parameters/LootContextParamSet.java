// Stand-in for Minecraft's LootContextParamSet: named by its id, which becomes a table's "type".
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {
}
