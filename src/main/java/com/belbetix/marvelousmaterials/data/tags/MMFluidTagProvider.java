/*
 * Adds the still and flowing dye bath fluid for each dye color to the vanilla water fluid tag
 * during data generation, so each bath is matched wherever that tag is checked.
 */
package com.belbetix.marvelousmaterials.data.tags;

import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.FluidTagsProvider;
import net.minecraft.tags.FluidTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class MMFluidTagProvider extends FluidTagsProvider {
    public MMFluidTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // Tag files are written under the marvelousmaterials namespace, and the existing-file
        // helper may be null.
        super(output, lookupProvider, "marvelousmaterials", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        for (DyeColorProperties color : DyeColorProperties.values()) {
            // tag() hands back the same builder for WATER on every pass, so each color appends two
            // entries. Both maps need an entry for every color, or this lookup fails.
            tag(FluidTags.WATER).add(MMFluids.DYE_BATH_FLUIDS_MAP.get(color).get())
                    .add(MMFluids.DYE_BATH_FLOWING_FLUIDS_MAP.get(color).get());
        }
    }
}
