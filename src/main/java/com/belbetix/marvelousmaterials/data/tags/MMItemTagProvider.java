/*
 * Fills the mod's item tags during data generation in one fixed pass inside addTags. It tags the
 * pigments, builds a dark iron tag that mixes vanilla and mod items, and mirrors four block tags
 * into item tags. It then files custom, stained and vanilla-variant wood items under vanilla
 * wooden tags. Each group reads objects from the registration holders and calls get() on them, so
 * those objects must be registered before the data run reaches addTags. Progress lines go to
 * standard output between stages.
 */
package com.belbetix.marvelousmaterials.data.tags;

import com.belbetix.marvelousmaterials.init.MMTags;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class MMItemTagProvider extends ItemTagsProvider {
    /**
     * The blockTags future supplies the block tag contents that the copy() calls in addTags later
     * mirror into item tags.
     */
    public MMItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                             CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "marvelousmaterials", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Progress is printed to standard output rather than a logger, one line before each stage
        // and one at the end.
        System.out.println("Generating tags for Pigment Items...");
        // PIGMENTS item tags
        for(DyeColorProperties color : DyeColorProperties.values()) {
            // tag() returns the same builder on each pass, so the loop adds one pigment per
            // DyeColorProperties value instead of replacing the previous one. A color with no
            // pigment registered would fail at get().
            tag(MMTags.Items.PIGMENTS).add(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get());
        }

        System.out.println("Generating tags for Dark Iron Items...");
        // DARK_IRON tags
        this.tag(MMTags.Items.DARK_IRON)
                .add(Items.COAL.builtInRegistryHolder().key())
                .add(Items.IRON_INGOT.builtInRegistryHolder().key())
                .add(MMCoreRegistrations.DARK_IRON_MIX.get().builtInRegistryHolder().key())
                .add(MMCoreRegistrations.DARK_IRON_INGOT.get().builtInRegistryHolder().key())
                .add(MMCoreRegistrations.DARK_IRON_INLAY.get().builtInRegistryHolder().key());

        System.out.println("Generating item tags from Block Tags (wood-related items)...");
        // copy() only records a block-tag-to-item-tag pairing. The item entries are filled in from
        // the blockTags lookup passed to the constructor, not from anything added in this method.
        this.copy(MMTags.Blocks.LEAVES, MMTags.Items.LEAVES);
        this.copy(MMTags.Blocks.SAPLINGS, MMTags.Items.SAPLINGS);
        this.copy(MMTags.Blocks.VINES, MMTags.Items.VINES);
        this.copy(MMTags.Blocks.MUSHROOMS, MMTags.Items.MUSHROOMS);

        // Custom Wood item tags
        for(MMWoodTypes woodName : MMWoodTypes.getCustomWoodTypes()) {
            // Each entry here is a block, so asItem() converts it to its item before the key is
            // taken, because these tags hold items.
            this.tag(ItemTags.PLANKS).add(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_BUTTONS).add(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_FENCES).add(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.FENCE_GATES).add(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_PRESSURE_PLATES).add(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_SLABS).add(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodName).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_STAIRS).add(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodName).get().asItem().builtInRegistryHolder().key());

            // Sign maps are two-level, keyed by wood type and then by sign variant. Both the
            // STANDARD and WALL variants are added to the same vanilla tag.
            this.tag(ItemTags.SIGNS).add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.HANGING_SIGNS).add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMHangingSignType.STANDARD).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.SIGNS).add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMSignType.WALL).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.HANGING_SIGNS).add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMHangingSignType.WALL).get().asItem().builtInRegistryHolder().key());

            // Blossom blocks go into the mod's own BLOSSOMS tag rather than a vanilla one.
            this.tag(MMTags.Items.BLOSSOMS).add(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(woodName).get().asItem().builtInRegistryHolder().key());

            // Every value of the door style enum must have a door registered for every custom wood
            // type. A new style without those registrations makes generation fail at get().
            for(MMCustomWoodRegistrations.MMCustomDoorStyle style : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                this.tag(ItemTags.WOODEN_DOORS).add(MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodName).get(style).get().asItem().builtInRegistryHolder().key());
            }

            // The same rule holds for trapdoors: each style value needs a trapdoor for each custom
            // wood type.
            for(MMCustomWoodRegistrations.MMCustomTrapdoorStyle style : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                this.tag(ItemTags.WOODEN_TRAPDOORS).add(MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodName).get(style).get().asItem().builtInRegistryHolder().key());
            }

            // The four log forms (log, wood, stripped log, stripped wood) go into LOGS_THAT_BURN
            // through one varargs add call.
            this.tag(ItemTags.LOGS_THAT_BURN)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodName).get().asItem().builtInRegistryHolder().key(),
                            MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodName).get().asItem().builtInRegistryHolder().key(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodName).get().asItem().builtInRegistryHolder().key(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodName).get().asItem().builtInRegistryHolder().key());
        }

        // Stained wood Items tags
        for(MMWoodTypes color :  MMWoodTypes.getStainedWoodTypes()) {
            // Stained woods repeat the custom-wood layout, but they read from the stained
            // registration class with its own sign and style enums. They add no blossom or log
            // entries.
            this.tag(ItemTags.PLANKS).add(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_BUTTONS).add(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_FENCES).add(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.FENCE_GATES).add(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_PRESSURE_PLATES).add(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_SLABS).add(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(color).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.WOODEN_STAIRS).add(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(color).get().asItem().builtInRegistryHolder().key());

            // Sign lookups use the stained class's MMSignType and MMHangingSignType, not the
            // custom-wood enums of the same name.
            this.tag(ItemTags.SIGNS).add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.HANGING_SIGNS).add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.SIGNS).add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.WALL).get().asItem().builtInRegistryHolder().key());
            this.tag(ItemTags.HANGING_SIGNS).add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.WALL).get().asItem().builtInRegistryHolder().key());

            // Each stained door style needs a door registered for each stained wood type.
            for(MMStainedWoodRegistrations.MMStainedDoorStyle style : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                this.tag(ItemTags.WOODEN_DOORS).add(MMStainedWoodRegistrations.BasicBlocks.DOORS.get(color).get(style).get().asItem().builtInRegistryHolder().key());
            }

            for(MMStainedWoodRegistrations.MMStainedTrapdoorStyle style : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                this.tag(ItemTags.WOODEN_TRAPDOORS).add(MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(color).get(style).get().asItem().builtInRegistryHolder().key());
            }
        }

        // Custom Vanilla Doors/Trapdoors item tags
        for(MMWoodTypes vWoodName : MMWoodTypes.getVanillaWoodTypes()) {
            // Vanilla wood types only gain door and trapdoor items from the vanilla-variant
            // registrations. Every vanilla door style needs an entry for every vanilla wood type.
            for(MMCustomVanillaRegistrations.MMVanillaDoorStyle style : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                this.tag(ItemTags.WOODEN_DOORS).add(MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(vWoodName).get(style).get().asItem().builtInRegistryHolder().key());
            }
        }
        // This separate loop over the same vanilla types handles trapdoors. The split only changes
        // the order in which entries are added to each tag.
        for(MMWoodTypes vWoodName : MMWoodTypes.getVanillaWoodTypes()) {
            for(MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle style : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                this.tag(ItemTags.WOODEN_TRAPDOORS).add(MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(vWoodName).get(style).get().asItem().builtInRegistryHolder().key());
            }
        }

        // This line prints once all builders are filled. The tag files themselves are written
        // afterwards, when the provider runs.
        System.out.println("All Item Tags generated.");
    }
}
