/*
 * Generates block loot tables during data generation for every block that the mod's five block
 * registers hold. generate() walks the custom, stained and vanilla wood types and the dye colors,
 * assigning a table builder to each block, then covers the core blocks one at a time. The two sign
 * helpers give each wall sign the same drop as its standing or ceiling counterpart.
 * getKnownBlocks() tells the base class which blocks must end up with a table, so generate() and
 * that set have to stay in step.
 */
package com.belbetix.marvelousmaterials.data.loot;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Loot-table data provider; the base class calls generate() and then checks the results against
 * getKnownBlocks().
 */
public class MMLootTableProvider extends BlockLootSubProvider {
    /**
     * Registry lookup passed in at construction; it is the same object handed to the base class.
     */
    private final HolderLookup.Provider lookupProvider;

    public MMLootTableProvider(HolderLookup.Provider registries) {
        // The empty set means no item is exempt from explosion decay, and enabling all feature
        // flags keeps every block eligible for a table.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
        this.lookupProvider = registries;
    }

    /**
     * Each map lookup such as LOGS.get(type) must find an entry for every type it iterates; a
     * missing entry gives null, and the chained get() then throws.
     */
    @Override
    protected void generate() {
        // Prints straight to standard output rather than through the mod logger used by the sign
        // helpers.
        System.out.println("*********GENERATING TEST LOOT TABLES FOR CUSTOM VANILLA BLOCKS!!!*******");
        // Custom Blocks
        for (MMWoodTypes type: MMWoodTypes.getCustomWoodTypes()) {
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.WOODS.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(type).get());
            // With shears or silk touch the leaves drop themselves; otherwise they roll for this
            // type's sapling at the standard leaf chances and for sticks.
            add(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(type).get(),
                    createLeavesDrops(
                            MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(type).get(),
                            MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(type).get(),
                            NORMAL_LEAVES_SAPLING_CHANCES));
            dropSelf(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(type).get());
            // Breaking the potted sapling drops both the flower pot and the sapling.
            dropPottedContents(MMCustomWoodRegistrations.POTTED_SAPLINGS_BY_TYPE.get(type).get());
            // The vines drop only with shears or silk touch; otherwise the fallback entry is air,
            // so nothing usable drops.
            add(MMCustomWoodRegistrations.BasicBlocks.VINES.get(type).get(),
                    createSilkTouchOrShearsDispatchTable(MMCustomWoodRegistrations.BasicBlocks.VINES.get(type).get(),
                            LootItem.lootTableItem(Items.AIR)));
            // The drop is air, so breaking blossoms yields nothing.
            dropOther(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(type).get(), Blocks.AIR);
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(type).get());
            // A slab table drops two items when the slab is in its double state and one otherwise.
            add(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(type).get(),
                    createSlabItemTable(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(type).get()));
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(type).get());
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(type).get());
            // With silk touch the bookshelf drops itself; otherwise it drops exactly 3 books,
            // reduced by explosion decay.
            add(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                    createSingleItemTableWithSilkTouch(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                            Items.BOOK, ConstantValue.exactly(3.0F)));
            dropSelf(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(type).get());
            // Every door style needs its own table; the door table drops only from the lower half,
            // so a two-block door gives one item.
            for (MMCustomWoodRegistrations.MMCustomDoorStyle doorStyle : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                add(MMCustomWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get(),
                        this.createDoorTable(MMCustomWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get()));
            }
            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle trapdoorStyle : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                dropSelf(MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(type).get(trapdoorStyle).get());
            }
        }
        // Stained Blocks
        for (MMWoodTypes type: MMWoodTypes.getStainedWoodTypes()) {
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(type).get());
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(type).get());
            add(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(type).get(),
                    createSlabItemTable(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(type).get()));
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(type).get());
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(type).get());
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(type).get());
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(type).get());
            add(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                    createSingleItemTableWithSilkTouch(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                            Items.BOOK, ConstantValue.exactly(3.0F)));
            dropSelf(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(type).get());
            for (MMStainedWoodRegistrations.MMStainedDoorStyle doorStyle : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                add(MMStainedWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get(),
                        this.createDoorTable(MMStainedWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get()));
            }
            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle trapdoorStyle : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                dropSelf(MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(type).get(trapdoorStyle).get());
            }
        }
        // Custom Vanilla
        for (MMWoodTypes type : MMWoodTypes.getVanillaWoodTypes()) {
            add(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                    createSingleItemTableWithSilkTouch(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(type).get(),
                            Items.BOOK, ConstantValue.exactly(3.0F)));
            dropSelf(MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(type).get());
            for (MMCustomVanillaRegistrations.MMVanillaDoorStyle doorStyle : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                add(MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get(),
                        this.createDoorTable(MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get()));
            }
            for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle trapdoorStyle : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                dropSelf(MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(type).get(trapdoorStyle).get());
            }
        }

        // Custom Wood Signs
        generateCustomWoodSignLootTables();
        // Stained Wood Signs
        generateStainedWoodSignLootTables();

        // Colored Materials
        for (DyeColorProperties color : DyeColorProperties.values()) {
            // Each dye color needs entries in all ten masonry maps; the three slab families use
            // the slab table so that double slabs drop two.
            dropSelf(MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get());
            dropSelf(MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get());
            add(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get(), createSlabItemTable(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get()));
            dropSelf(MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color).get());
            dropSelf(MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color).get());
            add(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get(), createSlabItemTable(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get()));
            dropSelf(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color).get());
            dropSelf(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color).get());
            add(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get(), createSlabItemTable(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get()));
            dropSelf(MMColoredMaterialRegistrations.Masonry.VASES.get(color).get());

        }

        // Core Blocks
        System.out.println("Generating loot tables for Core Blocks...");
        // Core blocks are listed one by one, so a new block added to MMCORE_BLOCKS also needs a
        // line here.
        dropSelf(MMCoreRegistrations.MORTAR_PESTLE.get());
        // The dye bath drops a plain vanilla cauldron instead of itself.
        dropOther(MMCoreRegistrations.DYE_BATH_CAULDRON.get(), Blocks.CAULDRON);
        dropSelf(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get());
        dropSelf(MMCoreRegistrations.VINE_TIE.get());
        dropSelf(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get());
        dropSelf(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get());


        // The potted mushroom drops the flower pot and the ornamental mushroom.
        add(MMCoreRegistrations.POTTED_ORNAMENTAL_MUSHROOM.get(),
                createPotFlowerItemTable(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get()));
        // With silk touch the block drops itself; otherwise exactly one glowstone dust drops.
        add(MMCoreRegistrations.FAIRY_GLOW_CUP.get(),
                createSingleItemTableWithSilkTouch(MMCoreRegistrations.FAIRY_GLOW_CUP.get(),
                        Items.GLOWSTONE_DUST, ConstantValue.exactly(1.0F)));
        // Without silk touch the path drops one dirt, the same pattern that ORNAMENTAL_GRASS uses
        // below.
        add(MMCoreRegistrations.ORNAMENTAL_PATH.get(),
                createSingleItemTableWithSilkTouch(MMCoreRegistrations.ORNAMENTAL_PATH.get(),
                        Blocks.DIRT, ConstantValue.exactly(1.0F)));
        // This uses the builder form of add, which receives the block; without silk touch the
        // fallback is air with explosion decay, so nothing drops.
        add(MMCoreRegistrations.WALK_FLOWERS.get(),
                (block) -> createSilkTouchDispatchTable(block,
                        this.applyExplosionDecay(block, LootItem.lootTableItem(Blocks.AIR))));
        add(MMCoreRegistrations.ORNAMENTAL_GRASS.get(),
                createSingleItemTableWithSilkTouch(MMCoreRegistrations.ORNAMENTAL_GRASS.get(),
                        Blocks.DIRT, ConstantValue.exactly(1.0F)));
    }

    /**
     * The base class needs a table for every block returned here and rejects tables made for
     * blocks outside it, so every block in these registers has to be handled in generate().
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // A HashSet drops duplicates if a block appears in more than one register.
        Set<Block> allBlocks = new HashSet<>();
        // h.value() resolves each deferred holder, so this runs only after the blocks have been
        // registered.
        allBlocks.addAll(MMCustomWoodRegistrations.CUSTOM_WOOD_BLOCKS.getEntries().stream().map(h -> h.value()).collect(Collectors.toSet()));
        allBlocks.addAll(MMStainedWoodRegistrations.STAINED_BLOCKS.getEntries().stream().map(h -> h.value()).collect(Collectors.toSet()));
        allBlocks.addAll(MMCustomVanillaRegistrations.VANILLA_WOODS_BLOCKS.getEntries().stream().map(h -> h.value()).collect(Collectors.toSet()));
        allBlocks.addAll(MMColoredMaterialRegistrations.COLORED_MATERIALS_BLOCKS.getEntries().stream().map(h -> h.value()).collect(Collectors.toSet()));
        allBlocks.addAll(MMCoreRegistrations.MMCORE_BLOCKS.getEntries().stream().map(h -> h.value()).collect(Collectors.toSet()));
        return allBlocks;
    }

    /**
     * Handles the custom wood types in pairs: when both holders of a pair exist, both blocks get a
     * table; otherwise only a warning is logged and that pair gets none.
     */
    protected void generateCustomWoodSignLootTables() {
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            // Standing Signs and Wall Signs
            DeferredHolder<Block, StandingSignBlock> standingSignHolder = MMCustomWoodRegistrations.getStandingSign(woodType);
            DeferredHolder<Block, WallSignBlock> wallSignHolder = MMCustomWoodRegistrations.getWallSign(woodType);
            // Both holders must be non-null; if either is null, neither sign gets a table here.
            if (standingSignHolder != null && wallSignHolder != null) {
                this.add(standingSignHolder.get(), this.createSingleItemTable(standingSignHolder.get()));
                // The wall sign drops the standing sign's item, so both placements give back the
                // same sign.
                this.add(wallSignHolder.get(), this.createSingleItemTable(standingSignHolder.get()));
                // The logged names are the registry paths of the two blocks.
                MarvelousMaterials.LOGGER.debug("Generated loot tables for sign: {} and wall sign: {}",
                        standingSignHolder.get().builtInRegistryHolder().key().location().getPath(),
                        wallSignHolder.get().builtInRegistryHolder().key().location().getPath());
            } else {
                MarvelousMaterials.LOGGER.warn("Skipping sign loot table generation for woodType: {}. StandingSign or WallSign not found.",
                        woodType.getSerializedName());
            }

            // Hanging Signs and Wall Hanging Signs
            DeferredHolder<Block, CeilingHangingSignBlock> ceilingHangingSignHolder = MMCustomWoodRegistrations.getCeilingHangingSign(woodType);
            DeferredHolder<Block, WallHangingSignBlock> wallHangingSignHolder = MMCustomWoodRegistrations.getWallHangingSign(woodType);
            if (ceilingHangingSignHolder != null && wallHangingSignHolder != null) {
                this.add(ceilingHangingSignHolder.get(), this.createSingleItemTable(ceilingHangingSignHolder.get()));
                // The wall hanging sign likewise drops the ceiling hanging sign's item.
                this.add(wallHangingSignHolder.get(), this.createSingleItemTable(ceilingHangingSignHolder.get()));
                MarvelousMaterials.LOGGER.debug("Generated loot tables for hanging sign: {} and wall hanging sign: {}",
                        ceilingHangingSignHolder.get().builtInRegistryHolder().key().location().getPath(),
                        wallHangingSignHolder.get().builtInRegistryHolder().key().location().getPath());
            } else {
                MarvelousMaterials.LOGGER.warn("Skipping hanging sign loot table generation for woodType: {}. StandingHangingSign or WallHangingSign not found.",
                        woodType.getSerializedName());
            }
        }
    }

    /**
     * Same pairing logic as the custom wood helper, but it reads its holders from the stained wood
     * registrations.
     */
    protected void generateStainedWoodSignLootTables() {
        for (MMWoodTypes woodType : MMWoodTypes.getStainedWoodTypes()) {
            // Standing Signs and Wall Signs
            DeferredHolder<Block, StandingSignBlock> standingSignHolder = MMStainedWoodRegistrations.getStandingSign(woodType);
            DeferredHolder<Block, WallSignBlock> wallSignHolder = MMStainedWoodRegistrations.getWallSign(woodType);
            if (standingSignHolder != null && wallSignHolder != null) {
                this.add(standingSignHolder.get(), this.createSingleItemTable(standingSignHolder.get()));
                // A wall sign broken here also yields the standing sign's item.
                this.add(wallSignHolder.get(), this.createSingleItemTable(standingSignHolder.get()));
                MarvelousMaterials.LOGGER.debug("Generated loot tables for sign: {} and wall sign: {}",
                        standingSignHolder.get().builtInRegistryHolder().key().location().getPath(),
                        wallSignHolder.get().builtInRegistryHolder().key().location().getPath());
            } else {
                MarvelousMaterials.LOGGER.warn("Skipping sign loot table generation for woodType: {}. StandingSign or WallSign not found.",
                        woodType.getSerializedName());
            }

            // Hanging Signs and Wall Hanging Signs
            DeferredHolder<Block, CeilingHangingSignBlock> ceilingHangingSignHolder = MMStainedWoodRegistrations.getCeilingHangingSign(woodType);
            DeferredHolder<Block, WallHangingSignBlock> wallHangingSignHolder = MMStainedWoodRegistrations.getWallHangingSign(woodType);
            // If either hanging-sign holder is missing, the pair is skipped with a warning rather
            // than an error.
            if (ceilingHangingSignHolder != null && wallHangingSignHolder != null) {
                this.add(ceilingHangingSignHolder.get(), this.createSingleItemTable(ceilingHangingSignHolder.get()));
                // The wall hanging sign shares the ceiling hanging sign's drop.
                this.add(wallHangingSignHolder.get(), this.createSingleItemTable(ceilingHangingSignHolder.get()));
                MarvelousMaterials.LOGGER.debug("Generated loot tables for hanging sign: {} and wall hanging sign: {}",
                        ceilingHangingSignHolder.get().builtInRegistryHolder().key().location().getPath(),
                        wallHangingSignHolder.get().builtInRegistryHolder().key().location().getPath());
            } else {
                MarvelousMaterials.LOGGER.warn("Skipping hanging sign loot table generation for woodType: {}. StandingHangingSign or WallHangingSign not found.",
                        woodType.getSerializedName());
            }
        }
    }
}
