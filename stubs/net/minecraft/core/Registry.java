// Stand-in for Minecraft's Registry: entries kept in insertion order by ResourceLocation.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    /**
     * A non-null defaultKey makes getKey and get fall back to it like the game's defaulted
     * registry; with null, unknown entries give null as in a plain one.
     */
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    /**
     * Reusing an id rebinds its holder without the duplicate check the game's registry makes,
     * which throws.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        Holder.Reference<V> ref = registry.getOrCreateHolder(id);
        ref.value = value;
        registry.byValue.put(value, ref);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> getOrCreateHolder(ResourceLocation id) {
        return byId.computeIfAbsent(id, i -> new Holder.Reference<>(ResourceKey.create(key, i), null));
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? defaultKey : ref.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    public ResourceLocation getDefaultKey() { return defaultKey; }

    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        if (ref != null && ref.isBound()) return ref.value();
        Holder.Reference<T> def = defaultKey == null ? null : byId.get(defaultKey);
        return def != null && def.isBound() ? def.value() : null;
    }

    public Optional<T> getOptional(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        return ref != null && ref.isBound() ? Optional.of(ref.value()) : Optional.empty();
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id) && byId.get(id).isBound(); }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.location())).filter(Holder.Reference::isBound);
    }

    public Set<ResourceLocation> keySet() { return byValue.values().stream().map(r -> r.key().location()).collect(java.util.stream.Collectors.toCollection(java.util.LinkedHashSet::new)); }

    public Stream<T> stream() { return byValue.keySet().stream(); }

    public int size() { return byValue.size(); }

    @Override public java.util.Iterator<T> iterator() { return byValue.keySet().iterator(); }
}
