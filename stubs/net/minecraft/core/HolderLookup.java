// Stand-in for Minecraft's HolderLookup: lists a registry's holders; a Provider finds the lookup for each registry key.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    interface RegistryLookup<T> extends HolderLookup<T> {
        // The lookup over a map-backed registry
        static <T> RegistryLookup<T> of(Registry<T> registry) {
            return new RegistryLookup<>() {
                public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return registry.getHolder(key); }
                public Stream<Holder.Reference<T>> listElements() {
                    return registry.keySet().stream().map(id -> registry.getHolder(ResourceKey.create(registry.key(), id)).orElseThrow());
                }
            };
        }
    }

    interface Provider {
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.location() + " not found"));
        }

        // The built-in registries, as the host's levels hand them out
        @SuppressWarnings({"unchecked", "rawtypes"})
        static Provider builtIn() {
            return new Provider() {
                public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                    // Minecraft's Provider has no builtIn(); this one serves only registries found
                    // by location in BuiltInRegistries.REGISTRY, wraps a fresh lookup on each call
                    // and gives empty for any other key.
                    Registry registry = BuiltInRegistries.REGISTRY.get(key.location());
                    return registry == null ? Optional.empty() : Optional.of(RegistryLookup.of(registry));
                }
            };
        }
    }
}
