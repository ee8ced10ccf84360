// Stand-in for Minecraft's StraightTrunkPlacer: a straight trunk of base height plus two random extras.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public class StraightTrunkPlacer {
    private final int baseHeight, heightRandA, heightRandB;

    public StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    /**
     * Any integers are accepted here, while Minecraft's trunk placer codec bounds base_height and
     * both random parts to small non-negative ranges.
     */
    public static StraightTrunkPlacer fromJson(JsonElement json) {
        JsonObject o = DatapackRegistries.expect(json, "minecraft:straight_trunk_placer");
        return new StraightTrunkPlacer(o.get("base_height").getAsInt(), o.get("height_rand_a").getAsInt(), o.get("height_rand_b").getAsInt());
    }

    /**
     * The result matches Minecraft's formula, for example base 4 with random parts 2 and 0 gives 4
     * to 6.
     */
    public int getTreeHeight(RandomSource random) { return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1); }

    public JsonObject toJson() {
        JsonObject json = DatapackRegistries.typed("minecraft:straight_trunk_placer");
        json.addProperty("base_height", baseHeight);
        json.addProperty("height_rand_a", heightRandA);
        json.addProperty("height_rand_b", heightRandB);
        return json;
    }
}
