/*
 * Shared block properties, each copied in full from a vanilla block with ofFullCopy and sometimes
 * adjusted. The constants are single instances shared by every block built from them. The methods
 * build a fresh copy on each call, adding a map colour where they take one. Properties builder
 * calls change the object they are called on, so chaining settings onto a constant would change it
 * for every block using it; such tweaks belong on a fresh copy from one of the methods.
 */
package com.belbetix.marvelousmaterials.block.properties;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class MMBlockProperties {

    // Core blocks
    public static final BlockBehaviour.Properties MORTAR_PESTLE_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.CAULDRON);
    public static final BlockBehaviour.Properties ORNAMENTAL_GRASS_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK);
    public static final BlockBehaviour.Properties ESSENCE_BLOCK_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.STONE);
    /**
     * noOcclusion stops the block hiding its neighbours' faces, so they still render behind it.
     */
    public static final BlockBehaviour.Properties VINE_TIE_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.VINE).noOcclusion();
    public static final BlockBehaviour.Properties WALK_FLOWERS_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).noOcclusion();
    /**
     * Copying glowstone also copies its light level, so blocks built from this glow just as
     * brightly.
     */
    public static final BlockBehaviour.Properties FAIRY_GLOW_CUP_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.GLOWSTONE).noOcclusion();
    public static final BlockBehaviour.Properties ORNAMENTAL_MUSHROOM_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM);
    public static final BlockBehaviour.Properties POTTED_MUSHROOM_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT);

    // Colored materials
    public static final BlockBehaviour.Properties CLAY_BLOCK_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.TERRACOTTA);
    public static final BlockBehaviour.Properties VASE_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT);

    // Wood sets
    public static final BlockBehaviour.Properties DOOR_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR);
    public static final BlockBehaviour.Properties TRAPDOOR_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR);
    public static final BlockBehaviour.Properties CHEST_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.CHEST);
    public static final BlockBehaviour.Properties SIGN_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SIGN);
    public static final BlockBehaviour.Properties LOG_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG);
    public static final BlockBehaviour.Properties LEAF_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES);
    public static final BlockBehaviour.Properties SAPLING_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING);
    public static final BlockBehaviour.Properties BUTTON_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON);
    /**
     * Same base as POTTED_MUSHROOM_PROPS and VASE_PROPS, but each ofFullCopy makes a separate
     * object, so none of them affects the others.
     */
    public static final BlockBehaviour.Properties POTTED_SAPLING_PROPS = BlockBehaviour.Properties.ofFullCopy(Blocks.FLOWER_POT);

    /**
     * A fresh copy per call, so each wood set can carry its own map colour; for example
     * MapColor.COLOR_RED gives oak plank properties that show red on maps.
     */
    public static BlockBehaviour.Properties getDefaultPlanksProperties(MapColor mapColor) {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).mapColor(mapColor);
    }

    public static BlockBehaviour.Properties getDefaultFenceProperties(MapColor mapColor) {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE).mapColor(mapColor);
    }

    public static BlockBehaviour.Properties getDefaultFenceGateProperties(MapColor mapColor) {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE).mapColor(mapColor);
    }

    public static BlockBehaviour.Properties getDefaultBookshelfProperties(MapColor mapColor) {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.BOOKSHELF).mapColor(mapColor);
    }

    public static BlockBehaviour.Properties getDefaultPressurePlateProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE);
    }

    /**
     * Same settings as BUTTON_PROPS, but a new object on every call.
     */
    public static BlockBehaviour.Properties getDefaultButtonProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON);
    }
}
