/*
 * Fluid type that stores its textures, tint, fog colour and dye colour settings. It hands the
 * render values out through a client extensions object. Each call to getClientFluidTypeExtensions
 * builds a new anonymous extension that reads the final fields, so every object it returns gives
 * the same values.
 */
package com.belbetix.marvelousmaterials.fluid;

import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import org.joml.Vector3f;

public class MMBaseFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final ResourceLocation overlayTexture;
    private final int tintColor;
    private final Vector3f fogColor;
    /**
     * The only stored value also exposed directly, through getDyeColorProperties.
     */
    private final DyeColorProperties dyeColorProperties;

    // The textures and fog colour are read through the client fluid type extensions, registered in MMModBusClientEvents
    public MMBaseFluidType(final ResourceLocation stillTexture, final ResourceLocation flowingTexture, final ResourceLocation overlayTexture,
                           final int tintColor, final Vector3f fogColor, final FluidType.Properties properties, final DyeColorProperties dyeColorProperties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
        this.dyeColorProperties = dyeColorProperties;
    }

    public DyeColorProperties getDyeColorProperties() {
        return dyeColorProperties;
    }

    // A plain method rather than a client-only hook, since the dye bath cauldron reads the tint on the server
    public IClientFluidTypeExtensions getClientFluidTypeExtensions() {
        // A new object per call, holding no state of its own.
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return overlayTexture;
            }

            @Override
            public int getTintColor() {
                // Handed out as given; the extensions API reads it as an ARGB colour.
                return tintColor;
            }

            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // Ignores the camera, level, distances and incoming fluidFogColor, returning the
                // same stored vector every time.
                return fogColor;
            }
        };
    }
}
