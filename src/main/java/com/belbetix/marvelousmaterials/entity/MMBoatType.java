/*
 * Defines every boat variant as a constant that carries a serialized name, a vanilla Boat.Type, an
 * MMWoodTypes entry and a DyeColorProperties color, and converts between variants and strings,
 * network buffers, ordinals and colors. The serialized name is the key for the string codec, the
 * network codec and byName, and all three fall back to CRABAPPLE on a name they do not know. A
 * static block runs after the constants exist and builds a color-to-variant map, which lookups can
 * rely on once class initialization has finished.
 */
package com.belbetix.marvelousmaterials.entity;

import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;
import com.mojang.logging.LogUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeColor;

import org.slf4j.Logger;

/**
 * The first ten constants are the species returned by getCustomWoodBoatTypes and the last sixteen
 * are the dyed variants returned by getStainedWoodBoatTypes. Each first argument is the string
 * used by byName, by the network codec, by texture paths and by the case labels in MMModelLayers,
 * so renaming one changes all of these lookups.
 */
public enum MMBoatType implements StringRepresentable {
	CRABAPPLE("crabapple", Boat.Type.OAK, MMWoodTypes.CRABAPPLE, DyeColorProperties.RED),
	POINCIANA("poinciana", Boat.Type.SPRUCE, MMWoodTypes.POINCIANA, DyeColorProperties.ORANGE),
	LABURNUM("laburnum", Boat.Type.BIRCH, MMWoodTypes.LABURNUM, DyeColorProperties.YELLOW),
	JADE("jade", Boat.Type.JUNGLE, MMWoodTypes.JADE, DyeColorProperties.GREEN),
	PAULOWNIA("paulownia", Boat.Type.ACACIA, MMWoodTypes.PAULOWNIA, DyeColorProperties.LIGHT_BLUE),
	WISTERIA("wisteria", Boat.Type.CHERRY, MMWoodTypes.WISTERIA, DyeColorProperties.BLUE),
	JACARANDA("jacaranda", Boat.Type.MANGROVE, MMWoodTypes.JACARANDA, DyeColorProperties.PURPLE),
	DOGWOOD("dogwood", Boat.Type.DARK_OAK, MMWoodTypes.DOGWOOD, DyeColorProperties.PINK),
	SILVERBELL("silverbell", Boat.Type.BAMBOO, MMWoodTypes.SILVERBELL, DyeColorProperties.WHITE),
	/**
	 * CEDAR repeats GREEN, which JADE already uses. The color map below keeps only the last
	 * constant for each color, so neither JADE nor CEDAR is ever returned by
	 * getMMBoatTypeByDyeColorProperties.
	 */
	CEDAR("cedar", Boat.Type.OAK, MMWoodTypes.CEDAR, DyeColorProperties.GREEN),

	WHITE_STAINED("white_stained", Boat.Type.OAK, MMWoodTypes.WHITE_STAINED, DyeColorProperties.WHITE),
	ORANGE_STAINED("orange_stained", Boat.Type.OAK, MMWoodTypes.ORANGE_STAINED, DyeColorProperties.ORANGE),
	MAGENTA_STAINED("magenta_stained", Boat.Type.OAK, MMWoodTypes.MAGENTA_STAINED, DyeColorProperties.MAGENTA),
	LIGHT_BLUE_STAINED("light_blue_stained", Boat.Type.OAK, MMWoodTypes.LIGHT_BLUE_STAINED, DyeColorProperties.LIGHT_BLUE),
	YELLOW_STAINED("yellow_stained", Boat.Type.OAK, MMWoodTypes.YELLOW_STAINED, DyeColorProperties.YELLOW),
	LIME_STAINED("lime_stained", Boat.Type.OAK, MMWoodTypes.LIME_STAINED, DyeColorProperties.LIME),
	PINK_STAINED("pink_stained", Boat.Type.OAK, MMWoodTypes.PINK_STAINED, DyeColorProperties.PINK),
	GRAY_STAINED("gray_stained", Boat.Type.OAK, MMWoodTypes.GRAY_STAINED, DyeColorProperties.GRAY),
	LIGHT_GRAY_STAINED("light_gray_stained", Boat.Type.OAK, MMWoodTypes.LIGHT_GRAY_STAINED, DyeColorProperties.LIGHT_GRAY),
	CYAN_STAINED("cyan_stained", Boat.Type.OAK, MMWoodTypes.CYAN_STAINED, DyeColorProperties.CYAN),
	PURPLE_STAINED("purple_stained", Boat.Type.OAK, MMWoodTypes.PURPLE_STAINED, DyeColorProperties.PURPLE),
	BLUE_STAINED("blue_stained", Boat.Type.OAK, MMWoodTypes.BLUE_STAINED, DyeColorProperties.BLUE),
	BROWN_STAINED("brown_stained", Boat.Type.OAK, MMWoodTypes.BROWN_STAINED, DyeColorProperties.BROWN),
	GREEN_STAINED("green_stained", Boat.Type.OAK, MMWoodTypes.GREEN_STAINED, DyeColorProperties.GREEN),
	RED_STAINED("red_stained", Boat.Type.OAK, MMWoodTypes.RED_STAINED, DyeColorProperties.RED),
	BLACK_STAINED("black_stained", Boat.Type.OAK, MMWoodTypes.BLACK_STAINED, DyeColorProperties.BLACK)
			;
	private final String name;
	private final Boat.Type vanillaTypeEquivalent;
	private final MMWoodTypes mmWoodType;
	private final DyeColorProperties colorProperties;
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Matches strings against getSerializedName; byName depends on it and receives null for a
	 * string it does not recognize.
	 */
	public static final StringRepresentable.EnumCodec<MMBoatType> CODEC = StringRepresentable.fromEnum(MMBoatType::values);
	/**
	 * Maps an ordinal to its constant; with the ZERO strategy an id below 0, or 26 and above,
	 * gives index zero, which is CRABAPPLE, instead of failing.
	 */
	private static final IntFunction<MMBoatType> BY_ID = ByIdMap.continuous(Enum::ordinal, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
	/**
	 * Writes the serialized name as a UTF string rather than the ordinal, so decoding goes through
	 * byName and a string it does not recognize arrives as CRABAPPLE.
	 */
	public static final StreamCodec<FriendlyByteBuf, MMBoatType> STREAM_CODEC = StreamCodec.of(
			(buffer, type) -> buffer.writeUtf(type.getSerializedName()), buffer -> byName(buffer.readUtf())
	);

	MMBoatType(String name, Boat.Type vanillaTypeEquivalent, MMWoodTypes mmWoodType, DyeColorProperties colorProperties) {
		this.name = name;
		this.vanillaTypeEquivalent = vanillaTypeEquivalent;
		this.mmWoodType = mmWoodType;
		this.colorProperties = colorProperties;
	}

	@Override
	public String getSerializedName() {
		return this.name;
	}

	public Boat.Type getVanillaTypeEquivalent() {
		return this.vanillaTypeEquivalent;
	}

	public MMWoodTypes getMMWoodType() {
		return mmWoodType;
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * A null result from CODEC means no constant matched, and it is replaced by CRABAPPLE so
	 * callers never receive null; for example, byName("oak") returns CRABAPPLE.
	 */
	public static MMBoatType byName(String name) {
		MMBoatType modboattype = CODEC.byName(name);
		if (modboattype != null) {
			return modboattype;
		} else {
			return CRABAPPLE;
		}
	}

	/**
	 * Builds an unmodifiable list of the ten species in declaration order; it is not derived from
	 * values(), so a new constant has to be added here by hand.
	 */
	public static List<MMBoatType> getCustomWoodBoatTypes() {
		return List.of(CRABAPPLE, POINCIANA, LABURNUM, JADE, PAULOWNIA, WISTERIA, JACARANDA, DOGWOOD, SILVERBELL, CEDAR);
	}

	public static List<MMBoatType> getStainedWoodBoatTypes() {
		return List.of(WHITE_STAINED, ORANGE_STAINED, MAGENTA_STAINED, LIGHT_BLUE_STAINED, YELLOW_STAINED, LIME_STAINED, PINK_STAINED,
				GRAY_STAINED, LIGHT_GRAY_STAINED, CYAN_STAINED, PURPLE_STAINED, BLUE_STAINED, BROWN_STAINED, GREEN_STAINED, RED_STAINED, BLACK_STAINED);
	}

	public DyeColor getDyeColor() {
		return this.colorProperties.getVanillaDyeColor();
	}

	public DyeColorProperties getDyeColorProperties() {
		return this.colorProperties;
	}

	/**
	 * The static block below fills this map. The declaration must stay above that block, because
	 * static initializers run in textual order and the block would otherwise see a null field.
	 */
	private static final Map<DyeColorProperties, MMBoatType> BY_DYE_COLOR_PROPERTIES = new EnumMap<>(DyeColorProperties.class);

	static {
		// Runs in declaration order and put overwrites, so for a repeated color the later constant
		// wins: GREEN goes to JADE, then CEDAR, then GREEN_STAINED, which is kept. Every species
		// color also has a stained constant further down, so all sixteen entries end up pointing
		// at stained variants.
		for (MMBoatType type : values()) {
			if (type.getDyeColorProperties() != null) {
				BY_DYE_COLOR_PROPERTIES.put(type.getDyeColorProperties(), type);
			}
		}
	}

	/**
	 * Returns null for any color that has no entry.
	 */
	public static MMBoatType getMMBoatTypeByDyeColorProperties(DyeColorProperties dyeColorProperties) {
		return BY_DYE_COLOR_PROPERTIES.get(dyeColorProperties);
	}

}
