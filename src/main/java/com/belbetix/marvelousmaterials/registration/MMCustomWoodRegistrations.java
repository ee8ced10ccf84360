/*
 * Registers, through two NeoForge deferred registers, the blocks and items for every custom wood
 * type returned by MMWoodTypes.getCustomWoodTypes(), the boat items for every custom boat type,
 * and a sapling, sapling item and potted sapling for ten named trees. Each holder is kept in
 * static maps keyed by wood type, and by style or sign kind where a type has several, so other
 * code can look it up. Registration happens during static initialization. BasicBlocks and Boats
 * fill their registers only when those nested classes are first initialized, and entries must be
 * added before the registers fire their registry events. Suppliers run later, when the registry
 * event fires, and several of them call get() on holders registered earlier. Lookup helpers return
 * sign holders, find the door or trapdoor style of a given block, and map door styles to door-plan
 * items.
 */
package com.belbetix.marvelousmaterials.registration;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.properties.MMBlockProperties;
import com.belbetix.marvelousmaterials.block.tree.foliage.MMLeafBlock;
import com.belbetix.marvelousmaterials.block.vegetation.flower.BlossomBlock;
import com.belbetix.marvelousmaterials.block.wood.MMChestBlock;
import com.belbetix.marvelousmaterials.block.wood.MMFlammableRotatedPillarBlock;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.item.BlossomBlockItem;
import com.belbetix.marvelousmaterials.item.MMBoatItem;
import com.belbetix.marvelousmaterials.world.feature.tree.grower.MMTreeGrowers;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every member is static. Static fields and blocks run in text order, so the sapling holders exist
 * before the static block that copies them into the by-type maps.
 */
public class MMCustomWoodRegistrations {

    /**
     * Both registers use the "marvelousmaterials" namespace, so each name below becomes
     * marvelousmaterials:<name>. A name may appear only once per register, but blocks and items
     * live in separate registers, which is why most entries reuse one string for a block and its
     * item.
     */
    public static final DeferredRegister<Block> CUSTOM_WOOD_BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");
    /**
     * NeoForge fires the block registry before the item registry, so item suppliers here can call
     * get() on block holders without finding them unbound.
     */
    public static final DeferredRegister<Item> CUSTOM_WOOD_ITEMS = DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    /**
     * The static block runs the first time this nested class is initialized, for example when the
     * outer static block reads BasicBlocks.LEAVES. Until then, none of the wood blocks below are
     * added to CUSTOM_WOOD_BLOCKS.
     */
    public static class BasicBlocks {

        /**
         * Each map in this class is filled only by the static block below, with one entry per
         * custom wood type. For any other wood type, get returns null.
         */
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> LOGS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> STRIPPED_LOGS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> WOODS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> STRIPPED_WOODS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> LEAVES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> VINES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> BLOSSOM_BLOCKS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> PLANKS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, StairBlock>> STAIRS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, SlabBlock>> SLABS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, FenceBlock>> FENCES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, FenceGateBlock>> FENCE_GATES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, ButtonBlock>> BUTTONS = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, PressurePlateBlock>> PRESSURE_PLATES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> BOOKSHELVES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> CHESTS = new HashMap<>();
        /**
         * Outer key is the wood type and inner key is the door style, so each wood type maps to
         * one holder per MMCustomDoorStyle constant.
         */
        public static final Map<MMWoodTypes, Map<MMCustomDoorStyle, DeferredHolder<Block, DoorBlock>>> DOORS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMCustomTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>>> TRAPDOORS = new HashMap<>();
        /**
         * The inner map holds a StandingSignBlock holder under STANDARD and a WallSignBlock holder
         * under WALL. The value type is a wildcard because the two holders differ, and
         * getStandingSign and getWallSign cast them back.
         */
        public static final Map<MMWoodTypes, Map<MMSignType, DeferredHolder<Block, ? extends Block>>> SIGNS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>>> HANGING_SIGNS = new HashMap<>();

        static {
            // Per wood type this loop registers 30 blocks and 28 items: 15 simple blocks each with
            // an item, 6 doors and 4 trapdoors each with an item, a chest with an item, and four
            // sign blocks that share two items. If a serialized name were "cedar", the first
            // entries would be cedar_log and stripped_cedar_log.
            for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {

                String name = type.getSerializedName();
                // The planks map colour is reused by the vine, planks, stairs, slab, fence, fence
                // gate and bookshelf. Logs, leaves, blossoms, doors, trapdoors, buttons, chests
                // and signs use fixed property sets that take no colour.
                MapColor mapColor = type.getPlanksMapColor();

                // --- Logs ---
                DeferredHolder<Block, Block> logHolder = CUSTOM_WOOD_BLOCKS.register(name + "_log",
                        () -> new MMFlammableRotatedPillarBlock(MMBlockProperties.LOG_PROPS));
                // The block holder is only a handle at this point; nothing is constructed until
                // the block registry fires.
                LOGS.put(type, logHolder);
                // The item supplier captures logHolder and calls get() only when the item registry
                // runs. Calling get() here, during static initialization, would fail because the
                // holder is not bound yet.
                CUSTOM_WOOD_ITEMS.register(name + "_log", () -> new BlockItem(logHolder.get(), new Item.Properties()));

                // --- Stripped Logs ---
                DeferredHolder<Block, Block> strippedLogHolder = CUSTOM_WOOD_BLOCKS.register("stripped_" + name + "_log",
                        () -> new MMFlammableRotatedPillarBlock(MMBlockProperties.LOG_PROPS));
                STRIPPED_LOGS.put(type, strippedLogHolder);
                // Logs, stripped logs, woods and stripped woods are all built from the same
                // LOG_PROPS, so in this code they differ only by registry name.
                CUSTOM_WOOD_ITEMS.register("stripped_" + name + "_log", () -> new BlockItem(strippedLogHolder.get(), new Item.Properties()));

                // --- Woods (all-bark log) ---
                DeferredHolder<Block, Block> woodHolder = CUSTOM_WOOD_BLOCKS.register(name + "_wood",
                        () -> new MMFlammableRotatedPillarBlock(MMBlockProperties.LOG_PROPS));
                WOODS.put(type, woodHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_wood", () -> new BlockItem(woodHolder.get(), new Item.Properties()));

                // --- Stripped Woods ---
                DeferredHolder<Block, Block> strippedWoodHolder = CUSTOM_WOOD_BLOCKS.register("stripped_" + name + "_wood",
                        () -> new MMFlammableRotatedPillarBlock(MMBlockProperties.LOG_PROPS));
                STRIPPED_WOODS.put(type, strippedWoodHolder);
                CUSTOM_WOOD_ITEMS.register("stripped_" + name + "_wood", () -> new BlockItem(strippedWoodHolder.get(), new Item.Properties()));

                // --- Leaf Blocks ---
                DeferredHolder<Block, Block> leavesHolder = CUSTOM_WOOD_BLOCKS.register(name + "_leaves",
                        () -> new MMLeafBlock(MMBlockProperties.LEAF_PROPS));
                LEAVES.put(type, leavesHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_leaves", () -> new BlockItem(leavesHolder.get(), new Item.Properties()));

                // --- Vine Blocks ---
                DeferredHolder<Block, Block> vineHolder = CUSTOM_WOOD_BLOCKS.register(name + "_vine",
                        () -> new VineBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.VINE).mapColor(mapColor).ignitedByLava()));
                // ofFullCopy takes every property of the vanilla vine. The map colour is then
                // replaced with this wood's planks colour, and the vine is made ignitable by lava.
                VINES.put(type, vineHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_vine", () -> new BlockItem(vineHolder.get(), new Item.Properties()));

                // --- Blossom Blocks ---
                DeferredHolder<Block, Block> blossomBlockHolder = CUSTOM_WOOD_BLOCKS.register(name + "_blossoms",
                        () -> new BlossomBlock(MMBlockProperties.SAPLING_PROPS)); // Using sapling props
                BLOSSOM_BLOCKS.put(type, blossomBlockHolder);
                // This is the only block in the loop whose item is a BlossomBlockItem instead of a
                // plain BlockItem.
                CUSTOM_WOOD_ITEMS.register(name + "_blossoms", () -> new BlossomBlockItem(blossomBlockHolder.get(), new Item.Properties()));

                // --- Planks ---
                DeferredHolder<Block, Block> planksHolder = CUSTOM_WOOD_BLOCKS.register(name + "_planks",
                        ()-> new Block(MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                // Planks must be registered before stairs, because the stairs supplier reads the
                // planks block's default state.
                PLANKS.put(type, planksHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_planks", () -> new BlockItem(planksHolder.get(), new Item.Properties()));

                // --- Stairs ---
                DeferredHolder<Block, StairBlock> stairsHolder = CUSTOM_WOOD_BLOCKS.register(name + "_stairs",
                        ()-> new StairBlock(PLANKS.get(type).get().defaultBlockState(),
                                MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                STAIRS.put(type, stairsHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_stairs", () -> new BlockItem(stairsHolder.get(), new Item.Properties()));

                // --- Slabs ---
                DeferredHolder<Block, SlabBlock> slabHolder = CUSTOM_WOOD_BLOCKS.register(name + "_slab",
                        () -> new SlabBlock(MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                SLABS.put(type, slabHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_slab", () -> new BlockItem(slabHolder.get(), new Item.Properties()));

                // --- Fences ---
                DeferredHolder<Block, FenceBlock> fenceHolder = CUSTOM_WOOD_BLOCKS.register(name + "_fence",
                        () -> new FenceBlock(MMBlockProperties.getDefaultFenceProperties(mapColor)));
                // Fences use their own fence properties, but still take the planks map colour.
                FENCES.put(type, fenceHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_fence", () -> new BlockItem(fenceHolder.get(), new Item.Properties()));

                // --- Fence Gates ---
                DeferredHolder<Block, FenceGateBlock> fenceGateHolder = CUSTOM_WOOD_BLOCKS.register(name + "_fence_gate",
                        () -> new FenceGateBlock(type.getWoodType(), MMBlockProperties.getDefaultFenceGateProperties(mapColor)));
                // The gate takes the type's WoodType, which in vanilla supplies its open and close
                // sounds, alongside the gate properties tinted with the planks colour.
                FENCE_GATES.put(type, fenceGateHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_fence_gate", () -> new BlockItem(fenceGateHolder.get(), new Item.Properties()));

                // --- Buttons ---
                DeferredHolder<Block, ButtonBlock> buttonHolder = CUSTOM_WOOD_BLOCKS.register(name + "_button",
                        () -> new ButtonBlock(type.getBlockSetType(),30, MMBlockProperties.BUTTON_PROPS));
                // The 30 is how many ticks the button stays pressed: 30 / 20 ticks per second =
                // 1.5 seconds. The block set type supplies its click sounds.
                BUTTONS.put(type, buttonHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_button", () -> new BlockItem(buttonHolder.get(), new Item.Properties()));

                // --- Pressure Plates ---
                DeferredHolder<Block, PressurePlateBlock> pressurePlateHolder = CUSTOM_WOOD_BLOCKS.register(name + "_pressure_plate",
                        () -> new PressurePlateBlock(type.getBlockSetType(), MMBlockProperties.getDefaultPressurePlateProperties()));
                // The pressure plate also uses the type's block set type, but its properties take
                // no map colour, unlike the other plank-based blocks.
                PRESSURE_PLATES.put(type, pressurePlateHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_pressure_plate", () -> new BlockItem(pressurePlateHolder.get(), new Item.Properties()));

                // --- Bookshelves ---
                DeferredHolder<Block, Block> bookshelfHolder = CUSTOM_WOOD_BLOCKS.register(name + "_bookshelf",
                        () -> new Block(MMBlockProperties.getDefaultBookshelfProperties(mapColor)));
                // The bookshelf is a plain Block, so any bookshelf behaviour comes only from its
                // properties.
                BOOKSHELVES.put(type, bookshelfHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_bookshelf", () -> new BlockItem(bookshelfHolder.get(), new Item.Properties()));

                // --- Doors ---
                Map<MMCustomDoorStyle, DeferredHolder<Block, DoorBlock>> innerDoorsMap = new HashMap<>();
                // One door per style, named <name>_<style>_door, so the fanlight style gives
                // <name>_fanlight_door. Iteration follows the enum order. Putting the same inner
                // map under the same key on each pass leaves one DOORS entry per wood type.
                for (MMCustomDoorStyle style: MMCustomDoorStyle.values()) {
                    String doorName = name + "_" + style.getSerializedName() + "_door";
                    DeferredHolder<Block, DoorBlock> doorHolder = CUSTOM_WOOD_BLOCKS.register(doorName,
                            () -> new DoorBlock(type.getBlockSetType(), MMBlockProperties.DOOR_PROPS));
                    innerDoorsMap.put(style, doorHolder);
                    CUSTOM_WOOD_ITEMS.register(doorName, () -> new BlockItem(doorHolder.get(), new Item.Properties()));
                    DOORS.put(type, innerDoorsMap);
                }

                // --- Trapdoors ---
                Map<MMCustomTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> innerTrapdoorsMap = new HashMap<>();
                // Trapdoors iterate MMCustomTrapdoorStyle, which has four styles and no fanlight
                // or heart, so each wood type gets four trapdoors named <name>_<style>_trapdoor.
                for (MMCustomTrapdoorStyle style: MMCustomTrapdoorStyle.values()) {
                    String trapdoorName = name + "_" + style.getSerializedName() + "_trapdoor";
                    DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = CUSTOM_WOOD_BLOCKS.register(trapdoorName,
                            () -> new TrapDoorBlock(type.getBlockSetType(), MMBlockProperties.TRAPDOOR_PROPS));
                    innerTrapdoorsMap.put(style, trapdoorHolder);
                    CUSTOM_WOOD_ITEMS.register(trapdoorName, () -> new BlockItem(trapdoorHolder.get(), new Item.Properties()));
                    TRAPDOORS.put(type, innerTrapdoorsMap);
                }

                // --- Chests ---
                DeferredHolder<Block, Block> chestHolder = CUSTOM_WOOD_BLOCKS.register(name + "_chest",
                        () -> new MMChestBlock(MMBlockProperties.CHEST_PROPS));
                // The chest uses fixed CHEST_PROPS, and its holder is stored as a plain Block
                // holder even though the supplier builds an MMChestBlock.
                CHESTS.put(type, chestHolder);
                CUSTOM_WOOD_ITEMS.register(name + "_chest", () -> new BlockItem(chestHolder.get(), new Item.Properties()));

                // This map collects both sign blocks of this wood type before it is stored in
                // SIGNS.
                Map<MMSignType, DeferredHolder<Block, ? extends Block>> innerSignsMap = new HashMap<>();

                // --- Standing Sign (SignBlock) & SignItem ---
                String standingSignName = name + "_sign";
                // Both sign blocks take the type's WoodType and share SIGN_PROPS.
                DeferredHolder<Block, StandingSignBlock> standingSignHolder = CUSTOM_WOOD_BLOCKS.register(standingSignName,
                        () -> new StandingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerSignsMap.put(MMSignType.STANDARD, standingSignHolder);

                // --- Wall Sign (WallSignBlock) ---
                String wallSignName = name + "_wall_sign";
                // The wall sign gets a block but no item of its own; it is placed through the
                // standing sign's item.
                DeferredHolder<Block, WallSignBlock> wallSignHolder = CUSTOM_WOOD_BLOCKS.register(wallSignName,
                        () -> new WallSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerSignsMap.put(MMSignType.WALL, wallSignHolder);

                // One SignItem, registered under the standing sign name, carries both blocks and
                // places whichever one fits the clicked face. SignItem takes properties first and
                // then the standing and wall blocks, in that order.
                CUSTOM_WOOD_ITEMS.register(standingSignName,
                        () -> new SignItem(new Item.Properties(),
                                standingSignHolder.get(),
                                wallSignHolder.get())
                );
                // At this point innerSignsMap always holds exactly the STANDARD and WALL entries.
                SIGNS.put(type, innerSignsMap);


                // --- Hanging Sign ---
                Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>> innerHangingSignsMap = new HashMap<>();
                String hangingSignName = name + "_hanging_sign";

                // The ceiling hanging sign is stored under STANDARD, which getCeilingHangingSign
                // relies on when it casts.
                DeferredHolder<Block, CeilingHangingSignBlock> hangingSignHolder = CUSTOM_WOOD_BLOCKS.register(hangingSignName,
                        () -> new CeilingHangingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerHangingSignsMap.put(MMHangingSignType.STANDARD, hangingSignHolder);
                // --- Wall Hanging Sign (WallHangingSignBlock) ---
                String wallHangingSignName = name + "_wall_hanging_sign";
                // As with the wall sign, the wall hanging sign has no item of its own.
                DeferredHolder<Block, WallHangingSignBlock> wallHangingSignHolder = CUSTOM_WOOD_BLOCKS.register(wallHangingSignName,
                        () -> new WallHangingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerHangingSignsMap.put(MMHangingSignType.WALL, wallHangingSignHolder);

                // HangingSignItem takes the ceiling block, then the wall block, and puts the
                // properties last, which is the reverse of the SignItem argument order above.
                CUSTOM_WOOD_ITEMS.register(hangingSignName,
                        () -> new HangingSignItem(hangingSignHolder.get(),
                                wallHangingSignHolder.get(), new Item.Properties())
                );

                // HANGING_SIGNS ends with one two-entry map per wood type, mirroring SIGNS.
                HANGING_SIGNS.put(type, innerHangingSignsMap);

            }
            // This logs once, after every wood type has been queued. It does not mean the blocks
            // have been constructed yet.
            MarvelousMaterials.LOGGER.info("MMCustomWoodRegistrations.BasicBlocks: All basic custom wood blocks and their items registered.");
        }

    }

    /**
     * Boats registers items only, and loops over MMBoatType.getCustomWoodBoatTypes(), which is a
     * separate list from the wood types above. Like BasicBlocks, it registers nothing until the
     * class is first initialized.
     */
    public static class Boats {

        /**
         * Both maps hold item holders keyed by boat type. The boolean passed to MMBoatItem picks
         * which map an entry belongs to.
         */
        public static final Map<MMBoatType, DeferredHolder<Item, MMBoatItem>> REGULAR_BOATS = new HashMap<>();
        public static final Map<MMBoatType, DeferredHolder<Item, MMBoatItem>> CHEST_BOATS = new HashMap<>();
        static {
            for (MMBoatType type : MMBoatType.getCustomWoodBoatTypes()) {
                String name = type.getSerializedName();

                // --- Register Regular Boat Items ---
                DeferredHolder<Item, MMBoatItem> regularBoatItem = CUSTOM_WOOD_ITEMS.register(name + "_boat",
                        () -> new MMBoatItem(type, false, new Item.Properties()));
                REGULAR_BOATS.put(type, regularBoatItem);

                // --- Register Chest Boat Items ---
                DeferredHolder<Item, MMBoatItem> chestBoatItem = CUSTOM_WOOD_ITEMS.register(name + "_chest_boat",
                        () -> new MMBoatItem(type, true, new Item.Properties()));
                CHEST_BOATS.put(type, chestBoatItem);
            }
            MarvelousMaterials.LOGGER.info("MMCustomWoodRegistrations: Custom Wood Boats and Chest Boats registered.");
        }


    }

    // --- Crabapple Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> CRABAPPLE_SAPLING = CUSTOM_WOOD_BLOCKS.register("crabapple_sapling", () -> new SaplingBlock(MMTreeGrowers.CRABAPPLE, MMBlockProperties.SAPLING_PROPS));
    /**
     * The sapling item supplier reads CRABAPPLE_SAPLING only when the item registry fires, after
     * the block holder is bound.
     */
    public static final DeferredHolder<Item, Item> CRABAPPLE_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("crabapple_sapling", () -> new BlockItem(CRABAPPLE_SAPLING.get(), new Item.Properties()));
    /**
     * The potted sapling wraps the sapling block, so the sapling must be registered first, which
     * field order guarantees. Potted saplings get no item.
     */
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_CRABAPPLE_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_crabapple_sapling", () -> new FlowerPotBlock(CRABAPPLE_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Poinciana Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> POINCIANA_SAPLING = CUSTOM_WOOD_BLOCKS.register("poinciana_sapling", () -> new SaplingBlock(MMTreeGrowers.POINCIANA, MMBlockProperties.SAPLING_PROPS));
    /**
     * Each tree below repeats the same three registrations with its own MMTreeGrowers entry, which
     * decides what tree the sapling grows into.
     */
    public static final DeferredHolder<Item, Item> POINCIANA_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("poinciana_sapling", () -> new BlockItem(POINCIANA_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_POINCIANA_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_poinciana_sapling", () -> new FlowerPotBlock(POINCIANA_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Laburnum Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> LABURNUM_SAPLING = CUSTOM_WOOD_BLOCKS.register("laburnum_sapling", () -> new SaplingBlock(MMTreeGrowers.LABURNUM, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> LABURNUM_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("laburnum_sapling", () -> new BlockItem(LABURNUM_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_LABURNUM_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_laburnum_sapling", () -> new FlowerPotBlock(LABURNUM_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Jade Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> JADE_SAPLING = CUSTOM_WOOD_BLOCKS.register("jade_sapling", () -> new SaplingBlock(MMTreeGrowers.JADE, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> JADE_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("jade_sapling", () -> new BlockItem(JADE_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_JADE_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_jade_sapling", () -> new FlowerPotBlock(JADE_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Paulownia Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> PAULOWNIA_SAPLING = CUSTOM_WOOD_BLOCKS.register("paulownia_sapling", () -> new SaplingBlock(MMTreeGrowers.PAULOWNIA, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> PAULOWNIA_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("paulownia_sapling", () -> new BlockItem(PAULOWNIA_SAPLING.get(), new Item.Properties()));
    /**
     * Every sapling shares SAPLING_PROPS and every potted sapling shares POTTED_SAPLING_PROPS, so
     * changing either affects all ten trees.
     */
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_PAULOWNIA_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_paulownia_sapling", () -> new FlowerPotBlock(PAULOWNIA_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Wisteria Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> WISTERIA_SAPLING = CUSTOM_WOOD_BLOCKS.register("wisteria_sapling", () -> new SaplingBlock(MMTreeGrowers.WISTERIA, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> WISTERIA_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("wisteria_sapling", () -> new BlockItem(WISTERIA_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_WISTERIA_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_wisteria_sapling", () -> new FlowerPotBlock(WISTERIA_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Jacaranda Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> JACARANDA_SAPLING = CUSTOM_WOOD_BLOCKS.register("jacaranda_sapling", () -> new SaplingBlock(MMTreeGrowers.JACARANDA, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> JACARANDA_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("jacaranda_sapling", () -> new BlockItem(JACARANDA_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_JACARANDA_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_jacaranda_sapling", () -> new FlowerPotBlock(JACARANDA_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Dogwood Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> DOGWOOD_SAPLING = CUSTOM_WOOD_BLOCKS.register("dogwood_sapling", () -> new SaplingBlock(MMTreeGrowers.DOGWOOD, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> DOGWOOD_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("dogwood_sapling", () -> new BlockItem(DOGWOOD_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_DOGWOOD_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_dogwood_sapling", () -> new FlowerPotBlock(DOGWOOD_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Silver Bell Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> SILVERBELL_SAPLING = CUSTOM_WOOD_BLOCKS.register("silverbell_sapling", () -> new SaplingBlock(MMTreeGrowers.SILVERBELL, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> SILVERBELL_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("silverbell_sapling", () -> new BlockItem(SILVERBELL_SAPLING.get(), new Item.Properties()));
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_SILVERBELL_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_silverbell_sapling", () -> new FlowerPotBlock(SILVERBELL_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    // --- Cedar Stuff ---

    public static final DeferredHolder<Block, SaplingBlock> CEDAR_SAPLING = CUSTOM_WOOD_BLOCKS.register("cedar_sapling", () -> new SaplingBlock(MMTreeGrowers.CEDAR, MMBlockProperties.SAPLING_PROPS));
    public static final DeferredHolder<Item, Item> CEDAR_SAPLING_ITEM = CUSTOM_WOOD_ITEMS.register("cedar_sapling", () -> new BlockItem(CEDAR_SAPLING.get(), new Item.Properties()));
    /**
     * The cedar group is the last of the ten sapling groups, all of which are copied into the
     * by-type maps below.
     */
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_CEDAR_SAPLING = CUSTOM_WOOD_BLOCKS.register("potted_cedar_sapling", () -> new FlowerPotBlock(CEDAR_SAPLING.get(), MMBlockProperties.POTTED_SAPLING_PROPS));

    /**
     * Filled by the static block below with exactly the ten types that have sapling fields. Any
     * other wood type has no entry.
     */
    public static final Map<MMWoodTypes, DeferredHolder<Block, SaplingBlock>> SAPLINGS_BY_TYPE = new HashMap<>();
    public static final Map<MMWoodTypes, DeferredHolder<Block, FlowerPotBlock>> POTTED_SAPLINGS_BY_TYPE = new HashMap<>();

    public static final Map<MMWoodTypes, DeferredHolder<Item, SignItem>> SIGNS_BY_TYPE = new HashMap<>();
    public static final Map<MMWoodTypes, DeferredHolder<Item, SignItem>> HANGING_SIGNS_BY_TYPE = new HashMap<>();
    public static final Map<List<MMWoodTypes>, DeferredHolder<Item, Item>> BLOSSOM_ITEMS = new HashMap<>();
    /**
     * LEAVES_MAP and BLOSSOMS_MAP hold the same holders as BasicBlocks.LEAVES and
     * BasicBlocks.BLOSSOM_BLOCKS, restricted to the ten listed types.
     */
    public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> LEAVES_MAP = new HashMap<>();
    public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> BLOSSOMS_MAP = new HashMap<>();

    static {

        // This first read of BasicBlocks triggers its static block, so all wood blocks are queued
        // here if they were not already. If a listed type is not among the custom wood types, get
        // returns null and HashMap stores that null.
        LEAVES_MAP.put(MMWoodTypes.CRABAPPLE, BasicBlocks.LEAVES.get(MMWoodTypes.CRABAPPLE));
        LEAVES_MAP.put(MMWoodTypes.POINCIANA, BasicBlocks.LEAVES.get(MMWoodTypes.POINCIANA));
        LEAVES_MAP.put(MMWoodTypes.LABURNUM, BasicBlocks.LEAVES.get(MMWoodTypes.LABURNUM));
        LEAVES_MAP.put(MMWoodTypes.JADE, BasicBlocks.LEAVES.get(MMWoodTypes.JADE));
        LEAVES_MAP.put(MMWoodTypes.PAULOWNIA, BasicBlocks.LEAVES.get(MMWoodTypes.PAULOWNIA));
        LEAVES_MAP.put(MMWoodTypes.WISTERIA, BasicBlocks.LEAVES.get(MMWoodTypes.WISTERIA));
        LEAVES_MAP.put(MMWoodTypes.JACARANDA, BasicBlocks.LEAVES.get(MMWoodTypes.JACARANDA));
        LEAVES_MAP.put(MMWoodTypes.DOGWOOD, BasicBlocks.LEAVES.get(MMWoodTypes.DOGWOOD));
        LEAVES_MAP.put(MMWoodTypes.SILVERBELL, BasicBlocks.LEAVES.get(MMWoodTypes.SILVERBELL));
        LEAVES_MAP.put(MMWoodTypes.CEDAR, BasicBlocks.LEAVES.get(MMWoodTypes.CEDAR));

        // The blossom entries are copied the same way, so they too are null for any listed type
        // that the BasicBlocks loop did not cover.
        BLOSSOMS_MAP.put(MMWoodTypes.CRABAPPLE, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.CRABAPPLE));
        BLOSSOMS_MAP.put(MMWoodTypes.POINCIANA, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.POINCIANA));
        BLOSSOMS_MAP.put(MMWoodTypes.LABURNUM, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.LABURNUM));
        BLOSSOMS_MAP.put(MMWoodTypes.JADE, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.JADE));
        BLOSSOMS_MAP.put(MMWoodTypes.PAULOWNIA, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.PAULOWNIA));
        BLOSSOMS_MAP.put(MMWoodTypes.WISTERIA, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.WISTERIA));
        BLOSSOMS_MAP.put(MMWoodTypes.JACARANDA, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.JACARANDA));
        BLOSSOMS_MAP.put(MMWoodTypes.DOGWOOD, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.DOGWOOD));
        BLOSSOMS_MAP.put(MMWoodTypes.SILVERBELL, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.SILVERBELL));
        BLOSSOMS_MAP.put(MMWoodTypes.CEDAR, BasicBlocks.BLOSSOM_BLOCKS.get(MMWoodTypes.CEDAR));

        // These entries point to the sapling fields above, which are already assigned because
        // static fields initialize before this later static block.
        SAPLINGS_BY_TYPE.put(MMWoodTypes.CRABAPPLE, CRABAPPLE_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.POINCIANA, POINCIANA_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.LABURNUM, LABURNUM_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.JADE, JADE_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.PAULOWNIA, PAULOWNIA_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.WISTERIA, WISTERIA_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.JACARANDA, JACARANDA_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.DOGWOOD, DOGWOOD_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.SILVERBELL, SILVERBELL_SAPLING);
        SAPLINGS_BY_TYPE.put(MMWoodTypes.CEDAR, CEDAR_SAPLING);

        // The potted map uses the same ten keys as SAPLINGS_BY_TYPE, so one wood type gives both
        // the sapling and its potted form.
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.CRABAPPLE, POTTED_CRABAPPLE_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.POINCIANA, POTTED_POINCIANA_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.LABURNUM, POTTED_LABURNUM_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.JADE, POTTED_JADE_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.PAULOWNIA, POTTED_PAULOWNIA_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.WISTERIA, POTTED_WISTERIA_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.JACARANDA, POTTED_JACARANDA_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.DOGWOOD, POTTED_DOGWOOD_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.SILVERBELL, POTTED_SILVERBELL_SAPLING);
        POTTED_SAPLINGS_BY_TYPE.put(MMWoodTypes.CEDAR, POTTED_CEDAR_SAPLING);

    }

    /**
     * Serialized names form the middle of trapdoor registry names, so renaming one changes
     * registry ids. The constant order fixes the order in which trapdoors are registered.
     */
    public enum MMCustomTrapdoorStyle {
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited");

        /**
         * The serialized name is final and set once per constant by the constructor.
         */
        private final String serializedName;

        MMCustomTrapdoorStyle(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Six door styles, and each one must also have an entry in DOOR_PLANS_BY_STYLE, or
     * getDoorPlansItem returns null for it.
     */
    public enum MMCustomDoorStyle {
        FANLIGHT("fanlight"),
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited"),
        HEART("heart");

        /**
         * Like the trapdoor names, these strings are spliced into door registry names.
         */
        private final String serializedName;

        MMCustomDoorStyle(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * These serialized names match the suffixes used when signs are registered, but in this class
     * they are read only to build the warning message in getSign.
     */
    public enum MMSignType {
        STANDARD("sign"),
        WALL("wall_sign");

        private final String serializedName;

        MMSignType(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Used as inner keys in HANGING_SIGNS, and their names appear only in getHangingSign's warning
     * message.
     */
    public enum MMHangingSignType {
        STANDARD("hanging_sign"),
        WALL("wall_hanging_sign");

        private final String serializedName;

        MMHangingSignType(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Returns null in two ways: with a logged warning when the wood type has no SIGNS entry, and
     * silently when the inner map lacks the sign type. Touching BasicBlocks.SIGNS initializes
     * BasicBlocks if needed.
     */
    public static DeferredHolder<Block, ? extends Block> getSign(MMWoodTypes woodType, MMSignType signType) {
        if (BasicBlocks.SIGNS.isEmpty()) {
        }
        // Only custom wood types have entries, so a type outside getCustomWoodTypes falls through
        // to the warning.
        Map<MMSignType, DeferredHolder<Block, ? extends Block>> innerMap = BasicBlocks.SIGNS.get(woodType);
        if (innerMap != null) {
            return innerMap.get(signType);
        }
        MarvelousMaterials.LOGGER.warn("Requested sign type '{}' for wood type '{}' not found.", signType.getSerializedName(), woodType.getSerializedName());
        return null;
    }

    /**
     * The unchecked cast holds because the STANDARD entry is always the StandingSignBlock holder.
     * For a non-custom wood type the result is null.
     */
    public static DeferredHolder<Block, StandingSignBlock> getStandingSign(MMWoodTypes woodType) {
        return (DeferredHolder<Block, StandingSignBlock>) getSign(woodType, MMSignType.STANDARD);
    }

    /**
     * The cast holds because the WALL entry is always the WallSignBlock holder stored alongside
     * the standing sign.
     */
    public static DeferredHolder<Block, WallSignBlock> getWallSign(MMWoodTypes woodType) {
        return (DeferredHolder<Block, WallSignBlock>) getSign(woodType, MMSignType.WALL);
    }

    /**
     * Works the same way as getSign, but reads HANGING_SIGNS and uses the same warning text.
     */
    public static DeferredHolder<Block, ? extends Block> getHangingSign(MMWoodTypes woodType, MMHangingSignType hangingSignType) {
        if (BasicBlocks.HANGING_SIGNS.isEmpty()) {
        }
        // A missing wood type logs a warning, while a missing hanging sign type inside a present
        // map returns null without one.
        Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>> innerHangingMap = BasicBlocks.HANGING_SIGNS.get(woodType);
        if (innerHangingMap != null) {
            return innerHangingMap.get(hangingSignType);
        }
        MarvelousMaterials.LOGGER.warn("Requested sign type '{}' for wood type '{}' not found.", hangingSignType.getSerializedName(), woodType.getSerializedName());
        return null;
    }

    /**
     * STANDARD maps to the CeilingHangingSignBlock holder, which is what makes this cast hold.
     */
    public static DeferredHolder<Block, CeilingHangingSignBlock> getCeilingHangingSign(MMWoodTypes woodType) {
        return (DeferredHolder<Block, CeilingHangingSignBlock>) getHangingSign(woodType, MMHangingSignType.STANDARD);
    }

    /**
     * WALL maps to the WallHangingSignBlock holder, so this cast returns that holder or null.
     */
    public static DeferredHolder<Block, WallHangingSignBlock> getWallHangingSign(MMWoodTypes woodType) {
        return (DeferredHolder<Block, WallHangingSignBlock>) getHangingSign(woodType, MMHangingSignType.WALL);
    }

    /**
     * Scans every wood type and trapdoor style, comparing by identity, so with n custom wood types
     * it makes up to 4n checks. It returns null for any block that is not one of these trapdoors,
     * such as a vanilla trapdoor.
     */
    public static MMCustomTrapdoorStyle getTrapdoorStyleFromBlock(Block block) {
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            Map<MMCustomTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> trapdoorsByStyle = BasicBlocks.TRAPDOORS.get(woodType);
            if (trapdoorsByStyle != null) {

                for (Map.Entry<MMCustomTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> entry : trapdoorsByStyle.entrySet()) {
                    // isBound is checked first because calling get() on a holder before its
                    // registry has fired fails. Before registration, every entry is skipped and
                    // the method returns null.
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }

        return null;
    }

    /**
     * The same identity scan over doors, making up to 6n checks for n wood types, and returning
     * null for any non-custom door.
     */
    public static MMCustomDoorStyle getDoorStyleFromBlock(Block block) {
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            Map<MMCustomDoorStyle, DeferredHolder<Block, DoorBlock>> doorsByStyle = BasicBlocks.DOORS.get(woodType);
            if (doorsByStyle != null) {
                for (Map.Entry<MMCustomDoorStyle, DeferredHolder<Block, DoorBlock>> entry : doorsByStyle.entrySet()) {
                    // Unbound holders are skipped, so calling this before block registration
                    // always yields null.
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * An EnumMap keyed by door style. Reading the MMCoreRegistrations fields initializes that
     * class if it has not been already.
     */
    private static final Map<MMCustomDoorStyle, DeferredHolder<Item, Item>> DOOR_PLANS_BY_STYLE;
    static {
        DOOR_PLANS_BY_STYLE = new EnumMap<>(MMCustomDoorStyle.class);
        // Each pass puts the same six entries, so the map ends with exactly one plan holder per
        // door style.
        for (MMCustomDoorStyle style : MMCustomDoorStyle.values()) {
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.FANLIGHT, MMCoreRegistrations.DOOR_PLANS_FANLIGHT);
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.MULLION, MMCoreRegistrations.DOOR_PLANS_MULLION);
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.PANEL, MMCoreRegistrations.DOOR_PLANS_PANEL);
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.INLAY, MMCoreRegistrations.DOOR_PLANS_INLAY);
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.LITED, MMCoreRegistrations.DOOR_PLANS_LITED);
            DOOR_PLANS_BY_STYLE.put(MMCustomDoorStyle.HEART, MMCoreRegistrations.DOOR_PLANS_HEART);

        }
        // This logs once, when the outer class finishes its static initialization.
        MarvelousMaterials.LOGGER.info("Registered all custom door plans items.");
    }

    /**
     * Resolves the holder on each call, so it must run after the item registry has fired. It
     * returns null when the style has no entry, including a null style, since EnumMap.get(null)
     * yields null.
     */
    public static Item getDoorPlansItem(MMCustomDoorStyle style) {
        DeferredHolder<Item, Item> holder = DOOR_PLANS_BY_STYLE.get(style);
        return holder != null ? holder.get() : null;
    }


}
