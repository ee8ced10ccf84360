// Stand-in for Minecraft's BlobFoliagePlacer: layers of leaves around the trunk top, widening downwards, corners sometimes left out.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public class BlobFoliagePlacer {
    private final ConstantInt radius, offset;
    private final int height;

    public BlobFoliagePlacer(ConstantInt radius, ConstantInt offset, int height) {
        this.radius = radius;
        this.offset = offset;
        this.height = height;
    }

    public static BlobFoliagePlacer fromJson(JsonElement json) {
        JsonObject o = DatapackRegistries.expect(json, "minecraft:blob_foliage_placer");
        // Radius and offset must be plain whole numbers here, while Minecraft's codec also reads
        // int provider objects such as uniform ranges.
        return new BlobFoliagePlacer(ConstantInt.of(o.get("radius").getAsInt()), ConstantInt.of(o.get("offset").getAsInt()), o.get("height").getAsInt());
    }

    /** The leaf positions around a trunk top (the position above the last log), in placing order. */
    public List<BlockPos> foliage(RandomSource random, BlockPos top) {
        List<BlockPos> out = new ArrayList<>();
        int r = radius.sample(random), off = offset.sample(random);
        for (int y = off; y >= off - height; y--) {
            int range = Math.max(r - 1 - y / 2, 0);
            for (int dx = -range; dx <= range; dx++)
                for (int dz = -range; dz <= range; dz++) {
                    boolean corner = Math.abs(dx) == range && Math.abs(dz) == range;
                    if (corner && (random.nextInt(2) == 0 || y == 0)) continue;
                    out.add(top.offset(dx, y, dz));
                }
        }
        return out;
    }

    public JsonObject toJson() {
        JsonObject json = DatapackRegistries.typed("minecraft:blob_foliage_placer");
        json.addProperty("height", height);
        json.addProperty("offset", offset.getValue());
        json.addProperty("radius", radius.getValue());
        return json;
    }
}
