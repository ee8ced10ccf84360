// Stand-in for Minecraft's FluidTags: the fluid tags the mod names; those it reads hold the stand-in's vanilla fluids.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> WATER = TagKey.vanilla(bind("water"), "water", "flowing_water");

    public static TagKey<Fluid> create(ResourceLocation id) { return TagKey.create(Registries.FLUID, id); }

    private static TagKey<Fluid> bind(String path) { return create(ResourceLocation.withDefaultNamespace(path)); }
}
