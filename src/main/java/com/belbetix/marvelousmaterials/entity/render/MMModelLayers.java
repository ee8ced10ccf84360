/*
 * Declares one model layer location for each boat variant and each chest variant, all in the
 * marvelousmaterials namespace with the layer name main, and maps a boat type plus a chest flag to
 * the matching location. getLayerLocation selects by the type's serialized name, so each enum
 * constant needs a pair of fields here and a case below that spells its name exactly.
 */
package com.belbetix.marvelousmaterials.entity.render;

import com.belbetix.marvelousmaterials.entity.MMBoatType;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class MMModelLayers {

	/**
	 * Each variant has two constants: the plain one uses the path boat/<name> and the chest one
	 * uses chest_boat/<name>, the same folders MMBoatRenderer uses for textures. For example,
	 * CRABAPPLE_BOAT_LAYER resolves to marvelousmaterials:boat/crabapple with layer main.
	 */
	public static final ModelLayerLocation CRABAPPLE_BOAT_LAYER = createLocation("boat/crabapple", "main");
	public static final ModelLayerLocation CRABAPPLE_CHEST_BOAT_LAYER = createLocation("chest_boat/crabapple", "main");
	public static final ModelLayerLocation POINCIANA_BOAT_LAYER = createLocation("boat/poinciana", "main");
	public static final ModelLayerLocation POINCIANA_CHEST_BOAT_LAYER = createLocation("chest_boat/poinciana", "main");
	public static final ModelLayerLocation LABURNUM_BOAT_LAYER = createLocation("boat/laburnum", "main");
	public static final ModelLayerLocation LABURNUM_CHEST_BOAT_LAYER = createLocation("chest_boat/laburnum", "main");
	public static final ModelLayerLocation JADE_BOAT_LAYER = createLocation("boat/jade", "main");
	public static final ModelLayerLocation JADE_CHEST_BOAT_LAYER = createLocation("chest_boat/jade", "main");
	public static final ModelLayerLocation PAULOWNIA_BOAT_LAYER = createLocation("boat/paulownia", "main");
	public static final ModelLayerLocation PAULOWNIA_CHEST_BOAT_LAYER = createLocation("chest_boat/paulownia", "main");
	public static final ModelLayerLocation WISTERIA_BOAT_LAYER = createLocation("boat/wisteria", "main");
	public static final ModelLayerLocation WISTERIA_CHEST_BOAT_LAYER = createLocation("chest_boat/wisteria", "main");
	public static final ModelLayerLocation JACARANDA_BOAT_LAYER = createLocation("boat/jacaranda", "main");
	public static final ModelLayerLocation JACARANDA_CHEST_BOAT_LAYER = createLocation("chest_boat/jacaranda", "main");
	public static final ModelLayerLocation DOGWOOD_BOAT_LAYER = createLocation("boat/dogwood", "main");
	public static final ModelLayerLocation DOGWOOD_CHEST_BOAT_LAYER = createLocation("chest_boat/dogwood", "main");
	public static final ModelLayerLocation SILVERBELL_BOAT_LAYER = createLocation("boat/silverbell", "main");
	public static final ModelLayerLocation SILVERBELL_CHEST_BOAT_LAYER = createLocation("chest_boat/silverbell", "main");
	/**
	 * CEDAR has its own pair of layers even though it shares Boat.Type.OAK with CRABAPPLE in the
	 * enum, because layers are chosen by name and not by the vanilla equivalent.
	 */
	public static final ModelLayerLocation CEDAR_BOAT_LAYER = createLocation("boat/cedar", "main");
	public static final ModelLayerLocation CEDAR_CHEST_BOAT_LAYER = createLocation("chest_boat/cedar", "main");
	/**
	 * The sixteen stained variants follow the same pattern and keep the color prefix in the path;
	 * for example, light_gray_stained gives boat/light_gray_stained and
	 * chest_boat/light_gray_stained.
	 */
	public static final ModelLayerLocation WHITE_STAINED_BOAT_LAYER = createLocation("boat/white_stained", "main");
	public static final ModelLayerLocation WHITE_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/white_stained", "main");
	public static final ModelLayerLocation ORANGE_STAINED_BOAT_LAYER = createLocation("boat/orange_stained", "main");
	public static final ModelLayerLocation ORANGE_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/orange_stained", "main");
	public static final ModelLayerLocation MAGENTA_STAINED_BOAT_LAYER = createLocation("boat/magenta_stained", "main");
	public static final ModelLayerLocation MAGENTA_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/magenta_stained", "main");
	public static final ModelLayerLocation LIGHT_BLUE_STAINED_BOAT_LAYER = createLocation("boat/light_blue_stained", "main");
	public static final ModelLayerLocation LIGHT_BLUE_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/light_blue_stained", "main");
	public static final ModelLayerLocation YELLOW_STAINED_BOAT_LAYER = createLocation("boat/yellow_stained", "main");
	public static final ModelLayerLocation YELLOW_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/yellow_stained", "main");
	public static final ModelLayerLocation LIME_STAINED_BOAT_LAYER = createLocation("boat/lime_stained", "main");
	public static final ModelLayerLocation LIME_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/lime_stained", "main");
	public static final ModelLayerLocation PINK_STAINED_BOAT_LAYER = createLocation("boat/pink_stained", "main");
	public static final ModelLayerLocation PINK_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/pink_stained", "main");
	public static final ModelLayerLocation GRAY_STAINED_BOAT_LAYER = createLocation("boat/gray_stained", "main");
	public static final ModelLayerLocation GRAY_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/gray_stained", "main");
	public static final ModelLayerLocation LIGHT_GRAY_STAINED_BOAT_LAYER = createLocation("boat/light_gray_stained", "main");
	public static final ModelLayerLocation LIGHT_GRAY_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/light_gray_stained", "main");
	public static final ModelLayerLocation CYAN_STAINED_BOAT_LAYER = createLocation("boat/cyan_stained", "main");
	public static final ModelLayerLocation CYAN_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/cyan_stained", "main");
	public static final ModelLayerLocation PURPLE_STAINED_BOAT_LAYER = createLocation("boat/purple_stained", "main");
	public static final ModelLayerLocation PURPLE_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/purple_stained", "main");
	public static final ModelLayerLocation BLUE_STAINED_BOAT_LAYER = createLocation("boat/blue_stained", "main");
	public static final ModelLayerLocation BLUE_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/blue_stained", "main");
	public static final ModelLayerLocation BROWN_STAINED_BOAT_LAYER = createLocation("boat/brown_stained", "main");
	public static final ModelLayerLocation BROWN_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/brown_stained", "main");
	public static final ModelLayerLocation GREEN_STAINED_BOAT_LAYER = createLocation("boat/green_stained", "main");
	public static final ModelLayerLocation GREEN_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/green_stained", "main");
	public static final ModelLayerLocation RED_STAINED_BOAT_LAYER = createLocation("boat/red_stained", "main");
	public static final ModelLayerLocation RED_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/red_stained", "main");
	public static final ModelLayerLocation BLACK_STAINED_BOAT_LAYER = createLocation("boat/black_stained", "main");
	public static final ModelLayerLocation BLACK_STAINED_CHEST_BOAT_LAYER = createLocation("chest_boat/black_stained", "main");

	/**
	 * Puts a path in the fixed namespace; model is the layer name inside the location, and it is
	 * main for all fifty-two fields.
	 */
	private static ModelLayerLocation createLocation(String path, String model) {
		return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("marvelousmaterials", path), model);
	}

	/**
	 * isChestBoat only chooses between the two fields of one pair, so both variants of a type
	 * always come from the same case.
	 */
	public static ModelLayerLocation getLayerLocation(MMBoatType type, boolean isChestBoat) {
		ModelLayerLocation modellayerlocation;
		// The labels are plain strings, so the compiler does not check them against the enum; a
		// label that differs from a serialized name in any character sends that type to default.
		switch (type.getSerializedName()) {
			case "crabapple":
				// For example, CRABAPPLE with isChestBoat false returns CRABAPPLE_BOAT_LAYER,
				// which is marvelousmaterials:boat/crabapple with layer main.
				modellayerlocation = isChestBoat ? CRABAPPLE_CHEST_BOAT_LAYER : CRABAPPLE_BOAT_LAYER;
				break;
			case "poinciana":
				modellayerlocation = isChestBoat ? POINCIANA_CHEST_BOAT_LAYER : POINCIANA_BOAT_LAYER;
				break;
			case "laburnum":
				modellayerlocation = isChestBoat ? LABURNUM_CHEST_BOAT_LAYER : LABURNUM_BOAT_LAYER;
				break;
			case "jade":
				modellayerlocation = isChestBoat ? JADE_CHEST_BOAT_LAYER : JADE_BOAT_LAYER;
				break;
			case "paulownia":
				modellayerlocation = isChestBoat ? PAULOWNIA_CHEST_BOAT_LAYER : PAULOWNIA_BOAT_LAYER;
				break;
			case "wisteria":
				modellayerlocation = isChestBoat ? WISTERIA_CHEST_BOAT_LAYER : WISTERIA_BOAT_LAYER;
				break;
			case "jacaranda":
				modellayerlocation = isChestBoat ? JACARANDA_CHEST_BOAT_LAYER : JACARANDA_BOAT_LAYER;
				break;
			case "dogwood":
				modellayerlocation = isChestBoat ? DOGWOOD_CHEST_BOAT_LAYER : DOGWOOD_BOAT_LAYER;
				break;
			case "silverbell":
				modellayerlocation = isChestBoat ? SILVERBELL_CHEST_BOAT_LAYER : SILVERBELL_BOAT_LAYER;
				break;
			case "cedar":
				// For example, CEDAR with isChestBoat true returns chest_boat/cedar, the layer
				// that MMBoatRenderer bakes into a ChestBoatModel.
				modellayerlocation = isChestBoat ? CEDAR_CHEST_BOAT_LAYER : CEDAR_BOAT_LAYER;
				break;
			// The stained cases start here in the same order as the enum constants; the order does
			// not change any result, because every label is distinct.
			case "white_stained":
				modellayerlocation = isChestBoat ? WHITE_STAINED_CHEST_BOAT_LAYER : WHITE_STAINED_BOAT_LAYER;
				break;
			case "orange_stained":
				modellayerlocation = isChestBoat ? ORANGE_STAINED_CHEST_BOAT_LAYER : ORANGE_STAINED_BOAT_LAYER;
				break;
			case "magenta_stained":
				modellayerlocation = isChestBoat ? MAGENTA_STAINED_CHEST_BOAT_LAYER : MAGENTA_STAINED_BOAT_LAYER;
				break;
			case "light_blue_stained":
				// Labels must match the whole serialized name, so this one has to be
				// light_blue_stained and cannot be the bare color light_blue.
				modellayerlocation = isChestBoat ? LIGHT_BLUE_STAINED_CHEST_BOAT_LAYER : LIGHT_BLUE_STAINED_BOAT_LAYER;
				break;
			case "yellow_stained":
				modellayerlocation = isChestBoat ? YELLOW_STAINED_CHEST_BOAT_LAYER : YELLOW_STAINED_BOAT_LAYER;
				break;
			case "lime_stained":
				modellayerlocation = isChestBoat ? LIME_STAINED_CHEST_BOAT_LAYER : LIME_STAINED_BOAT_LAYER;
				break;
			case "pink_stained":
				modellayerlocation = isChestBoat ? PINK_STAINED_CHEST_BOAT_LAYER : PINK_STAINED_BOAT_LAYER;
				break;
			case "gray_stained":
				modellayerlocation = isChestBoat ? GRAY_STAINED_CHEST_BOAT_LAYER : GRAY_STAINED_BOAT_LAYER;
				break;
			case "light_gray_stained":
				modellayerlocation = isChestBoat ? LIGHT_GRAY_STAINED_CHEST_BOAT_LAYER : LIGHT_GRAY_STAINED_BOAT_LAYER;
				break;
			case "cyan_stained":
				modellayerlocation = isChestBoat ? CYAN_STAINED_CHEST_BOAT_LAYER : CYAN_STAINED_BOAT_LAYER;
				break;
			case "purple_stained":
				modellayerlocation = isChestBoat ? PURPLE_STAINED_CHEST_BOAT_LAYER : PURPLE_STAINED_BOAT_LAYER;
				break;
			case "blue_stained":
				modellayerlocation = isChestBoat ? BLUE_STAINED_CHEST_BOAT_LAYER : BLUE_STAINED_BOAT_LAYER;
				break;
			case "brown_stained":
				modellayerlocation = isChestBoat ? BROWN_STAINED_CHEST_BOAT_LAYER : BROWN_STAINED_BOAT_LAYER;
				break;
			case "green_stained":
				modellayerlocation = isChestBoat ? GREEN_STAINED_CHEST_BOAT_LAYER : GREEN_STAINED_BOAT_LAYER;
				break;
			case "red_stained":
				modellayerlocation = isChestBoat ? RED_STAINED_CHEST_BOAT_LAYER : RED_STAINED_BOAT_LAYER;
				break;
			// This is the last case; a new enum constant needs a case after it as well as its two
			// fields above.
			case "black_stained":
				modellayerlocation = isChestBoat ? BLACK_STAINED_CHEST_BOAT_LAYER : BLACK_STAINED_BOAT_LAYER;
				break;
			// Any name not listed, such as an enum constant added without a case, throws here. The
			// renderer constructor bakes every type, so this error appears as soon as the renderer
			// is created.
			default:
				throw new IllegalArgumentException("Unknown MMBoatEntity.Type: " + type.getSerializedName());
		}

		// This line is only reached after a case has assigned the variable, because default always
		// throws.
		return modellayerlocation;
	}

}
