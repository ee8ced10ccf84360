/*
 * Particle options for the dripstone drip type that carry no data. The codec is a unit codec that
 * produces a fresh instance, and the stream codec writes nothing and reads back a new instance, so
 * only the particle type identifies the effect. Color is resolved by the provider at spawn time.
 */
package com.belbetix.marvelousmaterials.particle;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class DyeBathDripstoneParticleOptions implements ParticleOptions {

    public static final Codec<DyeBathDripstoneParticleOptions> CODEC = Codec.unit(DyeBathDripstoneParticleOptions::new);

    public static final StreamCodec<RegistryFriendlyByteBuf, DyeBathDripstoneParticleOptions> STREAM_CODEC = StreamCodec.of(
            (buffer, options) -> {},
            buffer -> new DyeBathDripstoneParticleOptions()
    );

    @Override
    public ParticleType<?> getType() {
        return MMParticleTypes.DYE_BATH_DRIPSTONE_DRIP.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public String toString() {
        // Prints the registry key of the type, which is its namespaced id.
        return BuiltInRegistries.PARTICLE_TYPE.getKey(getType()).toString();
    }
}
