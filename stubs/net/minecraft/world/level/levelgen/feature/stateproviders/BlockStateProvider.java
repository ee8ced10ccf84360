// Stand-in for Minecraft's BlockStateProvider: the block state a feature places at a position (the simple one: always the same).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public abstract class BlockStateProvider {
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public abstract JsonObject toJson();

    public static BlockStateProvider fromJson(JsonElement json) {
        // Only the simple_state_provider type is read here, while Minecraft's provider codec also
        // dispatches to its other provider types.
        return simple(DatapackRegistries.blockState(DatapackRegistries.expect(json, "minecraft:simple_state_provider").getAsJsonObject("state")));
    }

    public static BlockStateProvider simple(Block block) { return simple(block.defaultBlockState()); }

    public static BlockStateProvider simple(BlockState state) {
        return new BlockStateProvider() {
            public BlockState getState(RandomSource random, BlockPos pos) { return state; }

            public JsonObject toJson() {
                JsonObject json = DatapackRegistries.typed("minecraft:simple_state_provider");
                json.add("state", DatapackRegistries.blockState(state));
                return json;
            }
        };
    }
}
