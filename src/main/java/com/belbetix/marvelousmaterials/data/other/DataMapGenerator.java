/*
 * Adds compostable chances for five item tags to the NeoForge compostables data map, which data
 * generation writes out as JSON for the composter to read.
 */
package com.belbetix.marvelousmaterials.data.other;

import com.belbetix.marvelousmaterials.init.MMTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class DataMapGenerator extends DataMapProvider {

    public DataMapGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather() {
        // Each value is the chance, from 0 to 1, that one inserted item adds a layer to a
        // composter, so 0.5 fills about twice as fast as 0.3; the trailing false leaves the
        // builder's replace flag off.
        Builder<Compostable, Item> builder = this.builder(NeoForgeDataMaps.COMPOSTABLES);
        // Add blossoms as compostable
        builder.add(MMTags.Items.BLOSSOMS, new Compostable(0.3f), false);
        // Add leaves as compostable
        builder.add(MMTags.Items.LEAVES, new Compostable(0.3f), false);
        // Add saplings as compostable
        builder.add(MMTags.Items.SAPLINGS, new Compostable(0.3f), false);
        // Add vines as compostable
        builder.add(MMTags.Items.VINES, new Compostable(0.5f), false);
        // Add mushrooms as compostable
        builder.add(MMTags.Items.MUSHROOMS, new Compostable(0.5f), false);
    }
}
