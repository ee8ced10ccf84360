// Stand-in for Minecraft's ItemTagsProvider: item tags, added by item or by key, or copied from the block tags.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagLookup<Block>> blockTags, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.ITEM, lookupProvider,
                item -> BuiltInRegistries.ITEM.getResourceKey(item).orElseThrow(() -> new IllegalStateException("Unregistered item " + item)),
                modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    // The item tag takes the block tag's entries as they stand (the block tags' provider has run); no such block tag stops the run
    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        rawEntries(itemTag).addAll(blockTags.join().apply(blockTag).orElseThrow(() -> new IllegalStateException("Missing block tag " + blockTag.location())));
    }
}
