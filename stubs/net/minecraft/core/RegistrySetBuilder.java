// Stand-in for Minecraft's RegistrySetBuilder: datapack registries filled by their bootstrap functions, in order, on top
// of the built-in registries. A bootstrap may look up entries of a registry built later; those bind when registered.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() { return entries.stream().<ResourceKey<? extends Registry<?>>>map(Entry::key).toList(); }

    /** The built registries over the base lookup: base registries, replaced by the builder's own where it has one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        // Minecraft's build takes a RegistryAccess; this one takes any Provider and answers every
        // registry the builder lacks from it, so a registry missing from both fails only when
        // lookupOrThrow asks for it.
        Map<ResourceLocation, Registry<?>> built = new LinkedHashMap<>();
        for (Entry<?> entry : entries) built.put(entry.key().location(), new Registry<>((ResourceKey) entry.key(), null));
        HolderLookup.Provider lookup = new HolderLookup.Provider() {
            public <S> Optional<HolderLookup.RegistryLookup<S>> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                Registry<S> registry = (Registry<S>) built.get(key.location());
                return registry != null ? Optional.of(HolderLookup.RegistryLookup.of(registry)) : base.lookup(key);
            }
        };
        List<Holder.Reference<?>> refs = new ArrayList<>();
        for (Entry<?> entry : entries) entry.run((Registry) built.get(entry.key().location()), built, lookup, refs);
        for (Holder.Reference<?> ref : refs) if (!ref.isBound()) throw new IllegalStateException("Unbound values in registry: " + ref.key());
        return lookup;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        void run(Registry<T> registry, Map<ResourceLocation, Registry<?>> built, HolderLookup.Provider lookup, List<Holder.Reference<?>> refs) {
            bootstrap.run(new BootstrapContext<>() {
                public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                    if (registry.containsKey(key.location())) throw new IllegalStateException("Duplicate registration for " + key);
                    Registry.register(registry, key.location(), value);
                    return registry.getOrCreateHolder(key.location());
                }

                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                    Registry<S> own = (Registry<S>) built.get(key.location());
                    if (own == null) return lookup.lookupOrThrow(key);
                    return k -> {
                        Holder.Reference<S> ref = own.getOrCreateHolder(k.location());
                        refs.add(ref);
                        return Optional.of(ref);
                    };
                }
            });
        }
    }
}
