/*
 * Registers a set of wood blocks for every type returned by MMWoodTypes.getVanillaWoodTypes(): a
 * bookshelf, one door per MMVanillaDoorStyle, one trapdoor per MMVanillaTrapdoorStyle and a chest.
 * Each block gets a same-named BlockItem, and all of them go into this class's own pair of
 * deferred registers. The nested BasicBlocks class registers them in its static initialiser and
 * keeps the holders in maps keyed first by wood type, then by style. The two lookup methods walk
 * those maps to turn a door or trapdoor block back into its style. A separate table links each
 * door style to its plans item from MMCoreRegistrations.
 */
package com.belbetix.marvelousmaterials.registration;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.properties.MMBlockProperties;
import com.belbetix.marvelousmaterials.block.wood.MMChestBlock;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMCustomVanillaRegistrations {

    // DeferredRegisters for Wood Types
    public static final DeferredRegister<Block> VANILLA_WOODS_BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");
    /**
     * These registers are separate from the ones in MMCoreRegistrations and MMRegistries. They
     * need their own event-bus subscription before any wood entry can exist.
     */
    public static final DeferredRegister<Item> VANILLA_WOODS_ITEMS = DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    /**
     * Enum representing the various styles for custom doors.
     */
    public enum MMVanillaDoorStyle {
        FANLIGHT("fanlight"),
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited"),
        HEART("heart");

        /**
         * This lower-case segment goes between the wood name and _door when BasicBlocks builds
         * registry paths, so changing it changes the block's id.
         */
        private final String serializedName;

        MMVanillaDoorStyle(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Enum representing the various styles for custom trapdoors.
     */
    public enum MMVanillaTrapdoorStyle {
        MULLION("mullion"),
        PANEL("panel"),
        INLAY("inlay"),
        LITED("lited");

        /**
         * Used the same way for trapdoor paths. The trapdoor set has four styles and no fanlight
         * or heart variant.
         */
        private final String serializedName;

        MMVanillaTrapdoorStyle(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    /**
     * Returns the style of the trapdoor holder whose block is the same instance as the argument,
     * or null if the block is none of these trapdoors. Reading BasicBlocks.TRAPDOORS loads
     * BasicBlocks and runs its registration block if it has not yet run. The cost grows with the
     * number of wood types times four styles.
     */
    public static MMVanillaTrapdoorStyle getTrapdoorStyleFromBlock(Block block) {
        // You MUST iterate through the WOOD TYPES to find the correct map for a given trapdoor block,
        // as the map is keyed by wood type AND trapdoor style.
        for (MMWoodTypes vanillaType : MMWoodTypes.getVanillaWoodTypes()) {

            // Access MAP through the nested class
            Map<MMVanillaTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> trapdoorsByStyle =
                    BasicBlocks.TRAPDOORS.get(vanillaType);

            if (trapdoorsByStyle != null) {
                for (Map.Entry<MMVanillaTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> entry : trapdoorsByStyle.entrySet()) {
                    // isBound prevents get() from throwing before the registry event has bound the
                    // holder. The comparison is by reference, which works because each registered
                    // block exists as a single instance.
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The same search over DOORS and the six door styles. It returns null for any block not
     * registered here, including vanilla doors.
     */
    public static MMVanillaDoorStyle getDoorStyleFromBlock(Block block) {
        for (MMWoodTypes vanillaType : MMWoodTypes.getVanillaWoodTypes()) {

            // Access MAP through the nested class
            Map<MMVanillaDoorStyle, DeferredHolder<Block, DoorBlock>> doorsByStyle =
                    BasicBlocks.DOORS.get(vanillaType);

            if (doorsByStyle != null) {
                for (Map.Entry<MMVanillaDoorStyle, DeferredHolder<Block, DoorBlock>> entry : doorsByStyle.entrySet()) {
                    if (entry.getValue().isBound() && entry.getValue().get() == block) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    // Static class for all custom vanilla blocks
    public static class BasicBlocks {

        // Maps to track registrations
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> BOOKSHELVES = new HashMap<>();
        public static final Map<MMWoodTypes, DeferredHolder<Block, Block>> CHESTS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMVanillaDoorStyle, DeferredHolder<Block, DoorBlock>>> DOORS = new HashMap<>();
        public static final Map<MMWoodTypes, Map<MMVanillaTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>>> TRAPDOORS = new HashMap<>();

        // Static initializer block to run registration logic once
        static {
            // For each wood type this adds twelve blocks and twelve items: a bookshelf, six doors,
            // four trapdoors and a chest. For a type whose serialized name is oak, the paths are
            // oak_bookshelf, oak_fanlight_door through oak_heart_door, oak_mullion_trapdoor
            // through oak_lited_trapdoor, and oak_chest.
            for (MMWoodTypes type : MMWoodTypes.getVanillaWoodTypes()) {
                String name = type.getSerializedName();
                MapColor mapColor = type.getPlanksMapColor();

                // --- Bookshelf Registration ---
                DeferredHolder<Block, Block> bookshelfHolder = VANILLA_WOODS_BLOCKS.register(
                        name + "_bookshelf",
                        () -> new Block(MMBlockProperties.getDefaultBookshelfProperties(mapColor))
                );
                BOOKSHELVES.put(type, bookshelfHolder);

                // The item holder is not kept in any map. Its supplier reads bookshelfHolder, so
                // the block must be registered before this item is built.
                VANILLA_WOODS_ITEMS.register(
                        name + "_bookshelf",
                        () -> new BlockItem(bookshelfHolder.get(), new Item.Properties())
                );

                // --- Door Registration ---
                Map<MMVanillaDoorStyle, DeferredHolder<Block, DoorBlock>> innerDoorsMap = new HashMap<>();

                for (MMVanillaDoorStyle style : MMVanillaDoorStyle.values()) {
                    String doorName = name +"_" +  style.getSerializedName() + "_door";

                    DeferredHolder<Block, DoorBlock> doorHolder = VANILLA_WOODS_BLOCKS.register(
                            doorName,
                            () -> new DoorBlock(type.getBlockSetType(), MMBlockProperties.DOOR_PROPS)
                    );
                    innerDoorsMap.put(style, doorHolder);

                    VANILLA_WOODS_ITEMS.register(
                            doorName,
                            () -> new BlockItem(doorHolder.get(), new Item.Properties())
                    );
                    // The same inner map object is stored on every pass, so after the loop DOORS
                    // holds one map per wood type containing all six door styles.
                    DOORS.put(type, innerDoorsMap);
                }


                // --- Trapdoor Registration ---
                Map<MMVanillaTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> innerTrapdoorsMap = new HashMap<>();

                for (MMVanillaTrapdoorStyle style : MMVanillaTrapdoorStyle.values()) {
                    String trapdoorName = name +"_" +  style.getSerializedName() + "_trapdoor";

                    DeferredHolder<Block, TrapDoorBlock> trapdoorHolder = VANILLA_WOODS_BLOCKS.register(
                            trapdoorName,
                            () -> new TrapDoorBlock(type.getBlockSetType(), MMBlockProperties.TRAPDOOR_PROPS)
                    );
                    innerTrapdoorsMap.put(style, trapdoorHolder);

                    VANILLA_WOODS_ITEMS.register(
                            trapdoorName,
                            () -> new BlockItem(trapdoorHolder.get(), new Item.Properties())
                    );
                    // As with doors, the stored inner map holds all four trapdoor styles by the
                    // end of the loop.
                    TRAPDOORS.put(type, innerTrapdoorsMap);
                }

                // --- Chest Registration ---
                DeferredHolder<Block, Block> chestHolder = VANILLA_WOODS_BLOCKS.register(
                        name + "_chest",
                        () -> new MMChestBlock(MMBlockProperties.CHEST_PROPS)
                );
                // The holder is typed as a plain Block even though the supplier builds an
                // MMChestBlock, so users of CHESTS must cast to reach chest-specific methods.
                CHESTS.put(type, chestHolder);
                VANILLA_WOODS_ITEMS.register(
                        name + "_chest",
                        () -> new BlockItem(chestHolder.get(), new Item.Properties())
                );

            }
            MarvelousMaterials.LOGGER.info("MMCustomVanillaRegistrations: ALL Vanilla Blocks (Bookshelves, Doors, Trapdoors, Chests) and their items registered via loops.");
        }
    }

    // --- DECLARE this static map to hold the item references
    private static final Map<MMVanillaDoorStyle, DeferredHolder<Item, Item>> DOOR_PLANS_BY_STYLE = new EnumMap<>(MMVanillaDoorStyle.class);

    // --- Use a static block to populate this map
    static {
        // Runs when MMCustomVanillaRegistrations itself is loaded and forces MMCoreRegistrations
        // to load, but it only reads holder fields and creates no item. Each pass puts the same
        // six pairs, and an EnumMap keeps one entry per key, so the table ends with exactly six
        // entries.
        for (MMVanillaDoorStyle style : MMVanillaDoorStyle.values()) {
            // Map the style to the item from MMCoreRegistrations

            // We use a direct mapping for simplicity, assuming the names in MMCoreRegistrations exactly match the style:
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.FANLIGHT, MMCoreRegistrations.DOOR_PLANS_FANLIGHT);
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.MULLION, MMCoreRegistrations.DOOR_PLANS_MULLION);
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.PANEL, MMCoreRegistrations.DOOR_PLANS_PANEL);
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.INLAY, MMCoreRegistrations.DOOR_PLANS_INLAY);
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.LITED, MMCoreRegistrations.DOOR_PLANS_LITED);
            DOOR_PLANS_BY_STYLE.put(MMVanillaDoorStyle.HEART, MMCoreRegistrations.DOOR_PLANS_HEART);

        }
        MarvelousMaterials.LOGGER.info("Registered all custom door plans items.");
    }

    // Publicly accessible getter for the item
    public static Item getDoorPlansItem(MMVanillaDoorStyle style) {
        // A null style yields null because EnumMap.get returns null for keys it cannot hold. For a
        // known style, get() throws if item registration has not yet happened.
        DeferredHolder<Item, Item> holder = DOOR_PLANS_BY_STYLE.get(style);
        return holder != null ? holder.get() : null;
    }
}
