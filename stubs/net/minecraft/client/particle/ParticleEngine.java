// Stand-in for Minecraft's ParticleEngine: keeps a provider per particle type and every live particle its providers create; tick() ticks them.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    public void setLevel(ClientLevel level) { this.level = level; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new SpriteSet(spritesOf(BuiltInRegistries.PARTICLE_TYPE.getKey(type)))));
    }

    /** The textures listed by the particle definition assets/<ns>/particles/<name>.json, if the mod ships one. */
    private static List<ResourceLocation> spritesOf(ResourceLocation id) {
        List<ResourceLocation> sprites = new ArrayList<>();
        Optional<Resource> definition = id == null ? Optional.empty() : ResourceManager.CLIENT.getResource(id.withPath("particles/" + id.getPath() + ".json"));
        if (definition.isEmpty()) return sprites;
        try (Reader in = definition.get().openAsReader()) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures")) sprites.add(ResourceLocation.parse(e.getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sprites;
    }

    /** Makes the particle with the provider registered for the options' type and keeps it; null when no provider is registered. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null) return null;
        Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd);
        if (particle != null) add(particle);
        return particle;
    }

    public void add(Particle particle) { particles.add(particle); }

    /** Ticks the live particles (those added meanwhile wait for the next tick) and drops the dead. */
    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
