/*
 * Declares the mod's standalone blocks and items as deferred entries under the marvelousmaterials
 * namespace. Each block goes into MMCORE_BLOCKS and, except the potted mushroom, gets a same-named
 * BlockItem in MMCORE_ITEMS; the remaining entries are plain items. Nothing is constructed here:
 * every supplier runs only once the register is attached to an event bus and its registry event
 * fires, and calling get() on a holder before then throws. Item suppliers read their block
 * holders, so they depend on the platform filling the block registry before the item registry.
 */
package com.belbetix.marvelousmaterials.registration;

import com.belbetix.marvelousmaterials.block.crafting.DyeBathCauldronBlock;
import com.belbetix.marvelousmaterials.block.crafting.MMMortarPestleBlock;
import com.belbetix.marvelousmaterials.block.other.VineTieBlock;
import com.belbetix.marvelousmaterials.block.properties.MMBlockProperties;
import com.belbetix.marvelousmaterials.block.tree.foliage.FairyGlowCupBlock;
import com.belbetix.marvelousmaterials.block.vegetation.earth.OrnamentalGrassBlock;
import com.belbetix.marvelousmaterials.block.vegetation.earth.OrnamentalPathBlock;
import com.belbetix.marvelousmaterials.block.vegetation.flower.FlowerGrassBlock;
import com.belbetix.marvelousmaterials.block.vegetation.flower.MMFlowerBlock;
import com.belbetix.marvelousmaterials.item.GuideBookItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every field initialiser adds a supplier to a register when this class is loaded. The class
 * therefore has to be loaded before the registry event fires, because entries added after that are
 * rejected.
 */
public class MMCoreRegistrations {

    /**
     * Both registers use the namespace marvelousmaterials, so the path mortar_pestle becomes the
     * id marvelousmaterials:mortar_pestle. A block and its item can share a path because ids only
     * have to be unique within one registry.
     */
    public static final DeferredRegister<Block> MMCORE_BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");

    public static final DeferredRegister<Item> MMCORE_ITEMS = DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    public static final DeferredHolder<Block, MMMortarPestleBlock> MORTAR_PESTLE = MMCORE_BLOCKS.register("mortar_pestle",
            () -> new MMMortarPestleBlock(MMBlockProperties.MORTAR_PESTLE_PROPS)
    );
    /**
     * The item supplier calls MORTAR_PESTLE.get(), so it must not run before the block is
     * registered; every BlockItem below follows this pattern.
     */
    public static final DeferredHolder<Item, BlockItem> MORTAR_PESTLE_ITEM = MMCORE_ITEMS.register("mortar_pestle",
            () -> new BlockItem(MMCoreRegistrations.MORTAR_PESTLE.get(), new Item.Properties())
    );

    /**
     * Starts from a full copy of the vanilla cauldron's properties. randomTicks makes the world
     * deliver random ticks to this block, and noOcclusion stops it from hiding the faces of
     * neighbouring blocks. The holder is typed as Block, so callers must cast to reach
     * DyeBathCauldronBlock methods.
     */
    public static final DeferredHolder<Block, Block> DYE_BATH_CAULDRON = MMCORE_BLOCKS.register("dye_bath_cauldron",
            () -> new DyeBathCauldronBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON) // Copy basic cauldron properties
                            .randomTicks()
                            .noOcclusion()
            ));
    public static final DeferredHolder<Item, BlockItem> DYE_BATH_CAULDRON_ITEM = MMCORE_ITEMS.register("dye_bath_cauldron",
            () -> new BlockItem(MMCoreRegistrations.DYE_BATH_CAULDRON.get(), new Item.Properties())
    );

    public static final DeferredHolder<Block, OrnamentalGrassBlock> ORNAMENTAL_GRASS = MMCORE_BLOCKS.register("ornamental_grass",
            () -> new OrnamentalGrassBlock(MMBlockProperties.ORNAMENTAL_GRASS_PROPS)
    );
    public static final DeferredHolder<Item, BlockItem> ORNAMENTAL_GRASS_ITEM = MMCORE_ITEMS.register("ornamental_grass",
            () -> new BlockItem(MMCoreRegistrations.ORNAMENTAL_GRASS.get(), new Item.Properties())
    );

    /**
     * The registry path is ornamental_grass_path while the field is ORNAMENTAL_PATH. The block
     * reuses the grass properties, so a change to ORNAMENTAL_GRASS_PROPS affects both blocks.
     */
    public static final DeferredHolder<Block, OrnamentalPathBlock> ORNAMENTAL_PATH = MMCORE_BLOCKS.register("ornamental_grass_path",
            () -> new OrnamentalPathBlock(MMBlockProperties.ORNAMENTAL_GRASS_PROPS)
    );
    public static final DeferredHolder<Item, BlockItem> ORNAMENTAL_PATH_ITEM = MMCORE_ITEMS.register("ornamental_grass_path",
            () -> new BlockItem(MMCoreRegistrations.ORNAMENTAL_PATH.get(), new Item.Properties())
    );

    /**
     * Both essence blocks are plain Block instances sharing ESSENCE_BLOCK_PROPS and differ only in
     * registry path.
     */
    public static final DeferredHolder<Block, Block> EARTHEN_ESSENCE_BLOCK = MMCORE_BLOCKS.register("earthen_essence_block",
            () -> new Block(MMBlockProperties.ESSENCE_BLOCK_PROPS)
    );
    public static final DeferredHolder<Item, BlockItem> EARTHEN_ESSENCE_BLOCK_ITEM = MMCORE_ITEMS.register("earthen_essence_block",
            () -> new BlockItem(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get(), new Item.Properties())
    );

    public static final DeferredHolder<Block, Block> FLORAL_ESSENCE_BLOCK = MMCORE_BLOCKS.register("floral_essence_block",
            () -> new Block(MMBlockProperties.ESSENCE_BLOCK_PROPS)
    );
    public static final DeferredHolder<Item, BlockItem> FLORAL_ESSENCE_BLOCK_ITEM = MMCORE_ITEMS.register("floral_essence_block",
            () -> new BlockItem(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get(), new Item.Properties())
    );

    public static final DeferredHolder<Block, VineTieBlock> VINE_TIE = MMCORE_BLOCKS.register("vine_tie",
            () -> new VineTieBlock(MMBlockProperties.VINE_TIE_PROPS));
    public static final DeferredHolder<Item, BlockItem> VINE_TIE_ITEM = MMCORE_ITEMS.register("vine_tie",
            () -> new BlockItem(MMCoreRegistrations.VINE_TIE.get(), new Item.Properties())
    );

    /**
     * The field name and registry path differ: code refers to WALK_FLOWERS, while data files use
     * flower_grass_block.
     */
    public static final DeferredHolder<Block, FlowerGrassBlock> WALK_FLOWERS = MMCORE_BLOCKS.register("flower_grass_block",
            () -> new FlowerGrassBlock(MMBlockProperties.WALK_FLOWERS_PROPS));
    public static final DeferredHolder<Item, BlockItem> WALK_FLOWERS_ITEM = MMCORE_ITEMS.register("flower_grass_block",
            () -> new BlockItem(MMCoreRegistrations.WALK_FLOWERS.get(), new Item.Properties())
    );

    public static final DeferredHolder<Block, FairyGlowCupBlock> FAIRY_GLOW_CUP = MMCORE_BLOCKS.register("fairy_glow_cup",
            () -> new FairyGlowCupBlock(MMBlockProperties.FAIRY_GLOW_CUP_PROPS));
    public static final DeferredHolder<Item, BlockItem> FAIRY_GLOW_CUP_ITEM = MMCORE_ITEMS.register("fairy_glow_cup",
            () -> new BlockItem(MMCoreRegistrations.FAIRY_GLOW_CUP.get(), new Item.Properties())
    );


    // Ornamental Mushroom
    public static final DeferredHolder<Block, MMFlowerBlock> ORNAMENTAL_MUSHROOM = MMCORE_BLOCKS.register("ornamental_mushroom",
            () -> new MMFlowerBlock(MMBlockProperties.ORNAMENTAL_MUSHROOM_PROPS)
    );
    public static final DeferredHolder<Item, BlockItem> ORNAMENTAL_MUSHROOM_ITEM = MMCORE_ITEMS.register("ornamental_mushroom",
            () -> new BlockItem(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get(), new Item.Properties())
    );

    //Potted Ornamental Mushroom
    public static final DeferredHolder<Block, FlowerPotBlock> POTTED_ORNAMENTAL_MUSHROOM = MMCORE_BLOCKS.register("potted_ornamental_mushroom",
            () -> new FlowerPotBlock(
                    MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get(),
                    MMBlockProperties.POTTED_MUSHROOM_PROPS
                    // Potted blocks are never given a BlockItem
            )
    );

    /**
     * A plain Item with no behaviour of its own; it stacks to one and takes 64 points of damage
     * before it breaks.
     */
    public static final DeferredHolder<Item, Item> PRUNING_SHEARS = MMCORE_ITEMS.register("pruning_shears",
            () -> new Item(new Item.Properties().stacksTo(1).durability(64))
    );

    /**
     * GuideBookItem is the only item in this group with its own class, and it uses default
     * properties.
     */
    public static final DeferredHolder<Item, Item> GUIDE_BOOK_ITEM = MMCORE_ITEMS.register("guide_book_item",
            () -> new GuideBookItem(new Item.Properties())
    );

    /**
     * Plain ingredient items with default properties: they stack to 64 and have no durability.
     */
    public static final DeferredHolder<Item, Item> EARTHEN_ESSENCE = MMCORE_ITEMS.register("earthen_essence",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> FLORAL_ESSENCE = MMCORE_ITEMS.register("floral_essence",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredHolder<Item, Item> DARK_IRON_MIX = MMCORE_ITEMS.register("dark_iron_mix",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DARK_IRON_INGOT = MMCORE_ITEMS.register("dark_iron_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredHolder<Item, Item> DARK_IRON_INLAY = MMCORE_ITEMS.register("dark_iron_inlay",
            () -> new Item(new Item.Properties())
    );

    /**
     * There are six plans items, one per MMVanillaDoorStyle value. MMCustomVanillaRegistrations
     * maps each style to one of these holders, so a new door style needs a matching plans item
     * here.
     */
    public static final DeferredHolder<Item, Item> DOOR_PLANS_FANLIGHT = MMCORE_ITEMS.register("door_plans_fanlight",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DOOR_PLANS_MULLION = MMCORE_ITEMS.register("door_plans_mullion",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DOOR_PLANS_PANEL = MMCORE_ITEMS.register("door_plans_panel",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DOOR_PLANS_INLAY = MMCORE_ITEMS.register("door_plans_inlay",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DOOR_PLANS_LITED = MMCORE_ITEMS.register("door_plans_lited",
            () -> new Item(new Item.Properties())
    );
    public static final DeferredHolder<Item, Item> DOOR_PLANS_HEART = MMCORE_ITEMS.register("door_plans_heart",
            () -> new Item(new Item.Properties())
    );

}
