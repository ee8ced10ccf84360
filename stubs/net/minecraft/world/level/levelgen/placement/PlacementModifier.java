// Stand-in for Minecraft's PlacementModifier: one step of where a placed feature goes, written to JSON. Of the steps, the
// stand-in places by a block predicate filter of matching blocks only.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public abstract class PlacementModifier {
    public abstract JsonObject toJson();

    /** A modifier of the given type with the given fields. */
    public static PlacementModifier of(JsonObject json) {
        return new PlacementModifier() {
            public JsonObject toJson() { return json.deepCopy(); }
        };
    }

    // Whether the feature may go at pos: the block there is one of the filter's matching blocks
    public boolean allows(LevelReader level, BlockPos pos) {
        JsonObject json = toJson();
        if (!json.get("type").getAsString().equals("minecraft:block_predicate_filter")
                || !json.getAsJsonObject("predicate").get("type").getAsString().equals("minecraft:matching_blocks"))
            throw new UnsupportedOperationException("The stand-in does not place by " + json);
        return DatapackRegistries.holderSet(json.getAsJsonObject("predicate").get("blocks"), Registries.BLOCK).stream()
                .anyMatch(block -> level.getBlockState(pos).is(block.value()));
    }
}
