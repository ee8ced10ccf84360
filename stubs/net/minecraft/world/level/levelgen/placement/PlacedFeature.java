// Stand-in for Minecraft's PlacedFeature: a configured feature with its placement modifiers; written as {"feature", "placement"},
// placed at a position its modifiers let through.
package net.minecraft.world.level.levelgen.placement;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class PlacedFeature {
    public static final Codec<PlacedFeature> DIRECT_CODEC = Codec.of(pf -> {
        JsonObject json = new JsonObject();
        json.add("feature", DatapackRegistries.holder(pf.feature(), ConfiguredFeature.DIRECT_CODEC));
        JsonArray placement = new JsonArray();
        pf.placement().forEach(m -> placement.add(m.toJson()));
        json.add("placement", placement);
        return json;
    }, json -> {
        List<PlacementModifier> placement = new ArrayList<>();
        json.getAsJsonObject().getAsJsonArray("placement").forEach(m -> placement.add(PlacementModifier.of(m.getAsJsonObject())));
        return new PlacedFeature(DatapackRegistries.holder(json.getAsJsonObject().get("feature"), Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC), placement);
    });

    private final Holder<ConfiguredFeature<?, ?>> feature;
    private final List<PlacementModifier> placement;

    public PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        this.feature = feature;
        this.placement = List.copyOf(placement);
    }

    public Holder<ConfiguredFeature<?, ?>> feature() { return feature; }

    public List<PlacementModifier> placement() { return placement; }

    public boolean place(LevelAccessor level, RandomSource random, BlockPos pos) {
        // The modifiers here only accept or reject pos. In Minecraft each modifier maps positions
        // to a stream of new ones, so spread or count modifiers cannot move or repeat the feature
        // here. The chunk generator handed to the feature is null.
        for (PlacementModifier modifier : placement) if (!modifier.allows(level, pos)) return false;
        return feature.value().place(level, null, random, pos);
    }
}
