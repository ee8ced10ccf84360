package com.belbetix.marvelousmaterials.fluid;

import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import org.joml.Vector3f;

public class MMBaseFluidType extends FluidType {
    private final int tintColor;
    private final DyeColorProperties dyeColorProperties;

    // The textures and fog colour are not read anywhere yet: no client fluid type extensions are registered
    public MMBaseFluidType(final ResourceLocation stillTexture, final ResourceLocation flowingTexture, final ResourceLocation overlayTexture,
                           final int tintColor, final Vector3f fogColor, final FluidType.Properties properties, final DyeColorProperties dyeColorProperties) {
        super(properties);
        this.tintColor = tintColor;
        this.dyeColorProperties = dyeColorProperties;
    }

    public DyeColorProperties getDyeColorProperties() {
        return dyeColorProperties;
    }

    // A plain method rather than a client-only hook, since the dye bath cauldron reads the tint on the server
    public IClientFluidTypeExtensions getClientFluidTypeExtensions() {
        return new IClientFluidTypeExtensions() {
            @Override
            public int getTintColor() {
                return tintColor;
            }
        };
    }
}
