package com.belbetix.marvelousmaterials.event;

import com.belbetix.marvelousmaterials.block.crafting.DyeBathCauldronBlock;
import com.belbetix.marvelousmaterials.block.entity.crafting.DyeBathCauldronBlockEntity;
import com.belbetix.marvelousmaterials.block.entity.render.DyeBathCauldronBlockEntityRenderer;
import com.belbetix.marvelousmaterials.block.entity.render.MMChestEntityRenderer;
import com.belbetix.marvelousmaterials.block.entity.render.VaseBlockEntityRenderer;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.entity.render.MMBoatRenderer;
import com.belbetix.marvelousmaterials.entity.render.MMModelLayers;
import com.belbetix.marvelousmaterials.fluid.MMBaseFluidType;
import com.belbetix.marvelousmaterials.init.MMBlockEntities;
import com.belbetix.marvelousmaterials.init.MMEntities;
import com.belbetix.marvelousmaterials.init.MMFluidTypes;
import com.belbetix.marvelousmaterials.particle.DyeBathDrippingWaterProvider;
import com.belbetix.marvelousmaterials.particle.DyeBathDripstoneParticleProvider;
import com.belbetix.marvelousmaterials.particle.DyeBathQuickBubbleProvider;
import com.belbetix.marvelousmaterials.particle.DyeBathRegularBubbleProvider;
import com.belbetix.marvelousmaterials.particle.DyeBathSplashProvider;
import com.belbetix.marvelousmaterials.particle.DyeBathSurfaceSplashParticle;
import com.belbetix.marvelousmaterials.particle.MMParticleTypes;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, so client-only classes can be
 * referenced directly here.
 */
@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MMModBusClientEvents {

    // --- Client Setup Logic ---
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        System.out.println("MMModBusClientEvents: Registering Block Entity Renderers.");
        // Register Block Entity Renderers
        event.registerBlockEntityRenderer(MMBlockEntities.MM_VASE.get(), VaseBlockEntityRenderer::new);
        System.out.println("  Registered VaseBlockEntityRenderer for VASE_BE.");
        event.registerBlockEntityRenderer(MMBlockEntities.MM_CHEST.get(), MMChestEntityRenderer::new);
        System.out.println("  Registered MMChestEntityRenderer for MM_CHEST_BE.");
        event.registerBlockEntityRenderer(MMBlockEntities.DYE_BATH_CAULDRON_BE.get(), DyeBathCauldronBlockEntityRenderer::new);
        System.out.println("  Registered DyeBathCauldronBlockEntityRenderer for DYE_BATH_CAULDRON_BE.");
        // Register Entity Renderers
        event.registerEntityRenderer(MMEntities.MM_BOAT_ENTITY.get(), MMBoatRenderer::new);
        System.out.println("  Registered MMBoatRenderer for MM_BOAT.");
        System.out.println("MMModBusClientEvents: All Block Entity and Entity Renderers registered.");
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        System.out.println("MMModBusClientEvents: Registering Model Layer Definitions for boats.");
        // Every MMBoatType gets both a plain and a chest layer, so a constant added to the enum is
        // covered without changes here.
        for (MMBoatType type : MMBoatType.values()) {
            // Register normal boat model definition
            event.registerLayerDefinition(MMModelLayers.getLayerLocation(type, false), BoatModel::createBodyModel);
            // Register chest boat model definition
            event.registerLayerDefinition(MMModelLayers.getLayerLocation(type, true), ChestBoatModel::createBodyModel);
        }
        System.out.println("ClientModEvents: All custom boat model layer definitions registered.");
    }

    // Register the dye bath fluids' client extensions: their textures, tint and fog colour
    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        for (DeferredHolder<FluidType, ? extends FluidType> entry : MMFluidTypes.FLUID_TYPES.getEntries()) {
            // This cast requires every FLUID_TYPES entry to be an MMBaseFluidType. Any other
            // FluidType there throws ClassCastException during client startup.
            MMBaseFluidType fluidType = (MMBaseFluidType) entry.get();
            event.registerFluidType(fluidType.getClientFluidTypeExtensions(), fluidType);
        }
    }

    // Register Block Colors for tintindex
    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Register for the DYE_BATH_CAULDRON
        // The tintindex 0 is typically what is defined in the block model json for the "tintedwater" part
        event.register(
                (blockState, level, blockPos, tintIndex) -> {
                    // States without COLOR, and any tint index other than 0, fall through to -1.
                    if (tintIndex == 0 && blockState.hasProperty(DyeBathCauldronBlock.COLOR)) {
                        // Get the original tint color from the enum
                        int originalARGB = blockState.getValue(DyeBathCauldronBlock.COLOR).getTintColor();

                        // Check the BlockEntity for the isStained state.
                        // The `level` and `blockPos` arguments are crucial for this.
                        if (level != null && blockPos != null) {
                            // The block entity can be missing or of another type; the instanceof
                            // check treats both as not stained.
                            BlockEntity blockEntity = level.getBlockEntity(blockPos);
                            if (blockEntity instanceof DyeBathCauldronBlockEntity dyeBathCauldronEntity) {
                                if (dyeBathCauldronEntity.isStained()) { // Check the isStained boolean
                                    // If stained, darken the color to half brightness.
                                    return darkenARGB(originalARGB, 0.5F);
                                }
                            }
                        }
                        // If not a DyeBathCauldronBlockEntity, or not stained, return the normal original color.
                        return originalARGB;
                    }
                    // For other tint indices (or if no tinting is needed), return -1 (white/no change)
                    return -1;
                },
                MMCoreRegistrations.DYE_BATH_CAULDRON.get()
        );
    }

    /**
     * Helper method to darken an ARGB color by multiplying its RGB components by a factor.
     * @param argb The original ARGB integer color.
     * @param factor The multiplier for the RGB components (e.g., 0.5 for half brightness).
     * @return The new ARGB integer color.
     */
    public static int darkenARGB(int argb, float factor) {
        // Worked example: 0xFF80C040 with factor 0.5 gives r 128→64, g 192→96, b 64→32, so the
        // result is 0xFF406020. Alpha is kept.
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;

        // The int cast truncates toward zero, so 255 * 0.5 = 127.5 becomes 127.
        r = (int) (r * factor);
        g = (int) (g * factor);
        b = (int) (b * factor);

        // The clamp only matters for factors above 1 or below 0. For example, 200 * 2 = 400 is
        // clamped to 255.
        r = Math.max(0, Math.min(255, r));
        g = Math.max(0, Math.min(255, g));
        b = Math.max(0, Math.min(255, b));

        // An alpha of 0x80 or more sets the sign bit, so opaque colours come out as negative ints,
        // which is the normal ARGB form.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // Client-side setup: Register particle factories
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // Manually register each specific particle here

        // Dye Bath Splash
        event.registerSpriteSet(MMParticleTypes.DYE_BATH_SPLASH.get(), DyeBathSplashProvider::new);

        // Dye Bath Surface Splash
        event.registerSpriteSet(MMParticleTypes.DYE_BATH_SURFACE_SPLASH.get(), DyeBathSurfaceSplashParticle.Provider::new);

        // Dye Bath Dripstone Drip
        event.registerSpriteSet(MMParticleTypes.DYE_BATH_DRIPSTONE_DRIP.get(), DyeBathDripstoneParticleProvider::new);

        // Dye Bath Dripping Water
        event.registerSpriteSet(MMParticleTypes.DYE_BATH_DRIPPING_WATER.get(), DyeBathDrippingWaterProvider::new);

        // Dye Bath Bubble Quick
        // Iterate over the map to register each quick bubble particle type
        for (DeferredHolder<ParticleType<?>, SimpleParticleType> entry : MMParticleTypes.BY_DYE_COLOR_QUICK_BUBBLE.values()) {
            // Each dye colour has its own particle type, so every map entry needs its own
            // sprite-set registration.
            event.registerSpriteSet(entry.get(), DyeBathQuickBubbleProvider::new);
        }

        // Dye Bath Bubble Regular
        // Iterate over the map to register each regular bubble particle type
        for (DeferredHolder<ParticleType<?>, SimpleParticleType> entry : MMParticleTypes.BY_DYE_COLOR_REGULAR_BUBBLE.values()) {
            // The same per-colour rule applies to the regular bubbles.
            event.registerSpriteSet(entry.get(), DyeBathRegularBubbleProvider::new);
        }

    }
}
