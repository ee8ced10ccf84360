/*
 * Builds the mod's creative-mode tab and fixes the order in which its entries appear. A
 * DeferredRegister holds the tab. Its supplier sets a translatable title and a floral essence
 * icon, and installs a displayItems callback that appends entries in a fixed sequence: core items,
 * door plans, gardening items, colored material items, custom wood sets, stained wood sets,
 * vanilla-wood extras, and colored masonry. Four string arrays act as ordering tables that the
 * callback walks, sending each name through a switch to registration maps keyed by wood type or
 * color. Most lookups check that a holder is present and bound before reading it, and print a
 * warning to standard error when it is not, so a missing entry drops out of the tab instead of
 * stopping it.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static members. The tab's contents are not computed when the class loads; they are
 * produced each time the displayItems callback below runs.
 */
public class MMCreativeTabs {
    /**
     * Deferred register for creative tabs in the marvelousmaterials namespace. The tab declared
     * below is created only once this register is attached to the mod event bus and the creative
     * tab registry fires, so reading the tab supplier before that point throws.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "marvelousmaterials");

    /**
     * Ten wood names in lowercase registry style. The tab's wood sections take their wood types
     * from MMWoodTypes rather than from this array, so changing this array alone does not reorder
     * or extend the tab.
     */
    public static final String[] WOOD_TYPES = {
            "crabapple", "poinciana", "laburnum", "jade", "paulownia", "wisteria", "jacaranda", "dogwood", "silverbell", "cedar"
    };
    /**
     * Sixteen color names in lowercase registry style. The tab's color sections iterate
     * DyeColorProperties.values instead, so their order follows that enum's declaration order, not
     * this array.
     */
    public static final String[] COLORS = {
            "red", "orange", "yellow", "lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink", "white", "light_gray", "gray", "black", "brown"
    };
    /**
     * Six door style names, in the same order as the door plan items added to the tab. The door
     * sections themselves iterate the style enums of each registration class.
     */
    public static final String[] DOOR_STYLES = {
            "fanlight", "mullion", "panel", "inlay", "lited", "heart"
    };
    /**
     * Four trapdoor styles: the door styles without fanlight and heart.
     */
    public static final String[] TRAPDOOR_STYLES = {
            "mullion", "panel", "inlay", "lited"
    };
    /**
     * Per-wood-type ordering table for the custom wood section. For each wood type the callback
     * walks these 23 names in order and sends each through a switch, so this array sets the tab
     * order. Every name here currently has its own case. A new name without a case falls to the
     * default branch, which searches the block registry for the path woodType_name. The door and
     * trapdoor entries each expand into one tab entry per style.
     */
    public static final String[] WOOD_BLOCK_TYPES_ORDER = {
            "log", "stripped_log", "wood", "stripped_wood", "leaves", "saplings", "vines", "blossoms",
            "planks", "stairs", "slab", "fence", "fence_gate", "door", "trapdoor",
            "pressure_plate", "button", "bookshelf", "chest", "boat", "chest_boat",
            "sign", "hanging_sign"
    };

    /**
     * Ordering table for the stained wood section. It holds the same 15 names that
     * WOOD_BLOCK_TYPES_ORDER lists from planks onward, leaving out the log, wood, leaves, sapling,
     * vine and blossom entries. Each name has a case in the stained switch; an added name without
     * one is looked up as stainedType_stained_name in the block registry.
     */
    public static final String[] COLORED_WOOD_BLOCK_TYPES_ORDER = {
            "planks", "stairs", "slab", "fence", "fence_gate", "door", "trapdoor",
            "pressure_plate", "button", "bookshelf", "chest", "boat", "chest_boat",
            "sign", "hanging_sign"
    };

    /**
     * Per-color ordering for the masonry section. Each of the three masonry names adds its full
     * block and then its stairs and slab. One color therefore yields up to ten tab entries: three
     * per masonry kind, plus the vase.
     */
    public static final String[] COLORED_MASONRY_AND_VASE_BLOCK_TYPES_ORDER = {
            "clay_block", "brick_block", "large_brick_block", "vase"
    };

    /**
     * Per-color ordering for the colored material items. The trailing comma after stain is allowed
     * in a Java array initializer and adds no element, so there are seven names. For each color
     * the callback adds one item per name, in this order, before moving on to the next color.
     */
    public static final String[] COLORED_MATERIAL_ITEM_TYPES = {
            "pigment", "clay", "clay_mix", "brick",
            "clay_vase",
            "dye_bath_bucket", "stain",
    };

    /**
     * The title is given as a translation key and the icon as a supplier, so the floral essence
     * item is read only when the tab's icon is first requested, after items are registered.
     * displayItems receives the display parameters and an output that records entries in call
     * order; everything below only appends to that output.
     */
    public static final Supplier<CreativeModeTab> MARVELOUS_MATERIALS_TAB = CREATIVE_MODE_TABS.register("marvelous_materials_tab",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.mm_tab"))
                    .icon(() -> new ItemStack(MMCoreRegistrations.FLORAL_ESSENCE.get()))
                    .displayItems((itemDisplayParameters, output) -> {

                        // Core Items
                        output.accept(MMCoreRegistrations.GUIDE_BOOK_ITEM.get());
                        // Each accept appends one entry, so the position of a call in this
                        // callback is the position of that item in the tab. Moving a line moves
                        // the item.
                        output.accept(MMCoreRegistrations.PRUNING_SHEARS.get());
                        output.accept(MMCoreRegistrations.EARTHEN_ESSENCE.get());
                        output.accept(MMCoreRegistrations.FLORAL_ESSENCE.get());
                        output.accept(MMCoreRegistrations.DARK_IRON_MIX.get());
                        output.accept(MMCoreRegistrations.DARK_IRON_INGOT.get());
                        output.accept(MMCoreRegistrations.DARK_IRON_INLAY.get());

                        // Door plans
                        output.accept(MMCoreRegistrations.DOOR_PLANS_FANLIGHT.get());
                        // Together with the fanlight plan above, the six plans follow DOOR_STYLES
                        // order: fanlight, mullion, panel, inlay, lited, heart.
                        output.accept(MMCoreRegistrations.DOOR_PLANS_MULLION.get());
                        output.accept(MMCoreRegistrations.DOOR_PLANS_PANEL.get());
                        output.accept(MMCoreRegistrations.DOOR_PLANS_INLAY.get());
                        output.accept(MMCoreRegistrations.DOOR_PLANS_LITED.get());
                        output.accept(MMCoreRegistrations.DOOR_PLANS_HEART.get());

                        // Gardening Materials
                        output.accept(MMCoreRegistrations.MORTAR_PESTLE.get());
                        output.accept(MMCoreRegistrations.ORNAMENTAL_GRASS.get());
                        output.accept(MMCoreRegistrations.ORNAMENTAL_PATH.get());
                        output.accept(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get());
                        output.accept(MMCoreRegistrations.FAIRY_GLOW_CUP.get());
                        // accept takes any ItemLike, so registered blocks and items can be mixed
                        // freely here. A block such as the essence blocks appears in the tab
                        // through its item form.
                        output.accept(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get());
                        output.accept(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get());
                        output.accept(MMCoreRegistrations.VINE_TIE.get());

                        // Items: Sorted by Shade, color
                        for (DyeColorProperties color : DyeColorProperties.values()) {
                            // The outer loop picks the color and the inner loop the item kind. All
                            // seven items of the first DyeColorProperties constant therefore come
                            // before any of the second: pigment, clay, clay mix, brick, clay vase,
                            // dye bath bucket and stain, then the same seven for the next color.
                            for (String itemType : COLORED_MATERIAL_ITEM_TYPES) {
                                // Set by exactly one switch branch on each pass; every branch,
                                // including default, assigns it before it is read.
                                DeferredHolder<Item, ? extends Item> materialHolder = null;
                                // Five kinds come from the Masonry maps, the dye bath bucket from
                                // the fluid class's bucket map, and the stain from a map held
                                // directly on MMColoredMaterialRegistrations. All of them are
                                // keyed by DyeColorProperties.
                                switch (itemType) {
                                    case "pigment":
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color);
                                        break;
                                    case "clay":
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.CLAY.get(color);
                                        break;
                                    case "clay_mix":
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color);
                                        break;
                                    case "brick":
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.BRICKS.get(color);
                                        break;
                                    case "clay_vase":
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color);
                                        break;
                                    case "dye_bath_bucket":
                                        // The bucket map belongs to MMFluids, not to the colored
                                        // material registrations, so a new color must be added
                                        // there as well for this section to work.
                                        materialHolder = MMFluids.DYE_BATH_BUCKET_MAP.get(color);
                                        break;
                                    case "stain":
                                        materialHolder = MMColoredMaterialRegistrations.STAINS_MAP.get(color);
                                        break;
                                    // Not reached with the current seven names. An unknown name
                                    // added to COLORED_MATERIAL_ITEM_TYPES would add that color's
                                    // pigment a second time rather than being skipped.
                                    default:
                                        materialHolder = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color);
                                        break;
                                }
                                // Unlike the later sections, this read has no null or bound check.
                                // Each of the seven maps must hold an entry for every color; a
                                // missing key leaves materialHolder null, and the whole tab build
                                // throws.
                                output.accept(materialHolder.get());
                            }
                        }

                        // type, wood, completeSet - items and blocks
                        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
                            for (String blockType : WOOD_BLOCK_TYPES_ORDER) {
                                DeferredHolder<Block, ? extends Block> blockHolder = null;
                                DeferredHolder<Item, ? extends Item> itemHolder = null;

                                // Most cases only choose blockHolder and leave the adding to the
                                // shared check after the switch. The boat, chest boat, sign,
                                // hanging sign, door, trapdoor and default branches add their own
                                // entries and leave blockHolder null.
                                switch (blockType) {
                                    case "planks":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodType);
                                        break;
                                    case "log":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType);
                                        break;
                                    case "stripped_log":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodType);
                                        break;
                                    case "wood":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodType);
                                        break;
                                    case "stripped_wood":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodType);
                                        break;
                                    case "leaves":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType);
                                        break;
                                    case "saplings":
                                        // Saplings - get from SAPLINGS_BY_TYPE map
                                        blockHolder = MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(woodType);
                                        break;
                                    case "vines":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.VINES.get(woodType);
                                        break;
                                    case "blossoms":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(woodType);
                                        break;
                                    case "fence":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType);
                                        break;
                                    case "fence_gate":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType);
                                        break;
                                    case "stairs":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodType);
                                        break;
                                    case "slab":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodType);
                                        break;
                                    case "button":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType);
                                        break;
                                    case "pressure_plate":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType);
                                        break;
                                    case "bookshelf":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType);
                                        break;
                                    case "chest":
                                        blockHolder = MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodType);
                                        break;
// Handle Boats and Chest Boats (Registered as Items)
                                    case "boat":
                                        // Find the item holder by wood name and type ("_boat") within CUSTOM_WOOD_ITEMS
                                        DeferredHolder<Item, ?> boatItemHolder = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(woodType + "_boat"))
                                                .findFirst()
                                                .orElse(null);

                                        // The search compares full registry paths, so it depends
                                        // on the wood type's string form being exactly the path
                                        // prefix used at registration. When nothing matches, no
                                        // boat is added and no warning is printed, unlike the door
                                        // and fallback branches.
                                        if (boatItemHolder != null && boatItemHolder.get() != null) {
                                            output.accept(boatItemHolder.get());
                                        }
                                        break;
                                    // Each boat-like case rescans every entry in
                                    // CUSTOM_WOOD_ITEMS. The tab therefore does a linear search of
                                    // that register four times per wood type: boat, chest boat,
                                    // sign and hanging sign.
                                    case "chest_boat":
                                        // Find the item holder by wood name and type ("_chest_boat") within CUSTOM_WOOD_ITEMS
                                        DeferredHolder<Item, ?> chestBoatItemHolder = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(woodType + "_chest_boat"))
                                                .findFirst()
                                                .orElse(null);

                                        if (chestBoatItemHolder != null && chestBoatItemHolder.get() != null) {
                                            output.accept(chestBoatItemHolder.get());
                                        }
                                        break;


                                    // Signs are added as the item found by path in
                                    // CUSTOM_WOOD_ITEMS, using the same search as boats. A sign
                                    // whose item is registered under any other path is left out
                                    // without a warning.
                                    case "sign":
                                        // Find the item holder by wood name and type ("_sign") within CUSTOM_WOOD_ITEMS
                                        DeferredHolder<Item, ?> signItemHolder = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(woodType + "_sign"))
                                                .findFirst()
                                                .orElse(null);

                                        if (signItemHolder != null && signItemHolder.get() != null) {
                                            output.accept(signItemHolder.get());
                                        }
                                        blockHolder = null; // Ensure blockHolder is null so the generic logic below is skipped
                                        break;

                                    // The hanging sign search looks for woodType_hanging_sign.
                                    // Because the filter compares the whole path for equality, it
                                    // cannot match woodType_sign, and the plain sign search cannot
                                    // match this one.
                                    case "hanging_sign":
                                        // Find the item holder by wood name and type ("_hanging_sign") within CUSTOM_WOOD_ITEMS
                                        DeferredHolder<Item, ?> hangingSignItemHolder = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(woodType + "_hanging_sign"))
                                                .findFirst()
                                                .orElse(null);

                                        if (hangingSignItemHolder != null && hangingSignItemHolder.get() != null) {
                                            output.accept(hangingSignItemHolder.get());
                                        }
                                        blockHolder = null; // Ensure blockHolder is null so the generic logic below is skipped
                                        break;


                                    // The door lookup has two levels: the wood type selects a map
                                    // keyed by MMCustomDoorStyle, and the loop below walks that
                                    // enum's constants in declaration order. The tab therefore
                                    // shows one door per style in enum order, whatever the map's
                                    // own iteration order.
                                    case "door":
                                        // Get the map of doors for this wood type, keyed by style enum
                                        Map<MMCustomWoodRegistrations.MMCustomDoorStyle, DeferredHolder<Block, DoorBlock>> doorsByStyle = MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodType);
                                        // A missing map for this wood type prints one warning and
                                        // adds no doors. A map that lacks single styles prints one
                                        // warning per missing style and keeps the rest. Neither
                                        // case stops the tab from being built.
                                        if (doorsByStyle != null) {
                                            // Iterate through the known door styles defined in the style enum
                                            for (MMCustomWoodRegistrations.MMCustomDoorStyle styleEnum : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                                                // Get the holder for the current style
                                                DeferredHolder<Block, DoorBlock> doorStyleHolder = doorsByStyle.get(styleEnum); // Use styleEnum as the key
                                                if (doorStyleHolder != null && doorStyleHolder.isBound() && doorStyleHolder.get() != null) { // Check if it's bound and not null
                                                    output.accept(doorStyleHolder.get());
                                                } else {
                                                    // Log a warning if a specific door style isn't registered for a known wood type
                                                    System.err.println("Warning: Custom wood door not found for " + woodType + " style " + styleEnum.name());
                                                }
                                            }
                                        } else {
                                            System.err.println("Warning: Custom wood doors map not found for " + woodType);
                                        }
                                        break;

                                    // Same two-level lookup as for doors, walking
                                    // MMCustomTrapdoorStyle in declaration order. Warnings go to
                                    // standard error and do not interrupt the loop.
                                    case "trapdoor":
                                        // Get the map of trapdoors for this wood type, keyed by style enum
                                        Map<MMCustomWoodRegistrations.MMCustomTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> customTrapDoorsByStyle = MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType);

                                        if (customTrapDoorsByStyle != null) {
                                            // Iterate through the known trapdoor styles defined in the style enum
                                            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle styleEnum : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                                                // Get the holder for the current style
                                                DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = customTrapDoorsByStyle.get(styleEnum);
                                                if (trapdoorHolder != null && trapdoorHolder.isBound() && trapdoorHolder.get() != null) {
                                                    output.accept(trapdoorHolder.get());
                                                } else {
                                                    System.err.println("Warning: Custom wood trapdoor not found for " + woodType + " style " + styleEnum.name());
                                                }
                                            }
                                        } else {
                                            System.err.println("Warning: Custom wood trapdoors map not found for " + woodType);
                                        }
                                        break;

                                    // Reached only by a name in WOOD_BLOCK_TYPES_ORDER that has no
                                    // case above. It scans every entry of MMBlocks.BLOCKS for an
                                    // exact path match, adds the block itself, and warns when
                                    // nothing matches or the holder is unbound.
                                    default:
                                        // The path is the wood type's string form, an underscore,
                                        // and the order name. For example, a name wall for a type
                                        // whose string form is cedar looks for cedar_wall.
                                        String fallbackRegistryName = woodType + "_" + blockType;
                                        blockHolder = MMBlocks.BLOCKS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(fallbackRegistryName))
                                                .findFirst()
                                                .orElse(null);
                                        // Check if the fallback holder is valid and bound before accessing .get()
                                        if (blockHolder != null && blockHolder.isBound() && blockHolder.get() != null) {
                                            output.accept(blockHolder.get());
                                        } else {
                                            // Log warning if fallback block isn't found or bound
                                            System.err.println("Warning: Fallback custom wood block not found or not bound for creative tab: " + fallbackRegistryName);
                                        }
                                        blockHolder = null; // Ensure blockHolder is null so the generic logic below is skipped
                                        break;
                                }
                                // Add the registered block/item if found using the appropriate holder
                                // This top block handles general Blocks (log, wood, leaves, etc.)
                                if (blockHolder != null && blockHolder.isBound() && blockHolder.get() != null) {
                                    output.accept(blockHolder.get());
                                }
                                // Add the general (non-Block) item if found using the appropriate holder
                                if (itemHolder != null && itemHolder.isBound() && itemHolder.get() != null) {
                                    output.accept(itemHolder.get());
                                }
                            }
                        }

                        // type, wood, completeSet
                        for (MMWoodTypes stainedType : MMWoodTypes.getStainedWoodTypes()) {
                            // Stained wood section, run after all custom wood types. Each stained
                            // type adds its building set in COLORED_WOOD_BLOCK_TYPES_ORDER before
                            // the next type starts. There are no logs, wood blocks or foliage
                            // here, and lookups go through MMStainedWoodRegistrations instead of
                            // the custom wood maps.
                            for (String blockType : COLORED_WOOD_BLOCK_TYPES_ORDER) {
                                DeferredHolder<Block, ? extends Block> coloredBlockHolder = null;
                                DeferredHolder<Item, ? extends Item> coloredItemHolder = null;

                                // The cases mirror the custom wood switch, except that boats are
                                // searched in STAINED_ITEMS and signs are read from block maps
                                // rather than found by an item path search.
                                switch (blockType) {
                                    case "planks":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(stainedType);
                                        break;
                                    case "fence":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.FENCES.get(stainedType);
                                        break;
                                    case "fence_gate":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(stainedType);
                                        break;
                                    case "stairs":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(stainedType);
                                        break;
                                    case "slab":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.SLABS.get(stainedType);
                                        break;
                                    case "button":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(stainedType);
                                        break;
                                    case "pressure_plate":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(stainedType);
                                        break;
                                    case "bookshelf":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(stainedType);
                                        break;
                                    case "chest":
                                        coloredBlockHolder = MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(stainedType);
                                        break;
                                    case "boat":
                                        DeferredHolder<Item, ?> boatItemHolder = MMStainedWoodRegistrations.STAINED_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(stainedType + "_boat"))
                                                .findFirst()
                                                .orElse(null);

                                        // A stained boat item is found by the exact path
                                        // stainedType_boat. When no entry matches, nothing is
                                        // added and no warning is printed.
                                        if (boatItemHolder != null && boatItemHolder.get() != null) {
                                            output.accept(boatItemHolder.get());
                                        }
                                        break;
                                    case "chest_boat":
                                        DeferredHolder<Item, ?> chestBoatItemHolder = MMStainedWoodRegistrations.STAINED_ITEMS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(stainedType + "_chest_boat"))
                                                .findFirst()
                                                .orElse(null);

                                        // The chest boat search is a separate full scan of
                                        // STAINED_ITEMS for stainedType_chest_boat. It matches on
                                        // the whole path, so it cannot pick up the plain boat.
                                        if (chestBoatItemHolder != null && chestBoatItemHolder.get() != null) {
                                            output.accept(chestBoatItemHolder.get());
                                        }
                                        break;
                                    // This chain has no null checks. SIGNS must hold an entry for
                                    // every stained type, and that entry must contain a STANDARD
                                    // sign, or a get on a missing value throws and the tab build
                                    // fails. Only the STANDARD sign of each type is added here.
                                    case "sign":
                                        // Retrieve the STANDARD sign block for the current color and accept its item form
                                        output.accept(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(stainedType).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get().asItem());
                                        break;

                                    // Same rule as for signs: HANGING_SIGNS needs a STANDARD entry
                                    // for every stained type. asItem turns the block into the item
                                    // that the tab shows.
                                    case "hanging_sign":
                                        // Retrieve the STANDARD hanging sign block for the current color and accept its item form
                                        output.accept(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(stainedType).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get().asItem());
                                        break;

                                    // --- STAINED DOOR REGISTRATION ---
                                    case "door":
                                        // Get the map of doors for this wood type, keyed by style enum
                                        Map<MMStainedWoodRegistrations.MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>> coloredDoorsByStyle = MMStainedWoodRegistrations.BasicBlocks.DOORS.get(stainedType);

                                        // Stained doors use the same two-level lookup as custom
                                        // doors. MMStainedDoorStyle supplies both the keys and the
                                        // tab order, and a missing map or style only prints a
                                        // warning.
                                        if (coloredDoorsByStyle != null) {
                                            // Iterate through the known door styles defined in the style enum
                                            for (MMStainedWoodRegistrations.MMStainedDoorStyle styleEnum : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                                                // Get the holder for the current style
                                                DeferredHolder<Block, DoorBlock> doorStyleHolder = coloredDoorsByStyle.get(styleEnum);
                                                if (doorStyleHolder != null && doorStyleHolder.isBound() && doorStyleHolder.get() != null) {
                                                    output.accept(doorStyleHolder.get());
                                                } else {
                                                    System.err.println("Warning: Colored wood door not found for " + stainedType + " style " + styleEnum.name());
                                                }
                                            }
                                        } else {
                                            System.err.println("Warning: Colored wood doors map not found for " + stainedType);
                                        }
                                        break;

                                    case "trapdoor":
                                        // Get the map of trapdoors for this wood type, keyed by style enum
                                        Map<MMStainedWoodRegistrations.MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> stainedTrapDoorsByStyle = MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(stainedType);

                                        // The trapdoor lookup walks MMStainedTrapdoorStyle in
                                        // declaration order. A missing entry prints a warning, and
                                        // the loop moves on to the next style.
                                        if (stainedTrapDoorsByStyle != null) {
                                            // Iterate through the known trapdoor styles defined in the style enum
                                            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle styleEnum : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                                                // Get the holder for the current style
                                                DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = stainedTrapDoorsByStyle.get(styleEnum);
                                                if (trapdoorHolder != null && trapdoorHolder.isBound() && trapdoorHolder.get() != null) {
                                                    output.accept(trapdoorHolder.get());
                                                } else {
                                                    System.err.println("Warning: Stained wood door not found for " + stainedType.name() + " style " + styleEnum.name());
                                                }
                                            }
                                        } else {
                                            System.err.println("Warning: Stained wood doors map not found for " + stainedType.name());
                                        }
                                        break;


                                    // Fallback for a name with no case. The block registry path is
                                    // built with a _stained_ infix, so a name wall for a type
                                    // whose string form is red looks for red_stained_wall.
                                    default:
                                        String fallbackRegistryName = stainedType + "_stained_" + blockType;
                                        coloredBlockHolder = MMBlocks.BLOCKS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(fallbackRegistryName))
                                                .findFirst()
                                                .orElse(null);
                                        // Check if the fallback holder is valid and bound before accessing .get()
                                        if (coloredBlockHolder != null && coloredBlockHolder.isBound() && coloredBlockHolder.get() != null) {
                                            output.accept(coloredBlockHolder.get());
                                        } else {
                                            // Log warning if fallback block isn't found or bound
                                            System.err.println("Warning: Fallback colored wood block not found or not bound for creative tab: " + fallbackRegistryName);
                                        }
                                        // Cleared after the fallback has added its own block, so
                                        // that the shared check after the switch does not add it a
                                        // second time.
                                        coloredBlockHolder = null;
                                        break;
                                }

                                // Add the registered block/item if found using the appropriate holder
                                // Ensure the DeferredHolder is bound before accessing .get()
                                if (coloredBlockHolder != null && coloredBlockHolder.isBound() && coloredBlockHolder.get() != null) {
                                    output.accept(coloredBlockHolder.get());
                                }
                                // Add the general (non-Block) item if found using the appropriate holder
                                // Ensure the DeferredHolder is bound before accessing .get()
                                if (coloredItemHolder != null && coloredItemHolder.isBound() && coloredItemHolder.get() != null) {
                                    output.accept(coloredItemHolder.get());
                                }
                            }
                        }

                        // vanilla wood types - doors, trapdoors, bookshelves, chests
                        for (MMWoodTypes vanillaType : MMWoodTypes.getVanillaWoodTypes()) {
                            // Vanilla wood section, run after the stained sets. It has no ordering
                            // table: for each vanilla wood type it adds every door style, then
                            // every trapdoor style, then the bookshelf, then the chest, in that
                            // fixed order.
                            Map<MMCustomVanillaRegistrations.MMVanillaDoorStyle, DeferredHolder<Block, DoorBlock>> vanillaDoorsByStyle = MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(vanillaType);

                            if (vanillaDoorsByStyle != null) {
                                for (MMCustomVanillaRegistrations.MMVanillaDoorStyle styleEnum : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                                    DeferredHolder<Block, DoorBlock> doorHolder = vanillaDoorsByStyle.get(styleEnum);
                                    if (doorHolder != null && doorHolder.isBound() && doorHolder.get() != null) {
                                        output.accept(doorHolder.get());
                                    } else {
                                        System.err.println("Warning: Vanilla wood door not found for " + vanillaType.name() + " style " + styleEnum.name());
                                    }
                                }
                            } else {
                                System.err.println("Warning: Vanilla wood doors map not found for " + vanillaType.name());
                            }

                            // Trapdoors are read from their own map keyed by
                            // MMVanillaTrapdoorStyle and walked in that enum's order. A missing
                            // map or style only prints a warning.
                            Map<MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> vanillaTrapDoorsByStyle = MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(vanillaType);

                            if (vanillaTrapDoorsByStyle != null) {
                                for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle styleEnum : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                                    DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = vanillaTrapDoorsByStyle.get(styleEnum);
                                    if (trapdoorHolder != null && trapdoorHolder.isBound() && trapdoorHolder.get() != null) {
                                        output.accept(trapdoorHolder.get());
                                    } else {
                                        System.err.println("Warning: Vanilla wood door not found for " + vanillaType.name() + " style " + styleEnum.name());
                                    }
                                }
                            } else {
                                System.err.println("Warning: Vanilla wood doors map not found for " + vanillaType.name());
                            }

                            // One bookshelf per vanilla wood type, read directly from a map keyed
                            // by the type. When it is absent or unbound, a warning is printed and
                            // the section continues with the chest.
                            DeferredHolder<Block, ? extends Block> bookshelfHolder = MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(vanillaType);

                            if (bookshelfHolder != null && bookshelfHolder.isBound() && bookshelfHolder.get() != null) {
                                output.accept(bookshelfHolder.get());
                            } else {
                                System.err.println("Warning: Vanilla wood bookshelf not found for " + vanillaType.name());
                            }

                            // The chest follows the same pattern: a single map lookup, a bound
                            // check before get, and a warning instead of an exception when it is
                            // unavailable.
                            DeferredHolder<Block, ? extends Block> vanillaChestHolder = MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(vanillaType);
                            if (vanillaChestHolder != null && vanillaChestHolder.isBound() && vanillaChestHolder.get() != null) {
                                output.accept(vanillaChestHolder.get());
                            } else {
                                System.err.println("Warning: Vanilla wood chest not found for " + vanillaType.name());
                            }
                        }

                        // Colored Masonry and Vase blocks - by Shade, Masonry type.
                        for (DyeColorProperties color : DyeColorProperties.values()) {
                            // Colored masonry section, last in the tab. For each color the four
                            // names are walked in order, so one color's clay, bricks, large bricks
                            // and vase appear together before the next color's.
                            for (String blockType : COLORED_MASONRY_AND_VASE_BLOCK_TYPES_ORDER) {
                                DeferredHolder<Block, ? extends Block> masonryBlockHolder = null;

                                switch (blockType) {
                                    // The base clay block gates its variants: the stairs and slab
                                    // are looked up only when the block itself is present and
                                    // bound. A missing base block prints one warning and hides all
                                    // three entries.
                                    case "clay_block":
                                        masonryBlockHolder = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color);
                                        if (masonryBlockHolder != null && masonryBlockHolder.isBound() && masonryBlockHolder.get() != null) {
                                            output.accept(masonryBlockHolder.get());
                                            // Also add clay_stairs and clay_slab
                                            DeferredHolder<Block, ? extends Block> clayStairsHolder = MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color);
                                            // A missing or unbound stairs or slab is skipped
                                            // without a warning, unlike the base block, and the
                                            // slab is still tried after missing stairs.
                                            if (clayStairsHolder != null && clayStairsHolder.isBound() && clayStairsHolder.get() != null) {
                                                output.accept(clayStairsHolder.get());
                                            }
                                            DeferredHolder<Block, ? extends Block> claySlabHolder = MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color);
                                            if (claySlabHolder != null && claySlabHolder.isBound() && claySlabHolder.get() != null) {
                                                output.accept(claySlabHolder.get());
                                            }
                                        } else {
                                            System.err.println("Warning: Colored clay block not found for " + color);
                                        }
                                        break;
                                    case "brick_block":
                                        masonryBlockHolder = MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color);
                                        if (masonryBlockHolder != null && masonryBlockHolder.isBound() && masonryBlockHolder.get() != null) {
                                            output.accept(masonryBlockHolder.get());
                                            // Also add brick_stairs and brick_slab
                                            DeferredHolder<Block, ? extends Block> brickStairsHolder = MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color);
                                            if (brickStairsHolder != null && brickStairsHolder.isBound() && brickStairsHolder.get() != null) {
                                                output.accept(brickStairsHolder.get());
                                            }
                                            DeferredHolder<Block, ? extends Block> brickSlabHolder = MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color);
                                            if (brickSlabHolder != null && brickSlabHolder.isBound() && brickSlabHolder.get() != null) {
                                                output.accept(brickSlabHolder.get());
                                            }
                                        } else {
                                            System.err.println("Warning: Colored brick block not found for " + color);
                                        }
                                        break;
                                    case "large_brick_block":
                                        masonryBlockHolder = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color);
                                        if (masonryBlockHolder != null && masonryBlockHolder.isBound() && masonryBlockHolder.get() != null) {
                                            output.accept(masonryBlockHolder.get());
                                            // Also add large_brick_stairs and large_brick_slab
                                            DeferredHolder<Block, ? extends Block> largeBrickStairsHolder = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color);
                                            if (largeBrickStairsHolder != null && largeBrickStairsHolder.isBound() && largeBrickStairsHolder.get() != null) {
                                                output.accept(largeBrickStairsHolder.get());
                                            }
                                            DeferredHolder<Block, ? extends Block> largeBrickSlabHolder = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color);
                                            if (largeBrickSlabHolder != null && largeBrickSlabHolder.isBound() && largeBrickSlabHolder.get() != null) {
                                                output.accept(largeBrickSlabHolder.get());
                                            }
                                        } else {
                                            System.err.println("Warning: Colored large brick block not found for " + color);
                                        }
                                        break;
                                    // The vase has no stairs or slab variants. It is added alone,
                                    // or a warning is printed for that color.
                                    case "vase":
                                        masonryBlockHolder = MMColoredMaterialRegistrations.Masonry.VASES.get(color);
                                        if (masonryBlockHolder != null && masonryBlockHolder.isBound() && masonryBlockHolder.get() != null) {
                                            output.accept(masonryBlockHolder.get());
                                        } else {
                                            System.err.println("Warning: Colored vase not found for " + color);
                                        } break;
                                    default:
                                        // Fallback for a masonry name with no case: the color's
                                        // string form, an underscore and the name. For example, a
                                        // name tile for a color whose string form is red looks for
                                        // red_tile in MMBlocks.BLOCKS.
                                        String fallbackRegistryName = color + "_" + blockType;
                                        masonryBlockHolder = MMBlocks.BLOCKS.getEntries().stream()
                                                .filter(h -> h.getId().getPath().equals(fallbackRegistryName))
                                                .findFirst()
                                                .orElse(null);
                                        if (masonryBlockHolder != null && masonryBlockHolder.isBound() && masonryBlockHolder.get() != null) {
                                            output.accept(masonryBlockHolder.get());
                                        } else {
                                            System.err.println("Warning: Fallback colored masonry/vase block not found or not bound for creative tab: " + fallbackRegistryName);
                                        }
                                        break;
                                }
                            }
                        }
                    }).build());
}
