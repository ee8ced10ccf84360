/*
 * Lists every wood variant the mod knows: ten custom trees, sixteen stained woods and eleven that
 * reuse vanilla block sets. Each entry carries its serialized name, a namespaced WoodType, a block
 * set, a planks map colour and a dye colour. When the class initialises, it registers each entry's
 * WoodType with Minecraft and then builds a lookup from dye colour to stained wood. Callers reach
 * entries by name through the codec with a fallback, through fixed group lists, or through a dye
 * colour.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;
import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;

import org.slf4j.Logger;

public enum MMWoodTypes implements StringRepresentable {
    /*
        List of MMWoodTypes enum entries for custom and stained wood types
     */
    CRABAPPLE("crabapple", BlockSetType.OAK, MapColor.COLOR_RED, DyeColorProperties.RED),
    POINCIANA("poinciana", BlockSetType.OAK, MapColor.COLOR_ORANGE, DyeColorProperties.ORANGE),
    LABURNUM("laburnum", BlockSetType.OAK, MapColor.COLOR_YELLOW, DyeColorProperties.YELLOW),
    JADE("jade", BlockSetType.OAK, MapColor.COLOR_GREEN, DyeColorProperties.GREEN),
    PAULOWNIA("paulownia", BlockSetType.OAK, MapColor.COLOR_LIGHT_BLUE, DyeColorProperties.LIGHT_BLUE),
    WISTERIA("wisteria", BlockSetType.OAK, MapColor.COLOR_BLUE, DyeColorProperties.BLUE),
    JACARANDA("jacaranda", BlockSetType.OAK, MapColor.COLOR_PURPLE, DyeColorProperties.PURPLE),
    DOGWOOD("dogwood", BlockSetType.OAK, MapColor.COLOR_PINK, DyeColorProperties.PINK),
    SILVERBELL("silverbell", BlockSetType.OAK, MapColor.WOOL, DyeColorProperties.WHITE),
    /**
     * CEDAR uses the same green dye as JADE, so dye colour does not pick out a single custom type.
     */
    CEDAR("cedar", BlockSetType.OAK, MapColor.COLOR_GREEN, DyeColorProperties.GREEN),

    /**
     * The map built further down finds each stained entry by turning a dye colour name into this
     * exact naming pattern, for example RED becomes RED_STAINED. A renamed constant drops out of
     * that lookup.
     */
    RED_STAINED("red_stained", BlockSetType.OAK, MapColor.COLOR_RED, DyeColorProperties.RED),
    ORANGE_STAINED("orange_stained", BlockSetType.OAK, MapColor.COLOR_ORANGE, DyeColorProperties.ORANGE),
    YELLOW_STAINED("yellow_stained", BlockSetType.OAK, MapColor.COLOR_YELLOW, DyeColorProperties.YELLOW),
    LIME_STAINED("lime_stained", BlockSetType.OAK, MapColor.PLANT, DyeColorProperties.LIME),
    GREEN_STAINED("green_stained", BlockSetType.OAK, MapColor.COLOR_GREEN, DyeColorProperties.GREEN),
    CYAN_STAINED("cyan_stained", BlockSetType.OAK, MapColor.COLOR_CYAN, DyeColorProperties.CYAN),
    LIGHT_BLUE_STAINED("light_blue_stained", BlockSetType.OAK, MapColor.COLOR_LIGHT_BLUE, DyeColorProperties.LIGHT_BLUE),
    BLUE_STAINED("blue_stained", BlockSetType.OAK, MapColor.COLOR_BLUE, DyeColorProperties.BLUE),
    PURPLE_STAINED("purple_stained", BlockSetType.OAK, MapColor.COLOR_PURPLE, DyeColorProperties.PURPLE),
    MAGENTA_STAINED("magenta_stained", BlockSetType.OAK, MapColor.COLOR_MAGENTA, DyeColorProperties.MAGENTA),
    PINK_STAINED("pink_stained", BlockSetType.OAK, MapColor.COLOR_PINK, DyeColorProperties.PINK),
    WHITE_STAINED("white_stained", BlockSetType.OAK, MapColor.WOOL, DyeColorProperties.WHITE),
    LIGHT_GRAY_STAINED("light_gray_stained", BlockSetType.OAK, MapColor.COLOR_LIGHT_GRAY, DyeColorProperties.LIGHT_GRAY),
    GRAY_STAINED("gray_stained", BlockSetType.OAK, MapColor.COLOR_GRAY, DyeColorProperties.GRAY),
    BLACK_STAINED("black_stained", BlockSetType.OAK, MapColor.COLOR_BLACK, DyeColorProperties.BLACK),
    BROWN_STAINED("brown_stained", BlockSetType.OAK, MapColor.COLOR_BROWN, DyeColorProperties.BROWN),

    /*
        List of MMWoodTypes enum entries for replaced wood vanilla types
     */

    ACACIA("acacia", BlockSetType.ACACIA, MapColor.TERRACOTTA_ORANGE, DyeColorProperties.ORANGE),
    BIRCH("birch", BlockSetType.BIRCH, MapColor.COLOR_YELLOW, DyeColorProperties.YELLOW),
    OAK("oak", BlockSetType.OAK, MapColor.WOOD, DyeColorProperties.BROWN),
    SPRUCE("spruce", BlockSetType.SPRUCE, MapColor.PODZOL, DyeColorProperties.BROWN),
    DARK_OAK("dark_oak", BlockSetType.DARK_OAK, MapColor.COLOR_BROWN, DyeColorProperties.BROWN),
    JUNGLE("jungle", BlockSetType.JUNGLE, MapColor.DIRT, DyeColorProperties.ORANGE),
    WARPED("warped", BlockSetType.WARPED, MapColor.WARPED_HYPHAE, DyeColorProperties.CYAN),
    CRIMSON("crimson", BlockSetType.CRIMSON, MapColor.CRIMSON_HYPHAE, DyeColorProperties.MAGENTA),
    MANGROVE("mangrove", BlockSetType.MANGROVE, MapColor.COLOR_RED, DyeColorProperties.RED),
    CHERRY("cherry", BlockSetType.CHERRY, MapColor.COLOR_PINK, DyeColorProperties.PINK),
    BAMBOO("bamboo", BlockSetType.BAMBOO, MapColor.PLANT, DyeColorProperties.YELLOW);

    private final String name;
    private final WoodType woodType;
    private final BlockSetType blockSetType;
    private final MapColor planksMapColor;
    private final DyeColorProperties associatedDyeColor;
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The codec looks entries up by getSerializedName(), so it accepts lower-case names such as
     * "dark_oak" rather than constant names.
     */
    public static final EnumCodec<MMWoodTypes> CODEC = StringRepresentable.fromEnum(MMWoodTypes::values);

    static {
        // Enum constants and LOGGER are already set up when this block runs, so every WoodType
        // built by the constructor exists and can be registered here.
        for (MMWoodTypes type : values()) {
            WoodType.register(type.getWoodType());
        }
        LOGGER.info("MMWoodTypes: All custom and stained WoodType instances registered with Minecraft's WoodType registry.");
    }

    private MMWoodTypes(String pName, BlockSetType pBlockSetType, MapColor pPlanksMapColor, DyeColorProperties associatedDyeColor) {
        this.name = pName;
        this.blockSetType = pBlockSetType;
        this.planksMapColor = pPlanksMapColor;
        this.associatedDyeColor = associatedDyeColor;
        // Adding the namespace keeps these apart from vanilla wood types, so OAK yields
        // "marvelousmaterials:oak" instead of the vanilla "oak".
        this.woodType = new WoodType("marvelousmaterials:" + pName, pBlockSetType);
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    public WoodType getWoodType() {
        return this.woodType;
    }

    public BlockSetType getBlockSetType() {
        return this.blockSetType;
    }

    public MapColor getPlanksMapColor() {
        return this.planksMapColor;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Any name the codec does not know gives CRABAPPLE and a warning instead of null, so a typo
     * quietly becomes the first custom wood.
     */
    public static MMWoodTypes byName(String pName) {
        MMWoodTypes result = CODEC.byName(pName);
        if (result != null) {
            return result;
        }
        LOGGER.warn("MMWoodTypes.byName() did not find type for name: {}. Falling back to CRABAPPLE.", pName);
        return CRABAPPLE;
    }

    /**
     * This runs after the static block because it is declared later, and valueOf works then
     * because the constants already exist.
     */
    private static final Map<DyeColorProperties, MMWoodTypes> DYE_COLOR_TO_STAINED_WOOD_TYPE_MAP =
            Arrays.stream(DyeColorProperties.values())
                    .filter(dyeColor -> {
                        // valueOf throws IllegalArgumentException when no constant exists, so this
                        // keeps only dyes that have a matching stained entry, such as RED, and
                        // drops the rest.
                        try {
                            MMWoodTypes.valueOf(dyeColor.name() + "_STAINED");
                            return true;
                        } catch (IllegalArgumentException e) {
                            return false;
                        }
                    })
                    .collect(Collectors.toMap(
                            dyeColor -> dyeColor,
                            dyeColor -> MMWoodTypes.valueOf(dyeColor.name() + "_STAINED")
                    ));

    /**
     * Returns a fixed, unmodifiable list in the order above; a new custom constant must be added
     * here too.
     */
    public static List<MMWoodTypes> getCustomWoodTypes() {
        return List.of(
                CRABAPPLE, POINCIANA, LABURNUM, JADE, PAULOWNIA,
                WISTERIA, JACARANDA, DOGWOOD, SILVERBELL, CEDAR
        );
    }

    /**
     * Holds the sixteen stained entries; adding a stained constant without listing it here leaves
     * it out of this group.
     */
    public static List<MMWoodTypes> getStainedWoodTypes() {
        return List.of(
                RED_STAINED, ORANGE_STAINED, YELLOW_STAINED, LIME_STAINED,
                GREEN_STAINED, CYAN_STAINED, LIGHT_BLUE_STAINED, BLUE_STAINED,
                PURPLE_STAINED, MAGENTA_STAINED, PINK_STAINED, WHITE_STAINED,
                LIGHT_GRAY_STAINED, GRAY_STAINED, BLACK_STAINED, BROWN_STAINED
        );
    }

    /**
     * Holds the entries backed by vanilla block sets, in their declared order.
     */
    public static List<MMWoodTypes> getVanillaWoodTypes() {
        return List.of(
                ACACIA, BIRCH, OAK, SPRUCE, DARK_OAK,
                JUNGLE, WARPED, CRIMSON, MANGROVE,
                CHERRY, BAMBOO
        );
    }

    /**
     * Builds a new list of every constant in declaration order on each call.
     */
    public static List<MMWoodTypes> getAllValuesAsList() {
        return Stream.of(values()).collect(Collectors.toList());
    }

    /**
     * Unlike byName there is no fallback here: a dye with no stained entry throws, and the message
     * names the suffixed key it looked for.
     */
    public static MMWoodTypes getStainedWoodTypeForDyeColor(DyeColorProperties dyeColor) {
        MMWoodTypes stainedWoodType = DYE_COLOR_TO_STAINED_WOOD_TYPE_MAP.get(dyeColor);
        if (stainedWoodType == null) {
            throw new IllegalArgumentException(
                    "No stained wood type found for DyeColorProperties: " + dyeColor.name() + "_stained");
        }
        return stainedWoodType;
    }

    public DyeColorProperties getAssociatedDyeColor() {
        return this.associatedDyeColor;
    }

    /**
     * Looks this type up in BLOSSOM_BLOCKS and unwraps the entry with a second get() to reach the
     * Block, so it relies on those blocks having been registered.
     */
    public Block getBlossomBlock() {
        return MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(this).get();
    }
}
