/*
 * Builds every stained wood block and its item, plus stained boats, by adding suppliers to two
 * deferred registers and storing each returned holder in lookup maps keyed by wood type.
 * BasicBlocks and Boats do this in static initializers, which Java runs only when a field of that
 * nested class is first read, so the registers receive those entries only after something touches
 * the class. The suppliers themselves run later, when the registry creates the objects, which is
 * why items and stairs can safely call get() on holders added earlier. The filled maps then serve
 * lookups: sign getters by wood type and placement, style finders that turn a door or trapdoor
 * block back into its style, and a style-keyed table of door-plans items.
 */
package com.belbetix.marvelousmaterials.registration;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.properties.MMBlockProperties;
import com.belbetix.marvelousmaterials.block.wood.MMChestBlock;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.item.MMBoatItem;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMStainedWoodRegistrations {

    /**
     * Both registers use the "marvelousmaterials" namespace, so each path below, such as name +
     * "_planks", becomes an id in it; a block and its item share a path because they live in
     * separate registries, but paths must stay unique within one register.
     */
    public static final DeferredRegister<Block> STAINED_BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");
    public static final DeferredRegister<Item> STAINED_ITEMS = DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    public static class BasicBlocks {

        /**
         * Each map is filled once in the static block below and keyed only by the types from
         * getStainedWoodTypes, so get returns null for any other wood type.
         */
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
         * DOORS and TRAPDOORS nest a second map keyed by style, SIGNS and HANGING_SIGNS one keyed
         * by placement; the sign values use a wildcard because standing and wall holders hold
         * different block classes.
         */
        public static final Map<MMWoodTypes, Map<MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>>> DOORS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>>> TRAPDOORS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMSignType, DeferredHolder<Block, ? extends Block>>> SIGNS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>>> HANGING_SIGNS = new HashMap<>();

        static {
            // Per wood type this loop adds 23 blocks (eight simple ones, six doors, four
            // trapdoors, one chest, four sign blocks) and 21 items, because wall signs and wall
            // hanging signs have no item of their own.
            for (MMWoodTypes type : MMWoodTypes.getStainedWoodTypes()) {
                String name = type.getSerializedName();
                // mapColor is read once per type and captured by the suppliers, which only run
                // later when the registry builds the blocks.
                MapColor mapColor = type.getPlanksMapColor();

                // Planks
                DeferredHolder<Block, Block> planksHolder = STAINED_BLOCKS.register(name + "_planks",
                        () -> new Block(MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                // PLANKS is filled before stairs are added because the stairs supplier looks the
                // planks up through this map and uses their default state as its base state; that
                // lookup happens only when the supplier runs, after the planks block exists.
                PLANKS.put(type, planksHolder);
                // The item supplier calls get() on the block holder, so it relies on blocks being
                // registered before items, which is the game's registry order.
                STAINED_ITEMS.register(name + "_planks",
                        () -> new BlockItem(planksHolder.get(), new Item.Properties()));

                // Stairs
                DeferredHolder<Block, StairBlock> stairsHolder = STAINED_BLOCKS.register(name + "_stairs",
                        () -> new StairBlock(PLANKS.get(type).get().defaultBlockState(), MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                STAIRS.put(type, stairsHolder);
                STAINED_ITEMS.register(name + "_stairs",
                        () -> new BlockItem(stairsHolder.get(), new Item.Properties()));

                // Slabs
                DeferredHolder<Block, SlabBlock> slabHolder = STAINED_BLOCKS.register(name + "_slab",
                        () -> new SlabBlock(MMBlockProperties.getDefaultPlanksProperties(mapColor)));
                SLABS.put(type, slabHolder);
                STAINED_ITEMS.register(name + "_slab",
                        () -> new BlockItem(slabHolder.get(), new Item.Properties()));

                // Fences
                DeferredHolder<Block, FenceBlock> fenceHolder = STAINED_BLOCKS.register(name + "_fence",
                        () -> new FenceBlock(MMBlockProperties.getDefaultFenceProperties(mapColor)));
                FENCES.put(type, fenceHolder);
                STAINED_ITEMS.register(name + "_fence",
                        () -> new BlockItem(fenceHolder.get(), new Item.Properties()));

                // Fence Gates
                DeferredHolder<Block, FenceGateBlock> fenceGateHolder = STAINED_BLOCKS.register(name + "_fence_gate",
                        () -> new FenceGateBlock(type.getWoodType(), MMBlockProperties.getDefaultFenceGateProperties(mapColor)));
                FENCE_GATES.put(type, fenceGateHolder);
                STAINED_ITEMS.register(name + "_fence_gate",
                        () -> new BlockItem(fenceGateHolder.get(), new Item.Properties()));

                // Buttons
                DeferredHolder<Block, ButtonBlock> buttonHolder = STAINED_BLOCKS.register(name + "_button",
                        () -> new ButtonBlock(type.getBlockSetType(), 30, MMBlockProperties.getDefaultButtonProperties()));
                // The 30 passed to ButtonBlock above is the number of ticks the button stays
                // pressed after use.
                BUTTONS.put(type, buttonHolder);
                STAINED_ITEMS.register(name + "_button",
                        () -> new BlockItem(buttonHolder.get(), new Item.Properties()));

                // Pressure Plates
                DeferredHolder<Block, PressurePlateBlock> pressurePlateHolder = STAINED_BLOCKS.register(name + "_pressure_plate",
                        () -> new PressurePlateBlock(type.getBlockSetType(), MMBlockProperties.getDefaultPressurePlateProperties()));
                PRESSURE_PLATES.put(type, pressurePlateHolder);
                STAINED_ITEMS.register(name + "_pressure_plate",
                        () -> new BlockItem(pressurePlateHolder.get(), new Item.Properties()));

                // Bookshelves
                DeferredHolder<Block, Block> bookshelfHolder = STAINED_BLOCKS.register(name + "_bookshelf",
                        () -> new Block(MMBlockProperties.getDefaultBookshelfProperties(mapColor)));
                BOOKSHELVES.put(type, bookshelfHolder);
                STAINED_ITEMS.register(name + "_bookshelf",
                        () -> new BlockItem(bookshelfHolder.get(), new Item.Properties()));

                // Doors
                Map<MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>> innerDoorsMap = new HashMap<>();
                for(MMStainedDoorStyle style : MMStainedDoorStyle.values()) {
                    // For style MULLION this gives name + "_mullion_door"; the style's serialized
                    // name is the only part that varies inside the loop.
                    String doorName = name + "_" + style.getSerializedName() + "_door";
                    DeferredHolder<Block, DoorBlock> doorHolder = STAINED_BLOCKS.register(doorName,
                            () -> new DoorBlock(type.getBlockSetType(), MMBlockProperties.DOOR_PROPS));
                    // Unlike planks, doors and trapdoors share one properties constant from
                    // MMBlockProperties, so they do not vary by mapColor.
                    innerDoorsMap.put(style, doorHolder);
                    STAINED_ITEMS.register(doorName,
                            () -> new BlockItem(doorHolder.get(), new Item.Properties()));
                    DOORS.put(type, innerDoorsMap);
                }

                // Trapdoors
                Map<MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> innerTrapdoorsMap = new HashMap<>();
                // Only four styles exist here, so FANLIGHT and HEART doors have no matching
                // trapdoor.
                for(MMStainedTrapdoorStyle style : MMStainedTrapdoorStyle.values()) {
                    String trapdoorName = name + "_" + style.getSerializedName() + "_trapdoor";
                    DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = STAINED_BLOCKS.register(trapdoorName,
                            () -> new TrapDoorBlock(type.getBlockSetType(), MMBlockProperties.TRAPDOOR_PROPS));
                    innerTrapdoorsMap.put(style, trapdoorHolder);
                    STAINED_ITEMS.register(trapdoorName,
                            () -> new BlockItem(trapdoorHolder.get(), new Item.Properties()));
                    TRAPDOORS.put(type, innerTrapdoorsMap);
                }

                // Chests
                DeferredHolder<Block, Block> chestHolder = STAINED_BLOCKS.register(name + "_chest",
                        () -> new MMChestBlock(MMBlockProperties.CHEST_PROPS));
                // The holder is typed as Block even though the supplier builds an MMChestBlock, so
                // code needing the chest class must cast the result of get().
                CHESTS.put(type, chestHolder);
                STAINED_ITEMS.register(name + "_chest",
                        () -> new BlockItem(chestHolder.get(), new Item.Properties()));

                // Signs
                Map<MMSignType, DeferredHolder<Block, ? extends Block>> innerSignsMap = new HashMap<>();
                // Only the standing name gets an item; SignItem receives the standing block first
                // and the wall block second, so that one item covers both placements.
                String standingSignName = name + "_sign";
                DeferredHolder<Block, StandingSignBlock> standingSignHolder = STAINED_BLOCKS.register(standingSignName,
                        () -> new StandingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                // getStandingSign and getWallSign cast these holders back, which is sound only
                // while STANDARD stores the standing holder and WALL the wall holder.
                innerSignsMap.put(MMSignType.STANDARD, standingSignHolder);

                String wallSignName = name + "_wall_sign";
                DeferredHolder<Block, WallSignBlock> wallSignHolder = STAINED_BLOCKS.register(wallSignName,
                        () -> new WallSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerSignsMap.put(MMSignType.WALL, wallSignHolder);

                STAINED_ITEMS.register(standingSignName,
                        () -> new SignItem(new Item.Properties(), standingSignHolder.get(), wallSignHolder.get()));
                SIGNS.put(type, innerSignsMap);

                // Hanging Signs
                Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>> innerHangingSignsMap = new HashMap<>();
                String hangingSignName = name + "_hanging_sign";
                DeferredHolder<Block, CeilingHangingSignBlock> hangingSignHolder = STAINED_BLOCKS.register(hangingSignName,
                        () -> new CeilingHangingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerHangingSignsMap.put(MMHangingSignType.STANDARD, hangingSignHolder);

                String wallHangingSignName = name + "_wall_hanging_sign";
                DeferredHolder<Block, WallHangingSignBlock> wallHangingSignHolder = STAINED_BLOCKS.register(wallHangingSignName,
                        () -> new WallHangingSignBlock(type.getWoodType(), MMBlockProperties.SIGN_PROPS));
                innerHangingSignsMap.put(MMHangingSignType.WALL, wallHangingSignHolder);
                // HangingSignItem takes the ceiling block, then the wall block, then the
                // properties, an argument order unlike SignItem's above.
                STAINED_ITEMS.register(hangingSignName,
                        () -> new HangingSignItem(hangingSignHolder.get(), wallHangingSignHolder.get(), new Item.Properties()));
                HANGING_SIGNS.put(type, innerHangingSignsMap);
            }

            MarvelousMaterials.LOGGER.info("MMStainedWoodRegistrations.BasicBlocks: All basic stained wood blocks and their items registered.");
        }
    }

    public static class Boats {
        public static final Map<MMBoatType, DeferredHolder<Item, MMBoatItem>> REGULAR_BOATS = new HashMap<>();
        public static final Map<MMBoatType, DeferredHolder<Item, MMBoatItem>> CHEST_BOATS = new HashMap<>();

        static {
            // Boats add items only; for each stained boat type a regular and a chest boat item are
            // added to STAINED_ITEMS.
            for(MMBoatType type : MMBoatType.getStainedWoodBoatTypes()) {
                String name = type.getSerializedName();

                // The two entries differ only in the boolean passed to MMBoatItem and the "_boat"
                // versus "_chest_boat" suffix.
                DeferredHolder<Item, MMBoatItem> regularBoatItem = STAINED_ITEMS.register(name + "_boat", () -> new MMBoatItem(type, false, new Item.Properties()));
                REGULAR_BOATS.put(type, regularBoatItem);

                DeferredHolder<Item, MMBoatItem> chestBoatItem = STAINED_ITEMS.register(name + "_chest_boat", () -> new MMBoatItem(type, true, new Item.Properties()));
                CHEST_BOATS.put(type, chestBoatItem);
            }
            MarvelousMaterials.LOGGER.info("MMStainedWoodRegistrations: Stained Boats and Chest Boats registered via loop.");
        }
    }

    /**
     * Each serialized name forms the middle of a door id, name + "_" + style + "_door", so
     * renaming a constant changes that door's id for every wood type; values() order is the order
     * doors are registered in.
     */
    public enum MMStainedDoorStyle {
        FANLIGHT("fanlight"),
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited"),
        HEART("heart");

        private final String serializedName;

        MMStainedDoorStyle (String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Trapdoor ids follow the same pattern with a "_trapdoor" suffix.
     */
    public enum MMStainedTrapdoorStyle {
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited");

        private final String serializedName;

        MMStainedTrapdoorStyle (String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * These serialized names appear only in getSign's warning; the registry ids above are built
     * from literal suffixes, not from these values.
     */
    public enum MMSignType {
        STANDARD("sign"),
        WALL("wall_sign");

        private final String serializedName;

        MMSignType (String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * As with MMSignType, these names feed only the warning in getHangingSign.
     */
    public enum MMHangingSignType {
        STANDARD("hanging_sign"),
        WALL("wall_hanging_sign");

        private final String serializedName;

        MMHangingSignType (String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Reading BasicBlocks.SIGNS initializes BasicBlocks if nothing has yet, which runs the whole
     * registration loop. For a stained wood type both keys are present, so the result is non-null;
     * any other type logs a warning and yields null.
     */
    public static DeferredHolder<Block, ? extends Block> getSign(MMWoodTypes woodType, MMSignType signType) {
        if (BasicBlocks.SIGNS.isEmpty()) {
        }
        Map<MMSignType, DeferredHolder<Block, ? extends Block>> innerMap = BasicBlocks.SIGNS.get(woodType);
        if (innerMap != null) {
            return innerMap.get(signType);
        }
        MarvelousMaterials.LOGGER.warn("Requested sign type '{}' for wood type '{}' not found.", signType.getSerializedName(), woodType.getSerializedName());
        return null;
    }

    public static DeferredHolder<Block, StandingSignBlock> getStandingSign(MMWoodTypes woodType) {
        // The cast is unchecked and holds because STANDARD always maps to a StandingSignBlock
        // holder; a null from getSign passes through unchanged.
        return (DeferredHolder<Block, StandingSignBlock>) getSign(woodType, MMSignType.STANDARD);
    }

    public static DeferredHolder<Block, WallSignBlock> getWallSign(MMWoodTypes woodType) {
        // Same pairing rule as above, with WALL always mapping to a WallSignBlock holder.
        return (DeferredHolder<Block, WallSignBlock>) getSign(woodType, MMSignType.WALL);
    }

    /**
     * Mirrors getSign over HANGING_SIGNS: null with a warning for a wood type that has no entry,
     * otherwise the holder for the given placement.
     */
    public static DeferredHolder<Block, ? extends Block> getHangingSign(MMWoodTypes woodType, MMHangingSignType hangingSignType) {
        if (BasicBlocks.HANGING_SIGNS.isEmpty()) {
        }
        Map<MMHangingSignType, DeferredHolder<Block, ? extends Block>> innerHangingMap = BasicBlocks.HANGING_SIGNS.get(woodType);
        if (innerHangingMap != null) {
            return innerHangingMap.get(hangingSignType);
        } else {
            MarvelousMaterials.LOGGER.warn("Requested sign type '{}' for wood type '{}' not found.", hangingSignType.getSerializedName(), woodType.getSerializedName());
            return null;
        }
    }

    public static DeferredHolder<Block, CeilingHangingSignBlock> getCeilingHangingSign(MMWoodTypes woodType) {
        // STANDARD holds the CeilingHangingSignBlock holder, which is what makes this cast match.
        return (DeferredHolder<Block, CeilingHangingSignBlock>) getHangingSign(woodType, MMHangingSignType.STANDARD);
    }

    public static DeferredHolder<Block, WallHangingSignBlock> getWallHangingSign(MMWoodTypes woodType) {
        // WALL holds the WallHangingSignBlock holder, so this cast matches as well.
        return (DeferredHolder<Block, WallHangingSignBlock>) getHangingSign(woodType, MMHangingSignType.WALL);
    }

    /**
     * A linear scan over every stained type and style, at most 4 holders per type; since each
     * holder creates its own block instance, at most one entry can match the identity comparison.
     */
    public static MMStainedTrapdoorStyle getTrapdoorStyleFromBlock(Block block) {
        for (MMWoodTypes stainedWoodType : MMWoodTypes.getStainedWoodTypes()) {
            Map<MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> trapdoorsByStyle = BasicBlocks.TRAPDOORS.get(stainedWoodType);

            if (trapdoorsByStyle != null) {
                for (Map.Entry<MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> entry : trapdoorsByStyle.entrySet()) {
                    // isBound() is checked first so holders whose block has not been created yet
                    // are skipped instead of read.
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }
        // Null means the block is not a stained trapdoor of any type, including trapdoors from
        // other wood or mods.
        return null;
    }

    /**
     * Same scan over DOORS, up to 6 holders per type, returning the style of the door block that
     * matches by identity.
     */
    public static MMStainedDoorStyle getDoorStyleFromBlock(Block block) {
        for (MMWoodTypes stainedWoodType : MMWoodTypes.getStainedWoodTypes()) {
            Map<MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>> doorsByStyle = BasicBlocks.DOORS.get(stainedWoodType);

            if (doorsByStyle != null) {
                for (Map.Entry<MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>> entry : doorsByStyle.entrySet()) {
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }
        // Null means the block is not a stained door of any type.
        return null;
    }

    /**
     * Filled by the outer class's static initializer; reading the MMCoreRegistrations fields there
     * initializes that class too, if it has not been already.
     */
    private static final Map<MMStainedDoorStyle, DeferredHolder<Item, Item>> DOOR_PLANS_BY_STYLE = new EnumMap<>(MMStainedDoorStyle.class);

    static {
        for (MMCustomWoodRegistrations.MMCustomDoorStyle style : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
            // Each of the six door styles maps to its own door-plans holder, so every style has an
            // entry.
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.FANLIGHT, MMCoreRegistrations.DOOR_PLANS_FANLIGHT);
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.MULLION, MMCoreRegistrations.DOOR_PLANS_MULLION);
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.PANEL, MMCoreRegistrations.DOOR_PLANS_PANEL);
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.INLAY, MMCoreRegistrations.DOOR_PLANS_INLAY);
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.LITED, MMCoreRegistrations.DOOR_PLANS_LITED);
            DOOR_PLANS_BY_STYLE.put(MMStainedDoorStyle.HEART, MMCoreRegistrations.DOOR_PLANS_HEART);
        }

        MarvelousMaterials.LOGGER.info("Registered all custom door plans items.");
    }

    /**
     * Returns null only when no holder was mapped for the style; otherwise get() resolves the
     * item, which must already be registered, so call this only after registration has run.
     */
    public static Item getDoorPlansItem(MMStainedDoorStyle style) {
        DeferredHolder<Item, Item> holder = DOOR_PLANS_BY_STYLE.get(style);
        return holder != null ? holder.get() : null;
    }
}
