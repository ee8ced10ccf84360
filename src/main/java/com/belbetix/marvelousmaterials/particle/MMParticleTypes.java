/*
 * Registers the mod's particle types in one deferred register under the "marvelousmaterials"
 * namespace: three dye-bath particles that carry a color through ColorParticleOption, a dripstone
 * drip with its own options type, and 32 plain bubble types, one quick and one regular for each of
 * the 16 dye colors. Each bubble registration also stores its holder in one of two EnumMaps keyed
 * by DyeColor, and the two lookup methods read those maps. Static fields run top to bottom, so the
 * maps are filled as soon as the class loads. The particles themselves exist only after
 * register(eventBus) has attached the register and the registry event has fired.
 */
package com.belbetix.marvelousmaterials.particle;

import com.mojang.serialization.MapCodec;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMParticleTypes {
    /**
     * Holds the queued entries. Nothing is created here; the suppliers passed to each register
     * call run only when the registry event fires on the bus given to register(eventBus).
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "marvelousmaterials");
    
    //dye_bath_splash
    public static final Supplier<ParticleType<ColorParticleOption>> DYE_BATH_SPLASH =
            PARTICLE_TYPES.register("dye_bath_splash", () -> new ParticleType<ColorParticleOption>(false) {
                // Passing this to the ColorParticleOption codec ties each decoded option to this
                // particle type, so the color travels with the particle in saved and command data.
                @Override
                public MapCodec<ColorParticleOption> codec() {
                    return ColorParticleOption.codec(this);
                }

                @Override
                public StreamCodec<? super RegistryFriendlyByteBuf, ColorParticleOption> streamCodec() {
                    // Network counterpart of the codec above; it carries the color when the server
                    // sends the particle to clients.
                    return ColorParticleOption.streamCodec(this);
                }
            });

    //dye_bath_surface_splash
    public static final Supplier<ParticleType<ColorParticleOption>> DYE_BATH_SURFACE_SPLASH =
            PARTICLE_TYPES.register("dye_bath_surface_splash", () -> new ParticleType<ColorParticleOption>(false) {
                @Override
                public MapCodec<ColorParticleOption> codec() {
                    return ColorParticleOption.codec(this);
                }

                @Override
                public StreamCodec<? super RegistryFriendlyByteBuf, ColorParticleOption> streamCodec() {
                    return ColorParticleOption.streamCodec(this);
                }
            });

    //dye_bath_dripping_water
    public static final Supplier<ParticleType<ColorParticleOption>> DYE_BATH_DRIPPING_WATER =
            PARTICLE_TYPES.register("dye_bath_dripping_water", () -> new ParticleType<ColorParticleOption>(false) {
                @Override
                public MapCodec<ColorParticleOption> codec() {
                    return ColorParticleOption.codec(this);
                }

                @Override
                public StreamCodec<? super RegistryFriendlyByteBuf, ColorParticleOption> streamCodec() {
                    return ColorParticleOption.streamCodec(this);
                }
            });

    //DYE_BATH_DRIPSTONE_DRIP
    public static final Supplier<ParticleType<DyeBathDripstoneParticleOptions>> DYE_BATH_DRIPSTONE_DRIP =
            PARTICLE_TYPES.register("dye_bath_dripstone_drip", () -> new ParticleType<DyeBathDripstoneParticleOptions>(false) {
                @Override
                public MapCodec<DyeBathDripstoneParticleOptions> codec() {
                    // MapCodec.unit writes no fields and builds a fresh options object with the
                    // no-argument constructor on every decode.
                    return MapCodec.unit(DyeBathDripstoneParticleOptions::new);
                }

                @Override
                public StreamCodec<? super RegistryFriendlyByteBuf, DyeBathDripstoneParticleOptions> streamCodec() {
                    // The network format is the one defined by the options class's own
                    // STREAM_CODEC, not here.
                    return DyeBathDripstoneParticleOptions.STREAM_CODEC;
                }
            });

    // Colored bubble particles for the dye bath: all 16 DyeColor values
    // per type, in a quick and a regular variant.
    public static final Map<DyeColor, DeferredHolder<ParticleType<?>, SimpleParticleType>> BY_DYE_COLOR_QUICK_BUBBLE = new EnumMap<>(DyeColor.class);
    /**
     * Both maps must be declared before the bubble fields below. Static initializers run in
     * textual order, so registerBubbleParticle would find a null map if these lines came later.
     */
    public static final Map<DyeColor, DeferredHolder<ParticleType<?>, SimpleParticleType>> BY_DYE_COLOR_REGULAR_BUBBLE = new EnumMap<>(DyeColor.class);
    /**
     * Queues one bubble type and records its holder in the quick or the regular map, depending on
     * the flag. The true passed to SimpleParticleType is the override-limiter flag, while the
     * dye-bath types above pass false. Calling it twice for the same color replaces that color's
     * map entry with the newer holder.
     */
    private static DeferredHolder<ParticleType<?>, SimpleParticleType> registerBubbleParticle(String colorName, DyeColor color, boolean quickBubble) {
        // Example: ("light_blue", LIGHT_BLUE, true) gives the registry name
        // "dye_bath_quick_bubble_light_blue".
        String name = (quickBubble ? "dye_bath_quick_bubble_" : "dye_bath_regular_bubble_") + colorName;
        var holder = PARTICLE_TYPES.register(name, () -> new SimpleParticleType(true));
        // The map stores the holder rather than the particle, because the particle object does not
        // exist until registration has run.
        if (quickBubble) BY_DYE_COLOR_QUICK_BUBBLE.put(color, holder);
        else BY_DYE_COLOR_REGULAR_BUBBLE.put(color, holder);
        return holder;
    }
    /**
     * Each of these sixteen calls fills one quick-bubble map entry as a side effect, in DyeColor
     * declaration order.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_WHITE = registerBubbleParticle("white", DyeColor.WHITE, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_ORANGE = registerBubbleParticle("orange", DyeColor.ORANGE, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_MAGENTA = registerBubbleParticle("magenta", DyeColor.MAGENTA, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_LIGHT_BLUE = registerBubbleParticle("light_blue", DyeColor.LIGHT_BLUE, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_YELLOW = registerBubbleParticle("yellow", DyeColor.YELLOW, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_LIME = registerBubbleParticle("lime", DyeColor.LIME, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_PINK = registerBubbleParticle("pink", DyeColor.PINK, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_GRAY = registerBubbleParticle("gray", DyeColor.GRAY, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_LIGHT_GRAY = registerBubbleParticle("light_gray", DyeColor.LIGHT_GRAY, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_CYAN = registerBubbleParticle("cyan", DyeColor.CYAN, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_PURPLE = registerBubbleParticle("purple", DyeColor.PURPLE, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_BLUE = registerBubbleParticle("blue", DyeColor.BLUE, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_BROWN = registerBubbleParticle("brown", DyeColor.BROWN, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_GREEN = registerBubbleParticle("green", DyeColor.GREEN, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_RED = registerBubbleParticle("red", DyeColor.RED, true);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_QUICK_BUBBLE_BLACK = registerBubbleParticle("black", DyeColor.BLACK, true);

    /**
     * Same sixteen colors again with quickBubble false, filling the regular-bubble map.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_WHITE = registerBubbleParticle("white", DyeColor.WHITE, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_ORANGE = registerBubbleParticle("orange", DyeColor.ORANGE, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_MAGENTA = registerBubbleParticle("magenta", DyeColor.MAGENTA, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_LIGHT_BLUE = registerBubbleParticle("light_blue", DyeColor.LIGHT_BLUE, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_YELLOW = registerBubbleParticle("yellow", DyeColor.YELLOW, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_LIME = registerBubbleParticle("lime", DyeColor.LIME, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_PINK = registerBubbleParticle("pink", DyeColor.PINK, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_GRAY = registerBubbleParticle("gray", DyeColor.GRAY, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_LIGHT_GRAY = registerBubbleParticle("light_gray", DyeColor.LIGHT_GRAY, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_CYAN = registerBubbleParticle("cyan", DyeColor.CYAN, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_PURPLE = registerBubbleParticle("purple", DyeColor.PURPLE, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_BLUE = registerBubbleParticle("blue", DyeColor.BLUE, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_BROWN = registerBubbleParticle("brown", DyeColor.BROWN, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_GREEN = registerBubbleParticle("green", DyeColor.GREEN, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_RED = registerBubbleParticle("red", DyeColor.RED, false);
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DYE_BATH_REGULAR_BUBBLE_BLACK = registerBubbleParticle("black", DyeColor.BLACK, false);

    /**
     * Every DyeColor has an entry, so the white fallback is used only for a null color: EnumMap
     * returns no value for null, and getOrDefault then yields the white holder. get() resolves the
     * holder, so this call works only after registration.
     */
    public static SimpleParticleType getQuickBubbleParticle(DyeColor color) {
        return BY_DYE_COLOR_QUICK_BUBBLE.getOrDefault(color, DYE_BATH_QUICK_BUBBLE_WHITE).get();
    }

    /**
     * Mirrors getQuickBubbleParticle for the regular map, also falling back to white for a null
     * color.
     */
    public static SimpleParticleType getRegularBubbleParticle(DyeColor color) {
        return BY_DYE_COLOR_REGULAR_BUBBLE.getOrDefault(color, DYE_BATH_REGULAR_BUBBLE_WHITE).get();
    }

    /**
     * Must be called once during mod setup with the bus that fires registry events, or none of the
     * holders above will ever resolve.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
