// Stand-in for NeoForge's DeferredHolder: a registry entry's key, bound to its value when the registry is filled.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceLocation registryId, ResourceLocation id) {
        return create(ResourceKey.<R>createRegistryKey(registryId), id);
    }

    private Registry<R> registry() {
        return BuiltInRegistries.get(ResourceKey.createRegistryKey(key.registry()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Registry<R> registry = registry();
        Optional<R> value = registry == null ? Optional.empty() : registry.getOptional(key.location());
        return (T) value.orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key));
    }

    @Override public R value() { return get(); }

    public boolean isBound() {
        Registry<R> registry = registry();
        return registry != null && registry.containsKey(key.location());
    }

    public ResourceLocation getId() { return key.location(); }

    public ResourceKey<R> getKey() { return key; }

    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    /**
     * Here it equals only a DeferredHolder with the same key; NeoForge's also equals any reference
     * holder with that key.
     */
    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }

    @Override public int hashCode() { return key.hashCode(); }

    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
