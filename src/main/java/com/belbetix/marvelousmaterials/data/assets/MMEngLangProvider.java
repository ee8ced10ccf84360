/*
 * Builds the English (en_us) language table for the marvelousmaterials namespace during a
 * data-generation run, pairing translation keys with display names. addTranslations is the single
 * entry point the LanguageProvider base class calls. It adds fixed strings for screens, the
 * creative tab, potions, effects, enchantments, a recipe category and the guide book. It also
 * walks several type lists to name the blocks and items registered per wood type or dye color.
 * Most variant names come from capitalizeWords, which turns an underscore-separated id into title
 * case, and addItem keys an item by its description id. Every entry lands in the base class's one
 * map, so the same key must not be produced twice.
 */
package com.belbetix.marvelousmaterials.data.assets;

import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Each add call stores into the base provider's map, and NeoForge's LanguageProvider throws an
 * IllegalStateException on a repeated key, which stops the data run. Two loops that reach the same
 * block or item, or a literal key written twice, would therefore fail here rather than silently
 * overwrite.
 */
public class MMEngLangProvider extends LanguageProvider {
    public MMEngLangProvider(PackOutput output, ExistingFileHelper helper) {
        // The namespace and locale passed here decide where the generated file is written:
        // assets/marvelousmaterials/lang/en_us.json inside the pack output.
        super(output, "marvelousmaterials", "en_us");
    }

    /**
     * Called by the base provider when the data run executes it. Keys are either literal strings
     * or taken from a block's or item's description id. A literal key only has an effect if it
     * matches, character for character, the key that some translatable text asks for. Minecraft
     * shows the raw key when no translation exists.
     */
    @Override
    protected void addTranslations() {
        // Menu / Screens
        add("gui.marvelousmaterials.large_chest_name", "Large %s");

        // Tabs
        add("itemGroup.mm_tab", "Marvelous Materials");

        // Potions
        add("item.minecraft.potion.effect.floral_fortune_potion", "Floral Fortune Potion");
        // These follow the vanilla key shape item.minecraft.<container>.effect.<potion path>, so
        // the last segment must equal the path the potion is registered under. Each potion needs
        // four keys, one for each of the drinkable, splash, lingering and tipped arrow forms.
        add("item.minecraft.potion.effect.gatherers_glee_potion", "Gatherer's Glee Potion");
        add("item.minecraft.splash_potion.effect.floral_fortune_potion", "Floral Fortune Splash Potion");
        add("item.minecraft.splash_potion.effect.gatherers_glee_potion", "Gatherer's Glee Splash Potion");
        add("item.minecraft.lingering_potion.effect.floral_fortune_potion", "Floral Fortune Lingering Potion");
        add("item.minecraft.lingering_potion.effect.gatherers_glee_potion", "Gatherer's Glee Lingering Potion");
        add("item.minecraft.tipped_arrow.effect.floral_fortune_potion", "Arrow of Floral Fortune");
        add("item.minecraft.tipped_arrow.effect.gatherers_glee_potion", "Arrow of Gatherer's Glee");

        // Effects
        add("effect.marvelousmaterials.floral_fortune", "Floral Fortune");
        add("effect.marvelousmaterials.gatherers_glee", "Gatherer's Glee");
        add("effect.marvelousmaterials.sticky", "Super Sticky");

        // Enchantments
        add("enchantment.marvelousmaterials.floral_feet", "Floral Feet");
        add("enchantment.marvelousmaterials.flower_power", "Flower Power");

        // -- Recipe Categories --
        add("gui.marvelousmaterials.category.mortar_pestle_grinding", "Mortar & Pestle Mixing");

        // -- Core Blocks --
        System.out.println("Generating translations for Core Blocks...");
        // The base class's add(Block, String) overload keys the name by the block's description
        // id. In this group some names are written out and some come from capitalizeWords.
        add(MMCoreRegistrations.MORTAR_PESTLE.get(), "Mortar and Pestle");
        add(MMCoreRegistrations.DYE_BATH_CAULDRON.get(), "Dye Bath Cauldron");
        // capitalizeWords makes each underscore-separated word title case, so "walk_flowers"
        // becomes "Walk Flowers". Because the id is a literal here, renaming the block's registry
        // id leaves this text unchanged.
        add(MMCoreRegistrations.WALK_FLOWERS.get(), capitalizeWords("walk_flowers"));
        add(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get(), capitalizeWords("ornamental_mushroom"));
        add(MMCoreRegistrations.FAIRY_GLOW_CUP.get(), capitalizeWords("fairy_glow_cup"));
        add(MMCoreRegistrations.VINE_TIE.get(), capitalizeWords("vine_tie"));
        add(MMCoreRegistrations.ORNAMENTAL_GRASS.get(), capitalizeWords("ornamental_grass"));
        add(MMCoreRegistrations.ORNAMENTAL_PATH.get(),capitalizeWords("ornamental_path"));
        add(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get(), "Earthen Essence Block");
        add(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get(), "Floral Essence Block");
        add(MMCoreRegistrations.POTTED_ORNAMENTAL_MUSHROOM.get(), capitalizeWords("potted_ornamental_mushroom"));

        // -- Core Items --
        System.out.println("Generating translations for Core Items...");
        // Items go through the base class's add(Item, String) overload, which also keys by
        // description id.
        add(MMCoreRegistrations.PRUNING_SHEARS.get(), "Pruning Shears");
        add(MMCoreRegistrations.GUIDE_BOOK_ITEM.get(), "Guide Book");
        add(MMCoreRegistrations.EARTHEN_ESSENCE.get(), "Earthen Essence");
        add(MMCoreRegistrations.FLORAL_ESSENCE.get(), "Floral Essence");
        add(MMCoreRegistrations.DARK_IRON_MIX.get(), "Dark Iron Mix");
        add(MMCoreRegistrations.DARK_IRON_INGOT.get(), "Dark Iron Ingot");
        add(MMCoreRegistrations.DARK_IRON_INLAY.get(), "Dark Iron Inlay");
        add(MMCoreRegistrations.DOOR_PLANS_FANLIGHT.get(), "Door Plans: Fanlight");
        add(MMCoreRegistrations.DOOR_PLANS_MULLION.get(), "Door Plans: Mullion");
        add(MMCoreRegistrations.DOOR_PLANS_PANEL.get(), "Door Plans: Panel");
        add(MMCoreRegistrations.DOOR_PLANS_INLAY.get(), "Door Plans: Inlay");
        add(MMCoreRegistrations.DOOR_PLANS_LITED.get(), "Door Plans: Lited");
        add(MMCoreRegistrations.DOOR_PLANS_HEART.get(), "Door Plans: Heart");

        // -- Custom Wood Types --
        System.out.println("Generating translations for Custom Wood types...");
        // The wood type enters every name in this loop through string concatenation, which calls
        // its toString. Changing that method therefore changes every generated name below. Each
        // table lookup must also hold an entry for every type the list returns, because get() is
        // called on the result with no check.
        for (MMWoodTypes woodName : MMWoodTypes.getCustomWoodTypes()) {
            add(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodName).get(), capitalizeWords(woodName + "_log"));
            add(MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodName).get(), capitalizeWords(woodName + "_wood"));
            // A prefix goes before the type text and the underscores all become spaces. For a type
            // printing as misty_pine, "stripped_misty_pine_log" becomes "Stripped Misty Pine Log".
            add(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodName).get(), capitalizeWords("stripped_" + woodName + "_log"));
            add(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodName).get(), capitalizeWords("stripped_" + woodName + "_wood"));
            add(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodName).get(), capitalizeWords(woodName + "_leaves"));
            add(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(woodName).get(), capitalizeWords(woodName + "_sapling"));
            add(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(woodName).get(), capitalizeWords(woodName + "_blossoms"));
            add(MMCustomWoodRegistrations.POTTED_SAPLINGS_BY_TYPE.get(woodName).get(), capitalizeWords("potted_" + woodName + "_sapling"));
            add(MMCustomWoodRegistrations.BasicBlocks.VINES.get(woodName).get(), capitalizeWords(woodName + "_vine"));

            add(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodName).get(), capitalizeWords(woodName + "_planks"));
            add(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodName).get(), capitalizeWords(woodName + "_stairs"));
            add(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodName).get(), capitalizeWords(woodName + "_slab"));
            add(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodName).get(), capitalizeWords(woodName + "_fence"));
            add(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodName).get(), capitalizeWords(woodName + "_fence_gate"));
            add(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodName).get(), capitalizeWords(woodName + "_pressure_plate"));
            add(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodName).get(), capitalizeWords(woodName + "_button"));
            add(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodName).get(), capitalizeWords(woodName + "_bookshelf"));
            // Here the suffix is joined with a space instead of an underscore. A space does not
            // arm the capitalize flag, so "Chest" keeps its own capital. For misty_pine,
            // "misty_pine Chest" becomes "Misty Pine Chest".
            add(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodName).get(), capitalizeWords(woodName + " Chest"));
            // DOORS is indexed first by wood type and then by style, so each style value of the
            // enum needs an inner entry for each type. The style's serialized name sits between
            // type and suffix: misty_pine with a style serialized as panel gives "Misty Pine Panel
            // Door".
            for (MMCustomWoodRegistrations.MMCustomDoorStyle style : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                Block doorBlock = MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodName).get(style).get();
                add(doorBlock, capitalizeWords(woodName + "_" + style.getSerializedName() + "_door"));
            }
            // Same two-level lookup as the doors, using the trapdoor style enum and the TRAPDOORS
            // table.
            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle tStyle : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodName).get(tStyle).get();
                add(trapdoorBlock, capitalizeWords(woodName + "_" + tStyle.getSerializedName() + "_trapdoor"));
            }
            // Signs are named through their item form. asItem() returns the item for the sign
            // block, and addItem keys the name by that item's description id. This loop only names
            // the STANDARD entry of each sign and hanging sign table.
            addItem(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get().asItem(),
                    capitalizeWords(woodName + " Sign"));
            addItem(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(woodName).get(MMCustomWoodRegistrations.MMHangingSignType.STANDARD).get().asItem(),
                    capitalizeWords(woodName + " Hanging Sign"));
        }
        // Boats are driven by their own boat type list, not the wood type list. Each boat type
        // needs an entry in both the regular and the chest boat tables.
        for (MMBoatType boatName : MMBoatType.getCustomWoodBoatTypes()) {
            // The suffix is appended after capitalizeWords returns, so it is never altered.
            // String.valueOf on an object returns its toString, the same text the wood loop gets
            // through concatenation.
            add(MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(boatName).get(), capitalizeWords(String.valueOf(boatName)) + " Boat");
            add(MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(boatName).get(), capitalizeWords(String.valueOf(boatName)) + " Chest Boat");
        }

        // -- Stained Wood Types --
        System.out.println("Generating translations for Stained Wood types...");
        // Uses the same naming pattern as the custom wood loop, driven by the stained type list
        // and the stained registration tables.
        for (MMWoodTypes color : MMWoodTypes.getStainedWoodTypes()) {
            add(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(color).get(), capitalizeWords(color + "_planks"));
            add(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(color).get(), capitalizeWords(color + "_stairs"));
            add(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(color).get(), capitalizeWords(color + "_slab"));
            add(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(color).get(), capitalizeWords(color + "_fence"));
            add(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(color).get(), capitalizeWords(color + "_fence_gate"));
            add(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(color).get(), capitalizeWords(color + "_pressure_plate"));
            add(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(color).get(), capitalizeWords(color + "_button"));
            add(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(color).get(), capitalizeWords(color + "_bookshelf"));
            // Appending " Chest" after the call gives the same result as passing it inside, as the
            // custom wood loop does. capitalizeWords would leave the already capital C alone
            // either way.
            add(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(color).get(),  capitalizeWords(String.valueOf(color)) + " Chest");
            for (MMStainedWoodRegistrations.MMStainedDoorStyle style : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                Block doorBlock = MMStainedWoodRegistrations.BasicBlocks.DOORS.get(color).get(style).get();
                add(doorBlock, capitalizeWords(color + "_" + style.getSerializedName() + "_door"));
            }
            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle tStyle : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                Block trapdoorBlock = MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(color).get(tStyle).get();
                add(trapdoorBlock, capitalizeWords(color + "_" + tStyle.getSerializedName() + "_trapdoor"));
            }
            addItem(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(color).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get().asItem(),
                    capitalizeWords(color + " Sign"));
            addItem(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(color).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get().asItem(),
                    capitalizeWords(color + " Hanging Sign"));
        }
        // Stained boats follow the custom boat loop but read the stained boat tables and the
        // stained boat type list.
        for (MMBoatType boatName : MMBoatType.getStainedWoodBoatTypes()) {
            add(MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(boatName).get(), capitalizeWords(String.valueOf(boatName)) + " Boat");
            add(MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(boatName).get(), capitalizeWords(String.valueOf(boatName)) + " Chest Boat");
        }

        // -- Colored Building Materials --
        System.out.println("Generating translations for Colored Building Materials...");
        // Runs once per DyeColorProperties value, so each value needs an entry in every masonry
        // table, the dye bath bucket map and the stain map. Unlike the wood loops, names here come
        // from getSerializedName() rather than toString.
        for(DyeColorProperties color : DyeColorProperties.values()) {
            // For a color serialized as light_blue, "light_blue_vase" becomes "Light Blue Vase".
            add(MMColoredMaterialRegistrations.Masonry.VASES.get(color).get(), capitalizeWords(color.getSerializedName() + "_vase"));

            add(MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get(), capitalizeWords(color.getSerializedName() + "_clay_block"));
            add(MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get(), capitalizeWords(color.getSerializedName() + "_clay_stairs"));
            add(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get(), capitalizeWords(color.getSerializedName() + "_clay_slab"));

            add(MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color).get(), capitalizeWords(color.getSerializedName() + "_brick_block"));
            add(MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color).get(), capitalizeWords(color.getSerializedName() + "_brick_stairs"));
            add(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get(), capitalizeWords(color.getSerializedName() + "_brick_slab"));

            add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color).get(), capitalizeWords(color.getSerializedName() + "_large_brick_block"));
            add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color).get(), capitalizeWords(color.getSerializedName() + "_large_brick_stairs"));
            add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get(), capitalizeWords(color.getSerializedName() + "_large_brick_slab"));

            // The suffix is joined with spaces, but the color's own underscores still split into
            // capitalized words. "light_blue Clay Mix" becomes "Light Blue Clay Mix".
            addItem(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get(), capitalizeWords(color.getSerializedName() + " Pigment"));
            addItem(MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get(), capitalizeWords(color.getSerializedName() + " Clay"));
            addItem(MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get(), capitalizeWords(color.getSerializedName() + " Clay Mix"));
            addItem(MMColoredMaterialRegistrations.Masonry.BRICKS.get(color).get(), capitalizeWords(color.getSerializedName() + " Brick"));
            addItem(MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color).get(), capitalizeWords(color.getSerializedName() + " Clay Vase"));

            // The dye bath bucket comes from the fluid class's map instead of the masonry tables,
            // but it is keyed by the same color value.
            addItem(MMFluids.DYE_BATH_BUCKET_MAP.get(color).get(), capitalizeWords(color.getSerializedName() + " Dye Bath"));
            addItem(MMColoredMaterialRegistrations.STAINS_MAP.get(color).get(), capitalizeWords(color.getSerializedName() + " Stain"));
        }

        // -- Vanilla Custom Types --
        System.out.println("Generating translations for Vanilla Custom types...");
        // For vanilla wood types this loop names only the added bookshelves, chests, and styled
        // doors and trapdoors. The plain vanilla blocks are not named in this file.
        for (MMWoodTypes woodName : MMWoodTypes.getVanillaWoodTypes()) {
            add(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(woodName).get(), capitalizeWords(woodName + "_bookshelf"));
            add(MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(woodName).get(), capitalizeWords(String.valueOf(woodName)) + " Chest");
            for (MMCustomVanillaRegistrations.MMVanillaDoorStyle style : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                Block doorBlock = MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(woodName).get(style).get();
                add(doorBlock, capitalizeWords(woodName + "_" + style.getSerializedName() + "_door"));
            }
            for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle tStyle : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(woodName).get(tStyle).get();
                add(trapdoorBlock, capitalizeWords(woodName + "_" + tStyle.getSerializedName() + "_trapdoor"));
            }
        }

        System.out.println("All translations generated.");

        // -- Guide Book --

        add("marvelousmaterials.guide_book.title", "Marvelous Materials Guide Book");
        // Guide book strings are plain keys. Whatever requests them must use exactly these
        // strings, otherwise the raw key is shown.
        add("marvelousmaterials.guide_book.error.title", "Error");
        add("marvelousmaterials.guide_book.error.page_title", "Guide Book Error");
        add("marvelousmaterials.guide_book.error.message", "The guide book could not be loaded.");
        add("marvelousmaterials.guide_book.error.chapter_title", "Chapter Error");
        add("marvelousmaterials.guide_book.error.chapter_content_empty", "This chapter has no pages.");
        add("marvelousmaterials.guide_book.error.chapter_parse_failed", "This chapter could not be read.");
        add("marvelousmaterials.guide_book.error.chapter_load_failed", "This chapter could not be loaded.");
        add("marvelousmaterials.guide_book.error.book_empty", "The guide book has no chapters.");
        add("marvelousmaterials.guide_book.error.no_content", "This page has no content.");
        add("marvelousmaterials.guide_book.error.no_elements_on_page", "This page has no elements.");

        // These are chapter titles, one key per chapter id. The captions and titles below extend a
        // chapter's key with one more segment.
        add("marvelousmaterials.guide_book.introduction", "Introduction");
        add("marvelousmaterials.guide_book.getting_started", "Getting Started");
        add("marvelousmaterials.guide_book.forest",  "The Ornamental Forest");
        add("marvelousmaterials.guide_book.mortar_pestle", "The Mortar & Pestle");
        add("marvelousmaterials.guide_book.dye_bath", "Dye Baths");
        add("marvelousmaterials.guide_book.stain", "Staining Blocks");
        add("marvelousmaterials.guide_book.doors", "Doors and Trapdoors");
        add("marvelousmaterials.guide_book.clay", "Colored Clay Blocks");
        add("marvelousmaterials.guide_book.enchants", "Enchantments");
        add("marvelousmaterials.guide_book.potions", "Potions");

        add("marvelousmaterials.guide_book.getting_started.shears_recipe_caption", "Pruning Shears");
        add("marvelousmaterials.guide_book.getting_started.mnp_recipe_caption", "Mortar & Pestle");

        add("marvelousmaterials.guide_book.forest.forest_caption", "The Ornamental Forest");
        add("marvelousmaterials.guide_book.forest.forest_title", "Trees and Wood Types");
        add("marvelousmaterials.guide_book.forest.leaves_title", "Leaves and Blossoms");
        add("marvelousmaterials.guide_book.forest.blossom_caption", "Crabapple Blossoms");
        add("marvelousmaterials.guide_book.mortar_pestle.mnp_caption", "Mortar & Pestle");
        add("marvelousmaterials.guide_book.mortar_pestle.mixing_title", "Mortar & Pestle Mixes");
        add("marvelousmaterials.guide_book.mortar_pestle.gui_caption", "Mortar & Pestle GUI");
        add("marvelousmaterials.guide_book.mortar_pestle.clay_caption", "Colored Clay Recipe");
        add("marvelousmaterials.guide_book.mortar_pestle.clay_mix_caption", "Colored Clay Mix Recipe");
        add("marvelousmaterials.guide_book.mortar_pestle.craft_dark_iron_mix_caption", "Dark Iron Mix");
        add("marvelousmaterials.guide_book.mortar_pestle.smelt_dark_iron_caption", "Smelt Dark Iron");

        add("marvelousmaterials.guide_book.clay.crafting_title", "Crafting Clay Blocks");
        add("marvelousmaterials.guide_book.clay.smelt_brick_caption", "Smelt Clay Brick");
        add("marvelousmaterials.guide_book.clay.smelt_block_caption", "Smelt Clay Block");
        add("marvelousmaterials.guide_book.clay.craft_bricks_caption", "Craft Brick Blocks");
        add("marvelousmaterials.guide_book.clay.craft_large_bricks_caption", "Craft Large Brick Blocks");
        add("marvelousmaterials.guide_book.clay.vase_title", "Colored Vases");
        add("marvelousmaterials.guide_book.clay.craft_clay_vase_caption", "Craft Clay Vase");
        add("marvelousmaterials.guide_book.clay.smelt_vase_caption", "Smelt Vase Block");
        add("marvelousmaterials.guide_book.clay.vase_plant_caption", "Vase with Horn Coral");

        add("marvelousmaterials.guide_book.dye_bath.craft_title", "Crafting Dye Baths");
        add("marvelousmaterials.guide_book.dye_bath.drip_title", "Dye Baths and Dripstone");
        add("marvelousmaterials.guide_book.dye_bath.heat_title", "Heating Dye Baths");
        add("marvelousmaterials.guide_book.dye_bath.craft_dye_bath_caption", "Dye Bath Recipe");
        add("marvelousmaterials.guide_book.dye_bath.drip_dye_bath_caption", "Dripping Dye Bath");
        add("marvelousmaterials.guide_book.dye_bath.heat_dye_bath_caption", "Heated Dye Bath");
        add("marvelousmaterials.guide_book.stain.orange_stain_caption", "Orange Stain");
        add("marvelousmaterials.guide_book.stain.chest_caption", "Blue Stained Chest");
        add("marvelousmaterials.guide_book.stain.craft_chest_caption", "Stained Chest Recipe");

        // The numbers in these keys are independent sequences. dp4 is the Inlay plans and dp5 the
        // Lited plans, while door4 is the Inlay door and door5 the Lited door. The trapdoor
        // numbers run Mullion, Panel, Lited, Inlay. Check the text, not the number, before
        // editing.
        add("marvelousmaterials.guide_book.doors.craft_dp1_caption", "Door Plans Fanlight");
        add("marvelousmaterials.guide_book.doors.craft_dp2_caption", "Door Plans Mullion");
        add("marvelousmaterials.guide_book.doors.craft_dp3_caption", "Door Plans Panel");
        add("marvelousmaterials.guide_book.doors.craft_dp4_caption", "Door Plans Inlay");
        add("marvelousmaterials.guide_book.doors.craft_dp5_caption", "Door Plans Lited");
        add("marvelousmaterials.guide_book.doors.craft_dp6_caption", "Door Plans Heart");
        add("marvelousmaterials.guide_book.doors.craft_door1_caption", "Craft Fanlight Door");
        add("marvelousmaterials.guide_book.doors.craft_door2_caption", "Craft Mullion Door");
        add("marvelousmaterials.guide_book.doors.craft_door3_caption", "Craft Panel Door");
        add("marvelousmaterials.guide_book.doors.craft_door6_caption", "Craft Heart Door");
        add("marvelousmaterials.guide_book.doors.craft_dii_caption", "Dark Iron Inlay Recipe");
        add("marvelousmaterials.guide_book.doors.dii_caption", "Dark Iron Inlay");
        add("marvelousmaterials.guide_book.doors.craft_door4_caption", "Craft Inlay Door");
        add("marvelousmaterials.guide_book.doors.craft_door5_caption", "Craft Lited Door");
        add("marvelousmaterials.guide_book.doors.craft_tdoor1_caption", "Craft Mullion Trapdoor");
        add("marvelousmaterials.guide_book.doors.craft_tdoor2_caption", "Craft Panel Trapdoor");
        add("marvelousmaterials.guide_book.doors.craft_tdoor3_caption", "Craft Lited Trapdoor");
        add("marvelousmaterials.guide_book.doors.craft_tdoor4_caption", "Craft Inlay Trapdoor");

        add("marvelousmaterials.guide_book.enchants.path_caption", "Flower Power Enchantment");
        add("marvelousmaterials.guide_book.enchants.ff_caption", "Floral Feet Enchantment");

        add("marvelousmaterials.guide_book.potions.e_essence_caption", "Earthen Essence");
        add("marvelousmaterials.guide_book.potions.potion_earthen_caption", "Gatherer's Glee Brewing");
        add("marvelousmaterials.guide_book.potions.gg_caption", "Gatherer's Glee Potion");
        add("marvelousmaterials.guide_book.potions.f_essence_caption", "Floral Essence");
        add("marvelousmaterials.guide_book.potions.potion_floral_caption", "Floral Fortune Brewing");
        add("marvelousmaterials.guide_book.potions.ffp_caption", "Floral Fortune Potion");
    }

    // Simple helper to capitalize words split by underscores
    private String capitalizeWords(String name) {
        // Builds the result one character at a time. Passing null throws a NullPointerException
        // from toCharArray, and an empty input returns an empty string.
        StringBuilder result = new StringBuilder();
        // Starts true so that the very first character is raised to upper case.
        boolean capitalizeNext = true;
        for (char c : name.toCharArray()) {
            // Each underscore becomes one space and arms the flag. Two underscores in a row give
            // two spaces, and a leading underscore gives a leading space.
            if (c == '_') {
                result.append(' ');
                capitalizeNext = true;
            } else if (capitalizeNext) {
                result.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                // All other characters keep their case, and nothing is lowered. "DARK_iron"
                // becomes "DARK Iron".
                result.append(c);
            }
        }
        return result.toString();
    }

    // Adds a translation under the item's description id
    private void addItem(Item item, String name) {
        // The key is the item's description id, the same key a translatable item name asks for.
        // This is used where the argument is already an Item, such as sign items from asItem() or
        // the entries of the per-color item maps.
        add(item.getDescriptionId(), name);
    }
}
