/*
 * Registers the mod's block entity types through one DeferredRegister. A mortar-and-pestle type
 * and a dye-bath cauldron type are each bound to a single block. A vase type is bound to every
 * registered vase block, and one chest type is shared by custom-wood, stained-wood and
 * modified-vanilla chest blocks. Each type is built inside a supplier, so its block list is
 * gathered only when the register fires rather than when this class loads.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.entity.chest.MMChestBlockEntity;
import com.belbetix.marvelousmaterials.block.entity.crafting.DyeBathCauldronBlockEntity;
import com.belbetix.marvelousmaterials.block.entity.crafting.MMMortarPestleBlockEntity;
import com.belbetix.marvelousmaterials.block.entity.vase.VaseBlockEntity;
import com.belbetix.marvelousmaterials.block.vase.VaseBlock;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registrations; each DeferredHolder below resolves to its type once the
 * register has run.
 */
public class MMBlockEntities {
    /**
     * The main DeferredRegister for all block entities.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "marvelousmaterials");

    /**
     * A Supplier that logs the number of collected chest blocks and returns them as an array.
     * No chest blocks are collected here, so the array is empty.
     */
    private static final Supplier<Block[]> ALL_CHEST_BLOCKS_SUPPLIER = () -> {
        // A new list is made on every get() call, so each call logs and returns a new zero-length
        // array.
        List<Block> chestBlocks = new ArrayList<>();

        MarvelousMaterials.LOGGER.info("MMBlockEntities: Collected {} chest blocks for MM_CHEST_BE.", chestBlocks.size());
        // Convert the list to an array
        return chestBlocks.toArray(new Block[0]);
    };

    // =======================================================
    // --- Block Entity Type Registrations ---
    // =======================================================

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MMMortarPestleBlockEntity>> MORTAR_PESTLE_BE =
            BLOCK_ENTITIES.register("mortar_pestle", () ->
                    BlockEntityType.Builder.of(MMMortarPestleBlockEntity::new, MMCoreRegistrations.MORTAR_PESTLE.get()).build(null)
            );

    /**
     * Builder.of lists the blocks allowed to carry this type; build(null) passes no data-fixer
     * type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DyeBathCauldronBlockEntity>> DYE_BATH_CAULDRON_BE =
            BLOCK_ENTITIES.register("dye_bath_cauldron", () ->
                    BlockEntityType.Builder.of(DyeBathCauldronBlockEntity::new, MMCoreRegistrations.DYE_BATH_CAULDRON.get()).build(null)
            );

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VaseBlockEntity>> MM_VASE =
            BLOCK_ENTITIES.register("vase", () -> {
                // Gathers every vase holder, so a vase added to VASES is covered without editing
                // this code; if VASES is empty, no block can carry this type.
                List<Block> vaseBlocks = new ArrayList<>();
                for (DeferredHolder<Block, VaseBlock> vaseBlock : MMColoredMaterialRegistrations.Masonry.VASES.values()){
                    vaseBlocks.add(vaseBlock.get());
                }
                return BlockEntityType.Builder.of(VaseBlockEntity::new, vaseBlocks.toArray(new Block[0]))
                        .build(null);
            });

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MMChestBlockEntity>> MM_CHEST =
            BLOCK_ENTITIES.register("mm_chest", () -> {
                // Each wood-type lookup is dereferenced at once, so every type returned by
                // getCustomWoodTypes and getStainedWoodTypes must have a CHESTS entry or this
                // supplier throws.
                List<Block> chestBlocks = new ArrayList<>();

                // 1. Add MMCustomWoodRegistrations chests (Custom Wood Types)
                for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
                    chestBlocks.add(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get());
                }

                // 2. Add MMStainedWoodRegistrations chests (Stained Wood Types)
                for (MMWoodTypes woodType : MMWoodTypes.getStainedWoodTypes()) {
                    chestBlocks.add(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get());
                }

                // 3. Add MMCustomVanillaRegistrations chests (Modified Vanilla Chests)
                for (DeferredHolder<Block, Block> chestBlock : MMCustomVanillaRegistrations.BasicBlocks.CHESTS.values()) {
                    chestBlocks.add(chestBlock.get());
                }
                // A chest block left out of this array fails the type's validity check and cannot
                // hold this block entity.
                return BlockEntityType.Builder.of(MMChestBlockEntity::new, chestBlocks.toArray(new Block[0]))
                        .build(null);
            });

    static {
        // Static initializers run in textual order, so this prints after every register call above
        // has been queued, but before any of their builder suppliers has run.
        System.out.println("MMBlockEntities: All custom Block Entity Types initialized and ready for registration.");
    }
}
