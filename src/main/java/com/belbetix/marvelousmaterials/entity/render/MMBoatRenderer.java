/*
 * Renders this mod's boat entities by pairing each MMBoatType with a texture and a baked model,
 * once for the plain boat and once for the chest boat. The constructor builds both immutable maps
 * up front, using getTextureLocation for the texture path and createBoatModel to fetch the layer
 * from MMModelLayers and bake it. getModelWithLocation then chooses a map from the entity's chest
 * flag and looks up the entity's type in it.
 */
package com.belbetix.marvelousmaterials.entity.render;

import com.google.common.collect.ImmutableMap;
import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

import org.slf4j.Logger;

public class MMBoatRenderer extends BoatRenderer {
	private static final Logger LOGGER = LogUtils.getLogger();
	private final Map<MMBoatType, Pair<ResourceLocation, ListModel<Boat>>> regularBoatResources;
	private final Map<MMBoatType, Pair<ResourceLocation, ListModel<Boat>>> chestBoatResources;

	/**
	 * Every constant is baked here, so a type that has no case in MMModelLayers.getLayerLocation
	 * makes this constructor throw IllegalArgumentException.
	 */
	public MMBoatRenderer(EntityRendererProvider.Context context) {
		super(context, false);
		this.regularBoatResources = Arrays.stream(MMBoatType.values()).collect(
				ImmutableMap.toImmutableMap(
						type -> type,
						type -> Pair.of(getTextureLocation(type, false), this.createBoatModel(context, type, false))
				)
		);
		this.chestBoatResources = Arrays.stream(MMBoatType.values()).collect(
				ImmutableMap.toImmutableMap(
						type -> type,
						type -> Pair.of(getTextureLocation(type, true), this.createBoatModel(context, type, true))
				)
		);
	}

	/**
	 * Builds the path from the serialized name in the marvelousmaterials namespace; for example,
	 * WISTERIA with chestBoat true gives
	 * marvelousmaterials:textures/entity/chest_boat/wisteria.png.
	 */
	private static ResourceLocation getTextureLocation(MMBoatType type, boolean chestBoat) {
		return chestBoat
				? ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
				"textures/entity/chest_boat/" + type.getSerializedName()
						+ ".png")
				: ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
				"textures/entity/boat/" + type.getSerializedName() + ".png");
	}

	private ListModel<Boat> createBoatModel(EntityRendererProvider.Context context, MMBoatType type, boolean chestBoat) {
		ModelLayerLocation modellayerlocation = MMModelLayers.getLayerLocation(type, chestBoat);
		ModelPart modelpart = context.bakeLayer(modellayerlocation);
		// The chest flag has to match the layer chosen one line earlier, because a chest layer is
		// baked into a ChestBoatModel and a plain layer into a BoatModel.
		return chestBoat ? new ChestBoatModel(modelpart) : new BoatModel(modelpart);
	}

	public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {

		// Entities that are not an MMBoatEntity get null here rather than a fallback pair.
		if (boat instanceof MMBoatEntity mmBoat) {
			MMBoatType modboattype = mmBoat.getMMBoatType();
			return mmBoat.isChestBoat()
					? this.chestBoatResources.get(
					modboattype)
					: this.regularBoatResources.get(
							modboattype);
		}
		return null;
	}
}
