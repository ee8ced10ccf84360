// Stand-in for Minecraft's ParticleEngine: keeps a provider and a sprite set per particle type, fills the sprite sets from the
// particle descriptions, and keeps every particle its providers create.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private final Map<ParticleType<?>, SpriteSet> spriteSets = new HashMap<>();
    private ClientLevel level;

    public void setLevel(ClientLevel level) { this.level = level; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        SpriteSet sprites = new SpriteSet();
        spriteSets.put(type, sprites);
        providers.put(type, registration.create(sprites));
    }

    /** The client's resource load: each sprite set gets the textures that particles/<id>.json names; without one it stays empty. */
    public void reload(ResourceManager resources) {
        spriteSets.forEach((type, sprites) -> {
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            Resource description = resources.getResource(id.withPath("particles/" + id.getPath() + ".json")).orElse(null);
            if (description == null) return;
            sprites.sprites.clear();
            try (Reader in = description.openAsReader()) {
                for (JsonElement texture : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures"))
                    sprites.sprites.add(ResourceLocation.parse(texture.getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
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

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
