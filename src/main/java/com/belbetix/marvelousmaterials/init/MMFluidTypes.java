/*
 * Registers sixteen dye-bath fluid types in the NeoForge fluid-type registry and indexes them by
 * DyeColorProperties. Each type is built as an MMBaseFluidType that shares the water textures, one
 * Vector3f and a fresh property set from createDyeBathFluidProperties; the types differ in name,
 * in the int passed fourth and in their DyeColorProperties value. The static fields initialize in
 * textual order when the class loads, which queues every entry on FLUID_TYPES and then fills the
 * lookup map. register(IEventBus) attaches the deferred register so the queued entries are added
 * when the registry event fires.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.fluid.MMBaseFluidType;
import com.belbetix.marvelousmaterials.particle.DyeBathDripstoneParticleOptions;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.joml.Vector3f;

public class MMFluidTypes {

    // --- Generic Dye Bath Texture Base Names ---
    public static final ResourceLocation GENERIC_DYE_BATH_STILL_RL = ResourceLocation.parse("block/water_still"); // Use vanilla water
    /**
     * ResourceLocation.parse with no namespace prefix resolves to the minecraft namespace, so
     * these point at the vanilla textures and not at the mod's assets.
     */
    public static final ResourceLocation GENERIC_DYE_BATH_FLOWING_RL = ResourceLocation.parse("block/water_flow"); // Use vanilla water
    public static final ResourceLocation GENERIC_DYE_BATH_OVERLAY_RL = ResourceLocation.parse("block/water_overlay"); // Use vanilla water overlay

    /**
     * This must be declared above the supplier fields, because their initializers call
     * registerFluidType, which reads this field; declared below them, it would still be null at
     * that point and class loading would fail with a NullPointerException.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "marvelousmaterials");

    // --- Base Fluid Type Properties ---
    private static FluidType.Properties createDyeBathFluidProperties() {
        // Builds a new Properties object on every call, so each fluid type gets its own builder
        // instead of sharing one mutable instance. A fallDistanceModifier of 0F scales the fall
        // distance of an entity in the fluid to zero. The dripstone entry sets the particle, the
        // cauldron and the sound used when pointed dripstone drips this fluid.
        return FluidType.Properties.create()
            .lightLevel(0)
            .density(1000)
            .viscosity(2500)
            .motionScale(0.014D)
            .canSwim(true).canDrown(true).canPushEntity(true).supportsBoating(true)
            .canHydrate(true)
            .fallDistanceModifier(0F)
            .canExtinguish(true).canConvertToSource(true)
            .descriptionId("fluid.marvelousmaterials.dye_bath_fluid") // Base translation key
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
            .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH)
            .addDripstoneDripping(0.001F, new DyeBathDripstoneParticleOptions(), Blocks.CAULDRON, SoundEvents.POINTED_DRIPSTONE_DRIP_WATER);

    }

    // --- 16 Dye Bath Fluid Type Suppliers ---
     public static final DyeColorProperties WHITE_DYE_COLOR_PROPS = DyeColorProperties.WHITE;
     /**
      * These fields hold the same enum constants as DyeColorProperties itself. They sit above the
      * suppliers because Java rejects a simple-name reference to a static field declared later in
      * the same class.
      */
     public static final DyeColorProperties ORANGE_DYE_COLOR_PROPS = DyeColorProperties.ORANGE;
     public static final DyeColorProperties MAGENTA_DYE_COLOR_PROPS = DyeColorProperties.MAGENTA;
     public static final DyeColorProperties LIGHT_BLUE_DYE_COLOR_PROPS = DyeColorProperties.LIGHT_BLUE;
     public static final DyeColorProperties YELLOW_DYE_COLOR_PROPS = DyeColorProperties.YELLOW;
     public static final DyeColorProperties LIME_DYE_COLOR_PROPS = DyeColorProperties.LIME;
     public static final DyeColorProperties PINK_DYE_COLOR_PROPS = DyeColorProperties.PINK;
     public static final DyeColorProperties GRAY_DYE_COLOR_PROPS = DyeColorProperties.GRAY;
     public static final DyeColorProperties LIGHT_GRAY_DYE_COLOR_PROPS = DyeColorProperties.LIGHT_GRAY;
     public static final DyeColorProperties CYAN_DYE_COLOR_PROPS = DyeColorProperties.CYAN;
     public static final DyeColorProperties PURPLE_DYE_COLOR_PROPS = DyeColorProperties.PURPLE;
     public static final DyeColorProperties BLUE_DYE_COLOR_PROPS = DyeColorProperties.BLUE;
     public static final DyeColorProperties BROWN_DYE_COLOR_PROPS = DyeColorProperties.BROWN;
     public static final DyeColorProperties GREEN_DYE_COLOR_PROPS = DyeColorProperties.GREEN;
     public static final DyeColorProperties RED_DYE_COLOR_PROPS = DyeColorProperties.RED;
     public static final DyeColorProperties BLACK_DYE_COLOR_PROPS = DyeColorProperties.BLACK;

    /**
     * Here -1 is 0xFFFFFFFF in two's complement, the same top byte 0xFF as every other value
     * passed in this slot. The MMBaseFluidType is constructed now, while the class initializes,
     * not later when the registry asks the supplier for it.
     */
    public static final Supplier<FluidType> WHITE_DYE_BATH_FLUID_TYPE = registerFluidType("white_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, -1, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), WHITE_DYE_COLOR_PROPS)
    );

    /**
     * Each later entry repeats the white pattern. Only the name, the int argument and the
     * DyeColorProperties constant change, and every name must be unique within the mod's
     * namespace.
     */
    public static final Supplier<FluidType> ORANGE_DYE_BATH_FLUID_TYPE = registerFluidType("orange_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFF98F34, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), ORANGE_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> MAGENTA_DYE_BATH_FLUID_TYPE = registerFluidType("magenta_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFEC62CC, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), MAGENTA_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> LIGHT_BLUE_DYE_BATH_FLUID_TYPE = registerFluidType("light_blue_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF65ACEE, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), LIGHT_BLUE_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> YELLOW_DYE_BATH_FLUID_TYPE = registerFluidType("yellow_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFFEF200, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), YELLOW_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> LIME_DYE_BATH_FLUID_TYPE = registerFluidType("lime_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF81C71B, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), LIME_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> PINK_DYE_BATH_FLUID_TYPE = registerFluidType("pink_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFF79FAD, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), PINK_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> GRAY_DYE_BATH_FLUID_TYPE = registerFluidType("gray_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF474C4F, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), GRAY_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> LIGHT_GRAY_DYE_BATH_FLUID_TYPE = registerFluidType("light_gray_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFC2C2C2, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), LIGHT_GRAY_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> CYAN_DYE_BATH_FLUID_TYPE = registerFluidType("cyan_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF2A92B8, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), CYAN_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> PURPLE_DYE_BATH_FLUID_TYPE = registerFluidType("purple_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF8A3FB9, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), PURPLE_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> BLUE_DYE_BATH_FLUID_TYPE = registerFluidType("blue_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF4A4EC3, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), BLUE_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> BROWN_DYE_BATH_FLUID_TYPE = registerFluidType("brown_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF7A4F2C, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), BROWN_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> GREEN_DYE_BATH_FLUID_TYPE = registerFluidType("green_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF358310, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), GREEN_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> RED_DYE_BATH_FLUID_TYPE = registerFluidType("red_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFFEB4031, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), RED_DYE_COLOR_PROPS)
    );

    public static final Supplier<FluidType> BLACK_DYE_BATH_FLUID_TYPE = registerFluidType("black_dye_bath_fluid",
        new MMBaseFluidType(GENERIC_DYE_BATH_STILL_RL, GENERIC_DYE_BATH_FLOWING_RL, GENERIC_DYE_BATH_OVERLAY_RL, 0xFF222222, new Vector3f(0.423529412f, 0.658823529f, 0.831372549f), createDyeBathFluidProperties(), BLACK_DYE_COLOR_PROPS)
    );

    /**
     * Because this is an EnumMap, iterating it follows the declaration order of
     * DyeColorProperties, not the order of the put calls below. The map is public and mutable, so
     * any caller can replace or remove an entry.
     */
    public static final Map<DyeColorProperties, Supplier<FluidType>> DYE_BATH_FLUID_TYPES_MAP = new EnumMap<>(DyeColorProperties.class);

    static {
        // This block runs after every supplier field above has been assigned, so none of the
        // values put here is null. Each of the sixteen suppliers is put under its matching
        // constant exactly once.
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.RED, RED_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.ORANGE, ORANGE_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.YELLOW, YELLOW_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.LIME, LIME_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.GREEN, GREEN_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.CYAN, CYAN_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.LIGHT_BLUE, LIGHT_BLUE_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.BLUE, BLUE_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.PURPLE, PURPLE_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.MAGENTA, MAGENTA_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.PINK, PINK_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.WHITE, WHITE_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.LIGHT_GRAY, LIGHT_GRAY_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.GRAY, GRAY_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.BLACK, BLACK_DYE_BATH_FLUID_TYPE);
        DYE_BATH_FLUID_TYPES_MAP.put(DyeColorProperties.BROWN, BROWN_DYE_BATH_FLUID_TYPE);
        // When this runs, the entries are only queued on FLUID_TYPES; the types reach the registry
        // later, when the registry event fires after register(IEventBus) has attached the deferred
        // register.
        MarvelousMaterials.LOGGER.info("MMFluidTypes: Registered all Dye Bath Fluid Types.");
    }

    /**
     * Queues the type under the given name in the mod's namespace and returns the DeferredHolder,
     * typed as a plain Supplier. DeferredRegister throws if the same name is registered twice.
     */
    private static Supplier<FluidType> registerFluidType(String name, FluidType fluidType) {
        // The lambda captures the instance that was already built, so the registry receives that
        // same object every time it calls the supplier.
        return FLUID_TYPES.register(name, () -> fluidType);
    }

    /**
     * Calling this first forces the class to initialize, so all sixteen entries are queued before
     * the deferred register is attached. It should be called once, with the mod's event bus,
     * during mod construction.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }

}
