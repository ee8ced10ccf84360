/*
 * Registers colour-dependent blocks and items through two deferred registers, one for blocks and
 * one for items, and records every holder in per-colour maps inside Masonry so other code can look
 * them up by DyeColorProperties. Stain items are registered when the class is first initialized,
 * because the static block that fills STAINS_MAP reads Masonry's stain fields. The masonry set is
 * registered per colour when register runs. register attaches both registers to the event bus and
 * then adds the masonry entries, so it must be called once, before the bus fires the registry
 * events.
 */
package com.belbetix.marvelousmaterials.registration;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.properties.MMBlockProperties;
import com.belbetix.marvelousmaterials.block.vase.VaseBlock;
import com.belbetix.marvelousmaterials.item.StainItem;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Centralizes registration for all color-dependent blocks and items
 * (e.g., masonry blocks, stains).
 */
public class MMColoredMaterialRegistrations {

    /**
     * Block entries use the same namespace as the item entries, so a block and its item can share
     * one path, as every masonry block here does.
     */
    public static final DeferredRegister<Block> COLORED_MATERIALS_BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");

    /**
     * Holds stains, block items and plain stackable items, each created later from the supplier
     * given to register.
     */
    public static final DeferredRegister<Item> COLORED_MATERIALS_ITEMS =
            DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    // --- Registry Classes for Grouping ---

    public static class Masonry {
        // Blocks
        public static final Map<DyeColorProperties, DeferredHolder<Block, Block>> CLAY_BLOCKS = new HashMap<>();
        /**
         * Each masonry map gets one entry per DyeColorProperties value during
         * registerMasonryMaterials and stays empty until then, so lookups made earlier return
         * null.
         */
        public static final Map<DyeColorProperties, DeferredHolder<Block, StairBlock>> CLAY_STAIRS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, SlabBlock>> CLAY_SLABS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, Block>> BRICK_BLOCKS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, StairBlock>> BRICK_STAIRS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, SlabBlock>> BRICK_SLABS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, Block>> LARGE_BRICK_BLOCKS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, StairBlock>> LARGE_BRICK_STAIRS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, SlabBlock>> LARGE_BRICK_SLABS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Block, VaseBlock>> VASES = new HashMap<>();

        // Items
        public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> PIGMENTS = new HashMap<>();
        /**
         * The item maps are filled in the same loop; the holders inside resolve only after the
         * item registry has processed its entries.
         */
        public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> CLAY = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> BRICKS = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> CLAY_MIX = new HashMap<>();
        public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> CLAY_VASES = new HashMap<>();

        /**
         * The stain fields are registered the first time Masonry is initialized, which the outer
         * class's static block triggers; each stain stacks to one and carries 64 points of
         * durability.
         */
        public static DeferredHolder<Item, Item> RED_STAIN = COLORED_MATERIALS_ITEMS.register("red_stain",
                () -> new StainItem(DyeColorProperties.RED, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  ORANGE_STAIN = COLORED_MATERIALS_ITEMS.register("orange_stain",
                () -> new StainItem(DyeColorProperties.ORANGE, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item> YELLOW_STAIN = COLORED_MATERIALS_ITEMS.register("yellow_stain",
                () -> new StainItem(DyeColorProperties.YELLOW, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  LIME_STAIN = COLORED_MATERIALS_ITEMS.register("lime_stain",
                () -> new StainItem(DyeColorProperties.LIME, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  GREEN_STAIN = COLORED_MATERIALS_ITEMS.register("green_stain",
                () -> new StainItem(DyeColorProperties.GREEN, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  CYAN_STAIN = COLORED_MATERIALS_ITEMS.register("cyan_stain",
                () -> new StainItem(DyeColorProperties.CYAN, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  LIGHT_BLUE_STAIN = COLORED_MATERIALS_ITEMS.register("light_blue_stain",
                () -> new StainItem(DyeColorProperties.LIGHT_BLUE, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  BLUE_STAIN = COLORED_MATERIALS_ITEMS.register("blue_stain",
                () -> new StainItem(DyeColorProperties.BLUE, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  PURPLE_STAIN = COLORED_MATERIALS_ITEMS.register("purple_stain",
                () -> new StainItem(DyeColorProperties.PURPLE, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  MAGENTA_STAIN = COLORED_MATERIALS_ITEMS.register("magenta_stain",
                () -> new StainItem(DyeColorProperties.MAGENTA, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  PINK_STAIN = COLORED_MATERIALS_ITEMS.register("pink_stain",
                () -> new StainItem(DyeColorProperties.PINK, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  WHITE_STAIN = COLORED_MATERIALS_ITEMS.register("white_stain",
                () -> new StainItem(DyeColorProperties.WHITE, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  LIGHT_GRAY_STAIN = COLORED_MATERIALS_ITEMS.register("light_gray_stain",
                () -> new StainItem(DyeColorProperties.LIGHT_GRAY, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  GRAY_STAIN = COLORED_MATERIALS_ITEMS.register("gray_stain",
                () -> new StainItem(DyeColorProperties.GRAY, new Item.Properties().stacksTo( 1).durability(64)));

        public static DeferredHolder<Item, Item>  BLACK_STAIN = COLORED_MATERIALS_ITEMS.register("black_stain",
                () -> new StainItem(DyeColorProperties.BLACK, new Item.Properties().stacksTo( 1).durability(64)));

        /**
         * Every stain follows this pattern; a new colour needs a field here and a matching put in
         * the outer static block, or getStainItem throws for it.
         */
        public static DeferredHolder<Item, Item>  BROWN_STAIN = COLORED_MATERIALS_ITEMS.register("brown_stain",
                () -> new StainItem(DyeColorProperties.BROWN, new Item.Properties().stacksTo( 1).durability(64)));


    }

    /**
     * Calling this first initializes the class, which already registers the stains. Both registers
     * are then attached to the bus before the masonry entries are added. The entries are only
     * created when the bus later fires the registry events, so adding them afterwards within this
     * call is still in time.
     */
    public static void register(IEventBus eventBus) {
        COLORED_MATERIALS_BLOCKS.register(eventBus);
        COLORED_MATERIALS_ITEMS.register(eventBus);

        registerDyeBaths(eventBus);
        registerMasonryMaterials(eventBus);


        populateDyeBathMaps();
    }

    /**
     * Writes a debug log line and adds no entries to either register.
     */
    private static void registerDyeBaths(IEventBus eventBus) {
        MarvelousMaterials.LOGGER.debug("MMColoredMaterialRegistrations: Starting registration for Dye Baths...");
    }

    private static void registerMasonryMaterials(IEventBus eventBus) {
        MarvelousMaterials.LOGGER.debug("MMColoredMaterialRegistrations: Starting registration for Masonry Blocks & Items...");
        // Each pass registers ten blocks, each with a block item of the same name, plus five plain
        // items, so the item register gains fifteen entries per colour.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            // The serialized name prefixes every id; a name of "red" would give "red_clay_block",
            // "red_clay_stairs" and so on, so names must differ per colour to avoid duplicate
            // registrations.
            String name = color.getSerializedName();

            DeferredHolder<Block, Block> clayBlockHolder = COLORED_MATERIALS_BLOCKS.register(name + "_clay_block", () -> new Block(MMBlockProperties.CLAY_BLOCK_PROPS));
            // The stairs supplier below reads this holder back from CLAY_BLOCKS when it runs, so
            // the map entry has to exist by then.
            Masonry.CLAY_BLOCKS.put(color, clayBlockHolder);
            // The block item supplier calls get on the block holder, which only works once the
            // block registry has been filled; blocks are registered before items, so the block
            // exists here.
            COLORED_MATERIALS_ITEMS.register(name + "_clay_block", () -> new BlockItem(clayBlockHolder.get(), new Item.Properties()));

            // The stairs take the clay block's default state, so that block must already exist
            // when this supplier runs; it was added to the same register just above.
            DeferredHolder<Block, StairBlock> clayStairsHolder = COLORED_MATERIALS_BLOCKS.register(name + "_clay_stairs",
                    () -> new StairBlock(Masonry.CLAY_BLOCKS.get(color).get().defaultBlockState(), MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.CLAY_STAIRS.put(color, clayStairsHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_clay_stairs", () -> new BlockItem(clayStairsHolder.get(), new Item.Properties()));

            DeferredHolder<Block, SlabBlock> claySlabHolder = COLORED_MATERIALS_BLOCKS.register(name + "_clay_slab",
                    () -> new SlabBlock(MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.CLAY_SLABS.put(color, claySlabHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_clay_slab", () -> new BlockItem(claySlabHolder.get(), new Item.Properties()));

            // Bricks and large bricks reuse the clay block properties, so all three masonry shapes
            // share the same block settings.
            DeferredHolder<Block, Block> brickBlockHolder = COLORED_MATERIALS_BLOCKS.register(name + "_brick_block", () -> new Block(MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.BRICK_BLOCKS.put(color, brickBlockHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_brick_block", () -> new BlockItem(brickBlockHolder.get(), new Item.Properties()));

            // Brick stairs take their base state from the brick block of the same colour, looked
            // up through BRICK_BLOCKS.
            DeferredHolder<Block, StairBlock> brickStairsHolder = COLORED_MATERIALS_BLOCKS.register(name + "_brick_stairs",
                    () -> new StairBlock(Masonry.BRICK_BLOCKS.get(color).get().defaultBlockState(), MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.BRICK_STAIRS.put(color, brickStairsHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_brick_stairs", () -> new BlockItem(brickStairsHolder.get(), new Item.Properties()));

            DeferredHolder<Block, SlabBlock> brickSlabHolder = COLORED_MATERIALS_BLOCKS.register(name + "_brick_slab",
                    () -> new SlabBlock(MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.BRICK_SLABS.put(color, brickSlabHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_brick_slab", () -> new BlockItem(brickSlabHolder.get(), new Item.Properties()));

            DeferredHolder<Block, Block> largeBrickBlockHolder = COLORED_MATERIALS_BLOCKS.register(name + "_large_brick_block", () -> new Block(MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.LARGE_BRICK_BLOCKS.put(color, largeBrickBlockHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_large_brick_block", () -> new BlockItem(largeBrickBlockHolder.get(), new Item.Properties()));

            // Large brick stairs take their state from LARGE_BRICK_BLOCKS for this colour,
            // following the same pattern as the other stairs.
            DeferredHolder<Block, StairBlock> largeBrickStairsHolder = COLORED_MATERIALS_BLOCKS.register(name + "_large_brick_stairs",
                    () -> new StairBlock(Masonry.LARGE_BRICK_BLOCKS.get(color).get().defaultBlockState(), MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.LARGE_BRICK_STAIRS.put(color, largeBrickStairsHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_large_brick_stairs", () -> new BlockItem(largeBrickStairsHolder.get(), new Item.Properties()));

            DeferredHolder<Block, SlabBlock> largeBrickSlabHolder = COLORED_MATERIALS_BLOCKS.register(name + "_large_brick_slab",
                    () -> new SlabBlock(MMBlockProperties.CLAY_BLOCK_PROPS));
            Masonry.LARGE_BRICK_SLABS.put(color, largeBrickSlabHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_large_brick_slab", () -> new BlockItem(largeBrickSlabHolder.get(), new Item.Properties()));

            // Masonry Vase
            DeferredHolder<Block, VaseBlock> vaseHolder = COLORED_MATERIALS_BLOCKS.register(name + "_vase", () -> new VaseBlock(MMBlockProperties.VASE_PROPS));
            // Unlike the other blocks, the vase is built as a VaseBlock from VASE_PROPS.
            Masonry.VASES.put(color, vaseHolder);
            COLORED_MATERIALS_ITEMS.register(name + "_vase", () -> new BlockItem(vaseHolder.get(), new Item.Properties()));

            // Stackables
            DeferredHolder<Item, Item> pigmentHolder = COLORED_MATERIALS_ITEMS.register(name + "_pigment", () -> new Item(new Item.Properties().stacksTo(64)));
            // These five items have no block and each stacks to 64; the map entry is the only
            // place their holder is kept.
            Masonry.PIGMENTS.put(color, pigmentHolder);

            DeferredHolder<Item, Item> clayHolder = COLORED_MATERIALS_ITEMS.register(name + "_clay", () -> new Item(new Item.Properties().stacksTo(64)));
            Masonry.CLAY.put(color, clayHolder);

            DeferredHolder<Item, Item> brickHolder = COLORED_MATERIALS_ITEMS.register(name + "_brick", () -> new Item(new Item.Properties().stacksTo(64)));
            Masonry.BRICKS.put(color, brickHolder);

            DeferredHolder<Item, Item> clayMixHolder = COLORED_MATERIALS_ITEMS.register(name + "_clay_mix", () -> new Item(new Item.Properties().stacksTo(64)));
            Masonry.CLAY_MIX.put(color, clayMixHolder);

            DeferredHolder<Item, Item> clayVaseHolder = COLORED_MATERIALS_ITEMS.register(name + "_clay_vase", () -> new Item(new Item.Properties().stacksTo(64)));
            Masonry.CLAY_VASES.put(color, clayVaseHolder);


        }
        // Logged once at info level after every colour is done, unlike the debug start message.
        MarvelousMaterials.LOGGER.info("MMColoredMaterialRegistrations: Completed registration for Masonry Blocks & Items.");
    }

    private static void registerBasicItems(IEventBus eventBus) {
    }

    /**
     * Writes a debug and an info log line; no map is changed.
     */
    private static void populateDyeBathMaps() {
        MarvelousMaterials.LOGGER.debug("MMColoredMaterialRegistrations: Populating Dye Bath Maps...");
        MarvelousMaterials.LOGGER.info("MMColoredMaterialRegistrations: Populated Dye Bath Maps.");
    }

    /**
     * Looks the colour up in STAINS_MAP, which the static block fills with sixteen stain holders;
     * a colour with no entry raises IllegalArgumentException rather than returning null.
     */
    public static DeferredHolder<Item, ? extends Item> getStainItem(DyeColorProperties color) {
        DeferredHolder<Item, ? extends Item> stainItem = STAINS_MAP.get(color);
        if (stainItem == null) {
            throw new IllegalArgumentException("Attempted to access unregistered stain item for color: " + color.name() + ". Ensure it's registered and added to STAINS_MAP.");
        }
        return stainItem;
    }

    /**
     * Filled by the static block below, which runs when the class is first initialized. Reading
     * Masonry's stain fields there initializes Masonry, which registers each stain on
     * COLORED_MATERIALS_ITEMS; that register is declared above and so already exists.
     */
    public static final Map<DyeColorProperties, DeferredHolder<Item, Item>> STAINS_MAP = new HashMap<>();
    static String[] colors = { "white", "orange", "magenta", "light_blue", "yellow", "lime",
            "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green",
            "red", "black" };

    static {
        // Initialize the stains map
        STAINS_MAP.put(DyeColorProperties.RED, Masonry.RED_STAIN);
        STAINS_MAP.put(DyeColorProperties.ORANGE, Masonry.ORANGE_STAIN);
        STAINS_MAP.put(DyeColorProperties.MAGENTA, Masonry.MAGENTA_STAIN);
        STAINS_MAP.put(DyeColorProperties.LIGHT_BLUE, Masonry.LIGHT_BLUE_STAIN);
        STAINS_MAP.put(DyeColorProperties.YELLOW, Masonry.YELLOW_STAIN);
        STAINS_MAP.put(DyeColorProperties.LIME, Masonry.LIME_STAIN);
        STAINS_MAP.put(DyeColorProperties.PINK, Masonry.PINK_STAIN);
        STAINS_MAP.put(DyeColorProperties.GRAY, Masonry.GRAY_STAIN);
        STAINS_MAP.put(DyeColorProperties.LIGHT_GRAY, Masonry.LIGHT_GRAY_STAIN);
        STAINS_MAP.put(DyeColorProperties.CYAN, Masonry.CYAN_STAIN);
        STAINS_MAP.put(DyeColorProperties.PURPLE, Masonry.PURPLE_STAIN);
        STAINS_MAP.put(DyeColorProperties.BLUE, Masonry.BLUE_STAIN);
        STAINS_MAP.put(DyeColorProperties.BROWN, Masonry.BROWN_STAIN);
        STAINS_MAP.put(DyeColorProperties.GREEN, Masonry.GREEN_STAIN);
        STAINS_MAP.put(DyeColorProperties.BLACK, Masonry.BLACK_STAIN);
        STAINS_MAP.put(DyeColorProperties.WHITE, Masonry.WHITE_STAIN);
    }
}
