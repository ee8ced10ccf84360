// Stand-in for Minecraft's ParticleOptions: what a level is asked to spawn, naming its particle type.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
