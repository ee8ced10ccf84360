/*
 * Hooks data generation. On GatherDataEvent it adds client asset providers and server data
 * providers to the generator, and each runs only when the event includes that side. All providers
 * write to one pack output, and those needing registry contents share one lookup future. The block
 * tag provider is kept so the item tag provider can read its tags.
 */
package com.belbetix.marvelousmaterials.event;

import com.belbetix.marvelousmaterials.data.assets.MMAtlasGenerator;
import com.belbetix.marvelousmaterials.data.assets.MMBlockStateProvider;
import com.belbetix.marvelousmaterials.data.assets.MMEngLangProvider;
import com.belbetix.marvelousmaterials.data.assets.MMItemModelProvider;
import com.belbetix.marvelousmaterials.data.loot.MMLootTableProvider;
import com.belbetix.marvelousmaterials.data.other.DataMapGenerator;
import com.belbetix.marvelousmaterials.data.other.MMDataEntriesProvider;
import com.belbetix.marvelousmaterials.data.recipes.MMCraftingRecipes;
import com.belbetix.marvelousmaterials.data.tags.MMBlockTagProvider;
import com.belbetix.marvelousmaterials.data.tags.MMFluidTagProvider;
import com.belbetix.marvelousmaterials.data.tags.MMItemTagProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * GatherDataEvent is fired on the mod bus, so the subscriber must listen there; the modid string
 * has to match MarvelousMaterials.MOD_ID.
 */
@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.MOD)
public class MMDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // Completes with the registry lookup; providers that need registry contents wait on it.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Assets: block models come before item models, which use them as parents
        generator.addProvider(event.includeClient(), new MMBlockStateProvider(output, existingFileHelper));
        // includeClient is true when client assets are being generated; a false flag keeps the
        // provider from running.
        generator.addProvider(event.includeClient(), new MMItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new MMEngLangProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new MMAtlasGenerator(output, lookupProvider, existingFileHelper));

        // Data
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(MMLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new MMCraftingRecipes(generator, lookupProvider));
        // addProvider returns the provider it was given, which lets its contentsGetter hand the
        // block tags to the item tag provider for copying.
        MMBlockTagProvider blockTagProvider = generator.addProvider(event.includeServer(),
                new MMBlockTagProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(),
                new MMItemTagProvider(output, lookupProvider, blockTagProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new MMFluidTagProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new DataMapGenerator(output, lookupProvider));
        generator.addProvider(event.includeServer(), new MMDataEntriesProvider(output, lookupProvider));
    }
}
