// Stand-in for Minecraft's HolderSet: a list of holders, given directly or as the contents of a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();

    @Override default Iterator<Holder<T>> iterator() { return stream().iterator(); }

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    static <T> Direct<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override public Stream<Holder<T>> stream() { return contents.stream(); }
    }

    // The tag's bound contents, as holders of the built-in registry it names (empty for other registries)
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
        @Override public Stream<Holder<T>> stream() {
            Registry<T> registry = BuiltInRegistries.get(key.registry());
            return registry == null ? Stream.empty() : key.values().stream().map(registry::wrapAsHolder);
        }
    }
}
