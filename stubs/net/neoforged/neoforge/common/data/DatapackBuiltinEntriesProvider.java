// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds the datapack registries of a RegistrySetBuilder and
// writes the entries of the given mods, each through its registry's element codec, to data/<ns>/<registry dir>/<path>.json.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    /** The base registries with this provider's datapack entries added. */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return registries.thenApply(builder::build); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // This stub blocks on the registry future and writes before returning, unlike NeoForge,
        // which chains its writes onto that future and returns the result.
        HolderLookup.Provider lookup = getRegistryProvider().join();
        for (ResourceKey<? extends Registry<?>> key : builder.getEntryKeys()) write(cache, lookup, key);
        return CompletableFuture.completedFuture(null);
    }

    @SuppressWarnings("unchecked")
    private <T> void write(CachedOutput cache, HolderLookup.Provider lookup, ResourceKey<? extends Registry<?>> key) {
        Codec<T> codec = (Codec<T>) DatapackRegistries.ELEMENT_CODECS.get(key.location());
        if (codec == null) throw new IllegalStateException("No element codec for datapack registry " + key.location());
        PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(key);
        lookup.<T>lookupOrThrow((ResourceKey<? extends Registry<? extends T>>) key).listElements()
                .filter(ref -> modIds.contains(ref.key().location().getNamespace()))
                .forEach(ref -> DataProvider.saveStable(cache, codec.encode(ref.value()), paths.json(ref.key())));
    }

    @Override
    public String getName() { return "Registries"; }
}
