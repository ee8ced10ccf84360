// Stand-in for TerraBlender's Region: a set of biomes at climate points; can be asked which biome it puts at a target point.
package terrablender.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private final ResourceLocation name;
    private final RegionType type;

    public Region(ResourceLocation name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
    }

    public ResourceLocation getName() { return name; }

    public RegionType getType() { return type; }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) { }

    /** The points and biomes addBiomes gives (the stand-in has no biome registry entries to hand it). */
    public List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> biomePoints() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        addBiomes(new Registry<>(Registries.BIOME, null), points::add);
        return points;
    }

    /** The biome whose climate point contains the target (fitness 0), if this region has one there. */
    public Optional<ResourceKey<Biome>> biomeAt(Climate.TargetPoint target) {
        return biomePoints().stream().filter(p -> p.getFirst().fitness(target) == 0)
                .min(Comparator.comparingLong(p -> p.getFirst().fitness(target))).map(Pair::getSecond);
    }
}
