/*
 * Creates and registers the mod's block set types, one per custom wood type and one per stained
 * color, so that doors, trapdoors, buttons and pressure plates built from these materials have a
 * set type to reference. Each constant is built and handed to BlockSetType.register when this
 * class is first initialized, in declaration order. The id string of every type is the string form
 * of MarvelousMaterials.prefix applied to the short name. Types that need behavior or sounds other
 * than the constructor's defaults go through registerBlockSetType instead.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class MMBlockSetTypes {

    /**
     * Only the name is given here, so this type takes every behavior and sound from the
     * single-argument BlockSetType constructor's defaults; register returns the same instance it
     * was given, which is stored in the constant.
     */
    public static final BlockSetType CRABAPPLE = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("crabapple").toString()));
    public static final BlockSetType POINCIANA = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("poinciana").toString()));
    public static final BlockSetType LABURNUM = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("laburnum").toString()));
    public static final BlockSetType JADE = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("jade").toString()));

    /**
     * Further wood types, built the same way with default settings.
     */
    public static final BlockSetType PAULOWNIA = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("paulownia").toString()));
    public static final BlockSetType WISTERIA = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("wisteria").toString()));
    public static final BlockSetType JACARANDA = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("jacaranda").toString()));
    public static final BlockSetType DOGWOOD = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("dogwood").toString()));

    /**
     * The id string is prefix("silverbell").toString(), so renaming the short string changes the
     * registered id that anything referring to this type must match.
     */
    public static final BlockSetType SILVERBELL = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("silverbell").toString()));
    public static final BlockSetType CEDAR = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("cedar").toString()));
    // Colored Stained Types

    public static final BlockSetType RED_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("red_stained").toString()));
    /**
     * The stained types follow the same color list and order as MMBlocks.COLORS, using short names
     * of the form color plus "_stained", for example "light_blue" giving "light_blue_stained".
     */
    public static final BlockSetType ORANGE_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("orange_stained").toString()));
    public static final BlockSetType YELLOW_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("yellow_stained").toString()));
    public static final BlockSetType LIME_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("lime_stained").toString()));
    public static final BlockSetType GREEN_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("green_stained").toString()));
    public static final BlockSetType CYAN_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("cyan_stained").toString()));
    public static final BlockSetType LIGHT_BLUE_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("light_blue_stained").toString()));
    public static final BlockSetType BLUE_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("blue_stained").toString()));
    public static final BlockSetType PURPLE_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("purple_stained").toString()));
    public static final BlockSetType MAGENTA_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("magenta_stained").toString()));
    public static final BlockSetType PINK_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("pink_stained").toString()));
    public static final BlockSetType WHITE_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("white_stained").toString()));
    public static final BlockSetType LIGHT_GRAY_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("light_gray_stained").toString()));
    public static final BlockSetType GRAY_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("gray_stained").toString()));
    public static final BlockSetType BLACK_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("black_stained").toString()));
    public static final BlockSetType BROWN_STAINED = BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix("brown_stained").toString()));

    /**
     * Builds a set type from explicit settings and registers it in one step, returning the
     * registered instance so callers can store it as a constant. The arguments are passed to the
     * full BlockSetType constructor in the order given, so door, trapdoor, pressure-plate and
     * button sounds must each be supplied as the close or off sound first, then the open or on
     * sound.
     */
    public static BlockSetType registerBlockSetType(String name, boolean canOpenByHand,
                                         boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows, BlockSetType.PressurePlateSensitivity pressurePlateSensitivity, SoundType defaultSound, SoundEvent doorCloseSound, SoundEvent doorOpenSound, SoundEvent trapdoorCloseSound, SoundEvent trapdoorOpenSound, SoundEvent pressurePlateClickOffSound, SoundEvent pressurePlateClickOnSound, SoundEvent buttonClickOffSound, SoundEvent buttonClickOnSound) {
        return BlockSetType.register(new BlockSetType(MarvelousMaterials.prefix(name).toString(), canOpenByHand, canOpenByWindCharge, canButtonBeActivatedByArrows, pressurePlateSensitivity, defaultSound, doorCloseSound, doorOpenSound, trapdoorCloseSound, trapdoorOpenSound, pressurePlateClickOffSound, pressurePlateClickOnSound, buttonClickOffSound, buttonClickOnSound));
    }

}
