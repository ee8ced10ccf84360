/*
 * Fills the mod's block tags during data generation by sorting its registered blocks into vanilla
 * tool, category and enchanting tags, plus its own tags. One pass runs over the core blocks, then
 * over each custom wood type, each stained wood type, each dye color and each vanilla wood type,
 * and then the bookshelf tags. Every call to tag with the same key appends to one shared builder,
 * so entries gathered across loops end up in a single tag file. Each lookup assumes that every
 * type a loop visits has a registered block in that table. The base class writes the builders out
 * after addTags returns.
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
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Block tag provider whose only behaviour is the addTags override; no state is kept between calls.
 */
public class MMBlockTagProvider extends BlockTagsProvider {
    /**
     * The mod id passed up names the namespace this provider belongs to, and the
     * ExistingFileHelper lets the base class check referenced tags and files against resources
     * that already exist.
     */
    public MMBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "marvelousmaterials", existingFileHelper);
    }

    /**
     * The data generator calls this once per run to fill the builders; nothing is written until it
     * returns. Tags written without replace merge with vanilla's entries at load time, so adding
     * to a vanilla tag extends it and does not overwrite it.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        //Core Tags
        System.out.println("Generating tags for Core Blocks...");

        // Shovel-mineable tag membership makes shovels the effective tool for the ornamental
        // grass.
        this.tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(MMCoreRegistrations.ORNAMENTAL_GRASS.get());

        // Farmland checks the block above it against this tag, so ornamental grass placed on
        // farmland does not turn it back to dirt.
        this.tag(BlockTags.MAINTAINS_FARMLAND)
                .add(MMCoreRegistrations.ORNAMENTAL_GRASS.get());

        // Joining the dirt tag lets blocks that check for dirt underneath treat ornamental grass
        // as valid ground.
        this.tag(BlockTags.DIRT)
                .add(MMCoreRegistrations.ORNAMENTAL_GRASS.get());

        // Pickaxe mining speed for the mortar and pestle and both essence storage blocks, added in
        // one call.
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(MMCoreRegistrations.MORTAR_PESTLE.get(),
                        MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get(),
                        MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get());

        // Vase Blossom Tags
        TagsProvider.TagAppender<Block> vasePlantsAppender = this.tag(MMTags.Blocks.VASE_PLANTS);

        // The appender is kept in a local variable because the custom wood loop below adds each
        // blossom block to this same tag.
        vasePlantsAppender.addTag(BlockTags.FLOWERS);
        // addTag stores a reference to the whole tag rather than copying its members, so later
        // additions to these vanilla tags also count as vase plants.
        vasePlantsAppender.addTag(BlockTags.SAPLINGS);
        vasePlantsAppender.addTag(BlockTags.SMALL_FLOWERS);
        vasePlantsAppender.addTag(BlockTags.TALL_FLOWERS);

        // Coral plants join the flower and sapling tags, so they can also go in a vase.
        vasePlantsAppender.addTag(BlockTags.CORAL_PLANTS);

        // Added by registry key from the holder, so the block itself is not resolved here. The
        // result matches what adding the block would give.
        vasePlantsAppender.add(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.getKey());
        vasePlantsAppender.add(MMCoreRegistrations.FAIRY_GLOW_CUP.getKey());

        // The mod's mushroom tag holds only the ornamental mushroom here.
        this.tag(MMTags.Blocks.MUSHROOMS)
                .add(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get());

        // Custom Wood Tags
        System.out.println("Generating tags for Custom Wood Blocks...");

        // One pass per custom wood type. Each pass adds that type's planks, logs, leaves, sapling,
        // vines, blossom, chest, doors, trapdoors, fences, gates, buttons, plates, bookshelf,
        // stairs, slabs and signs to the shared builders.
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {

            // Planks go into the vanilla planks tag, which recipes and fuel checks read.
            this.tag(BlockTags.PLANKS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodType).get());

            // All four log forms, plain and stripped, log and wood, count as logs. They are also
            // made axe-mineable below.
            this.tag(BlockTags.LOGS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodType).get());

            // Only the unstripped log goes into the natural overworld log tag; wood and stripped
            // forms stay out.
            this.tag(BlockTags.OVERWORLD_NATURAL_LOGS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodType).get(),
                            MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodType).get());

            // Leaves go into the vanilla tag, the mod's own leaves tag and the hoe-mineable tag,
            // so hoes break them fastest.
            this.tag(BlockTags.LEAVES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType).get());
            this.tag(MMTags.Blocks.LEAVES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_HOE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType).get());

            // Being in this tag makes the bookshelf add enchanting power to a nearby enchanting
            // table.
            this.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                    .add(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get());

            // Saplings are listed both in the vanilla tag and in the mod's own sapling tag.
            this.tag(BlockTags.SAPLINGS)
                    .add(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(woodType).get());
            this.tag(MMTags.Blocks.SAPLINGS)
                    .add(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(woodType).get());

            this.tag(MMTags.Blocks.VINES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.VINES.get(woodType).get());
            // Climbable lets entities climb the vines the way they climb ladders.
            this.tag(BlockTags.CLIMBABLE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.VINES.get(woodType).get());

            // Appends this wood type's blossom block by key to the vase plants appender created
            // above, so one vase tag covers every wood type.
            vasePlantsAppender.add(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(woodType).getKey());

            // Chests only get axe mining here; no other tag is set for them.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get());

            // Loops over every door style, so each wood type contributes one door per style. For
            // example, two wood types and three styles add six doors to each of the two tags.
            for  (MMCustomWoodRegistrations.MMCustomDoorStyle style : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                // The door table is keyed first by wood type and then by style, and both lookups
                // must hit a registered entry.
                Block doorBlock = MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodType).get(style).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(doorBlock);

                this.tag(BlockTags.WOODEN_DOORS)
                        .add(doorBlock);
            }
            // Same per-style pattern as the doors, filling the axe tag and the wooden trapdoor
            // tag.
            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle trapdoorStyle : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(trapdoorStyle).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(trapdoorBlock);

                this.tag(BlockTags.WOODEN_TRAPDOORS)
                        .add(trapdoorBlock);
            }

            // Fences go into both the general and the wooden fence tags; the wooden tag is what
            // tells them apart from non-wooden fences.
            this.tag(BlockTags.FENCES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType).get());
            this.tag(BlockTags.WOODEN_FENCES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType).get());

            // Fence gates have no wooden-specific tag here, only the general gate tag and axe
            // mining.
            this.tag(BlockTags.FENCE_GATES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType).get());

            // Wooden buttons join both button tags. Vanilla uses the wooden button tag for buttons
            // that arrows can press.
            this.tag(BlockTags.BUTTONS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get());
            this.tag(BlockTags.WOODEN_BUTTONS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get());

            // Plates join the general and wooden pressure plate tags, and the axe tag.
            this.tag(BlockTags.PRESSURE_PLATES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get());
            this.tag(BlockTags.WOODEN_PRESSURE_PLATES)
                    .add(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get());

            // Axe mining for the bookshelf; its enchanting tag was set earlier in this pass.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get());

            // Stairs and slabs below only get the wooden variant tags plus axe mining.
            this.tag(BlockTags.WOODEN_STAIRS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodType).get());

            this.tag(BlockTags.WOODEN_SLABS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodType).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodType).get());

            // The general sign tag gets both the standing and the wall sign, chained on one
            // builder.
            this.tag(BlockTags.SIGNS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get())
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.WALL).get());
            // Each sign form also goes to its own specific tag: standing to standing, wall to
            // wall.
            this.tag(BlockTags.STANDING_SIGNS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get());
            this.tag(BlockTags.WALL_SIGNS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.WALL).get());

            // Hanging signs are split into the ceiling and wall hanging tags and are not added to
            // the general sign tag here.
            this.tag(BlockTags.CEILING_HANGING_SIGNS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMHangingSignType.STANDARD).get());
            this.tag(BlockTags.WALL_HANGING_SIGNS)
                    .add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMHangingSignType.WALL).get());

            // All four sign blocks, standing, wall, ceiling-hanging and wall-hanging, get axe
            // mining in one chained call.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get())
                    .add(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMSignType.WALL).get())
                    .add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMHangingSignType.STANDARD).get())
                    .add(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodType).get(MMCustomWoodRegistrations.MMHangingSignType.WALL).get());
        }

        // Stained Wood Tags
        System.out.println("Generating tags for Stained Wood Blocks...");

        // Stained wood types get the crafted wooden blocks only. No logs, leaves, saplings, vines
        // or blossoms are tagged for them here.
        for (MMWoodTypes color : MMWoodTypes.getStainedWoodTypes()) {

            this.tag(BlockTags.PLANKS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(color).get());

            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(color).get());

            // Each stained door style is tagged per color, in the same way as the custom door
            // loop.
            for  (MMStainedWoodRegistrations.MMStainedDoorStyle style : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                Block doorBlock = MMStainedWoodRegistrations.BasicBlocks.DOORS.get(color).get(style).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(doorBlock);

                this.tag(BlockTags.WOODEN_DOORS)
                        .add(doorBlock);
            }
            // Trapdoor styles per stained color, added to the axe and wooden trapdoor tags.
            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle style : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                Block trapdoorBlock = MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(color).get(style).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(trapdoorBlock);

                this.tag(BlockTags.WOODEN_TRAPDOORS)
                        .add(trapdoorBlock);
            }

            // Fences, gates, buttons and plates below mirror the custom wood pass for each stained
            // color.
            this.tag(BlockTags.FENCES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(color).get());
            this.tag(BlockTags.WOODEN_FENCES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(color).get());

            this.tag(BlockTags.FENCE_GATES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(color).get());

            this.tag(BlockTags.BUTTONS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(color).get());
            this.tag(BlockTags.WOODEN_BUTTONS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(color).get());

            this.tag(BlockTags.PRESSURE_PLATES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(color).get());
            this.tag(BlockTags.WOODEN_PRESSURE_PLATES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(color).get());

            // Stained bookshelves get axe mining and enchanting power. Their mod bookshelf tag is
            // filled in the separate loop at the end.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(color).get());

            this.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(color).get());

            this.tag(BlockTags.WOODEN_STAIRS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(color).get());

            this.tag(BlockTags.WOODEN_SLABS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(color).get());
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(color).get());

            // Sign tagging repeats the custom wood pattern using the stained registration's own
            // sign type enums.
            this.tag(BlockTags.SIGNS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get())
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.WALL).get());
            this.tag(BlockTags.STANDING_SIGNS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get());
            this.tag(BlockTags.WALL_SIGNS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.WALL).get());

            this.tag(BlockTags.CEILING_HANGING_SIGNS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get());
            this.tag(BlockTags.WALL_HANGING_SIGNS)
                    .add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.WALL).get());

            // Axe mining for all four stained sign forms.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get())
                    .add(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.WALL).get())
                    .add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get())
                    .add(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.WALL).get());
        }

        // Colored Materials Tags
        System.out.println("Generating tags for Colored Building Material Blocks...");

        // Runs over every DyeColorProperties value, so each color needs a registered block in all
        // ten masonry tables or its lookup fails.
        for (DyeColorProperties materialColor : DyeColorProperties.values()) {

            // Clay, brick and large brick each come as block, stairs and slab. That makes nine
            // pickaxe entries per color before the vase.
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(materialColor).get());

            // Brick variants for this color, tagged like the clay ones.
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(materialColor).get());
            // Large brick variants for this color, also pickaxe only.
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(materialColor).get());
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(materialColor).get());

            // Vases are mined with a pickaxe as well; the vase plants tag decides what they can
            // hold.
            this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                    .add(MMColoredMaterialRegistrations.Masonry.VASES.get(materialColor).get());
        }

        // Custom Vanilla Tags
        System.out.println("Generating tags for Vanilla Custom Blocks...");

        // Vanilla wood types only add chests, bookshelves, doors and trapdoors; the base vanilla
        // wood blocks already carry their own tags.
        for (MMWoodTypes vWood : MMWoodTypes.getVanillaWoodTypes()) {

            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(vWood).get());

            // The added bookshelf for a vanilla wood type gets axe mining and enchanting power.
            this.tag(BlockTags.MINEABLE_WITH_AXE)
                    .add(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(vWood).get());
            this.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                    .add(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(vWood).get());

            // Door styles for vanilla woods use their own style enum, which can differ from the
            // custom and stained enums.
            for  (MMCustomVanillaRegistrations.MMVanillaDoorStyle vDoorStyle : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                Block doorBlock = MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(vWood).get(vDoorStyle).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(doorBlock);

                this.tag(BlockTags.WOODEN_DOORS)
                        .add(doorBlock);
            }
            // Trapdoors for vanilla woods, one per style, added to the axe and wooden trapdoor
            // tags.
            for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle vTrapdoorStyle : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(vWood).get(vTrapdoorStyle).get();

                this.tag(BlockTags.MINEABLE_WITH_AXE)
                        .add(trapdoorBlock);

                this.tag(BlockTags.WOODEN_TRAPDOORS)
                        .add(trapdoorBlock);
            }
        }

        // Vanilla Tags
        this.tag(MMTags.Blocks.WOODEN_BOOKSHELVES)
                .add(Blocks.BOOKSHELF);
        // Adds the plain vanilla bookshelf here, alongside the mod's bookshelf tag above.
        this.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                .add(Blocks.BOOKSHELF);

        // Stained bookshelves in the mod's wooden bookshelves tag
        for (MMWoodTypes shelfType : MMWoodTypes.getStainedWoodTypes()) {
            // The mod's wooden bookshelf tag gets the stained bookshelves in this loop. No
            // custom-wood or vanilla-wood added bookshelf joins it in this method.
            this.tag(MMTags.Blocks.WOODEN_BOOKSHELVES)
                    .add(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(shelfType).get());
        }

        // Printed once every builder is filled; the tag files themselves are written by the base
        // class afterwards.
        System.out.println("All Block Tags generated.");
    }
}
