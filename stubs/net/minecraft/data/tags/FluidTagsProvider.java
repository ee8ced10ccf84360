// Stand-in for Minecraft's FluidTagsProvider: fluid tags, added by fluid or by key.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class FluidTagsProvider extends IntrinsicHolderTagsProvider<Fluid> {
    public FluidTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.FLUID, lookupProvider,
                fluid -> BuiltInRegistries.FLUID.getResourceKey(fluid).orElseThrow(() -> new IllegalStateException("Unregistered fluid " + fluid)),
                modId, existingFileHelper);
    }
}
