// Stand-in for Minecraft's RegistryDataLoader (a helper of the stand-in's own name): the datapack registries the stand-in
// knows with their element codecs, how their JSON refers to holders, holder sets and block states, and load(), which reads
// the entries from data/<ns>/<registry dir>/*.json on the class path into registries the levels' lookups see.
package net.minecraft.world.level.levelgen;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class DatapackRegistries {
    private DatapackRegistries() {}

    /** Registry key location -> element codec, in loading order. */
    public static final Map<ResourceLocation, Codec<?>> ELEMENT_CODECS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, ResourceKey<? extends Registry<?>>> KEYS = new LinkedHashMap<>();

    static {
        add(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC);
        add(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC);
        add(Registries.BIOME, Biome.DIRECT_CODEC);
        add(Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC);
        add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC);
    }

    private static <T> void add(ResourceKey<? extends Registry<T>> key, Codec<? extends T> codec) {
        ELEMENT_CODECS.put(key.location(), codec);
        KEYS.put(key.location(), key);
    }

    /** Reads every known datapack registry's entries from the JSON on the class path (call after registration). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void load() {
        for (ResourceLocation id : ELEMENT_CODECS.keySet()) registry((ResourceKey) KEYS.get(id));
        for (Map.Entry<ResourceLocation, Codec<?>> e : ELEMENT_CODECS.entrySet()) {
            ResourceKey<? extends Registry<?>> key = KEYS.get(e.getKey());
            Registry registry = registry((ResourceKey) key);
            String dir = PackOutput.registryDir(key);
            ResourceManager.SERVER.listResources(dir, f -> f.getPath().endsWith(".json")).forEach((file, resource) -> {
                ResourceLocation id = file.withPath(file.getPath().substring(dir.length() + 1, file.getPath().length() - 5));
                // An id that is already registered keeps its entry and its file is skipped, while
                // the game's loader builds each datapack registry fresh from the packs.
                if (!registry.containsKey(id)) Registry.register(registry, id, e.getValue().decode(read(resource)));
            });
        }
    }

    private static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = BuiltInRegistries.get(key);
        return registry != null ? registry : BuiltInRegistries.create(key, null);
    }

    private static JsonElement read(Resource resource) {
        try (Reader reader = resource.openAsReader()) {
            return JsonParser.parseReader(reader);
        } catch (Exception e) {
            throw new IllegalStateException("Reading " + resource, e);
        }
    }

    /** A registered holder by its id, a direct one inline. */
    public static <T> JsonElement holder(Holder<T> holder, Codec<T> direct) {
        return holder.unwrapKey().<JsonElement>map(k -> new JsonPrimitive(k.location().toString())).orElseGet(() -> direct.encode(holder.value()));
    }

    public static <T> Holder<T> holder(JsonElement json, ResourceKey<? extends Registry<T>> registry, Codec<T> direct) {
        return json.isJsonPrimitive() ? registry(registry).getOrCreateHolder(ResourceLocation.parse(json.getAsString())) : Holder.direct(direct.decode(json));
    }

    /** A tag as "#id"; a direct set as its ids, a single one bare. */
    public static <T> JsonElement holderSet(HolderSet<T> set) {
        if (set instanceof HolderSet.Named<T> named) return new JsonPrimitive("#" + named.key().location());
        JsonArray ids = new JsonArray();
        for (Holder<T> h : set)
            ids.add(h.unwrapKey().orElseThrow(() -> new IllegalStateException("Direct holder in a registry holder set")).location().toString());
        return ids.size() == 1 ? ids.get(0) : ids;
    }

    public static <T> HolderSet<T> holderSet(JsonElement json, ResourceKey<? extends Registry<T>> registry) {
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#"))
            return new HolderSet.Named<>(TagKey.create(registry, ResourceLocation.parse(json.getAsString().substring(1))));
        List<Holder<T>> holders = new ArrayList<>();
        for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray() : List.of(json))
            holders.add(registry(registry).getOrCreateHolder(ResourceLocation.parse(id.getAsString())));
        return HolderSet.direct(holders);
    }

    /** {"Name": block id, "Properties": {name: value}} as the game writes a block state. */
    public static JsonObject blockState(BlockState state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        JsonObject properties = new JsonObject();
        for (Property<?> property : state.getBlock().getStateDefinition().getProperties())
            properties.addProperty(property.getName(), valueName(state.getValue(property)));
        if (properties.size() > 0) json.add("Properties", properties);
        return json;
    }

    /** The block's state with the given property values (the default state's for the rest). */
    public static BlockState blockState(JsonObject json) {
        ResourceLocation id = ResourceLocation.parse(json.get("Name").getAsString());
        Block block = BuiltInRegistries.BLOCK.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown block " + id));
        JsonObject wanted = json.has("Properties") ? json.getAsJsonObject("Properties") : new JsonObject();
        BlockState def = block.defaultBlockState();
        return block.getStateDefinition().getPossibleStates().stream().filter(s -> {
            for (Property<?> p : block.getStateDefinition().getProperties()) {
                String value = wanted.has(p.getName()) ? wanted.get(p.getName()).getAsString() : valueName(def.getValue(p));
                if (!valueName(s.getValue(p)).equals(value)) return false;
            }
            return true;
        }).findFirst().orElseThrow(() -> new IllegalArgumentException("No state of " + id + " matches " + wanted));
    }

    public static String valueName(Object value) {
        return value instanceof StringRepresentable s ? s.getSerializedName() : value.toString().toLowerCase(Locale.ROOT);
    }

    public static JsonObject typed(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        return json;
    }

    /** The object's "type", checked against the expected one. */
    public static JsonObject expect(JsonElement json, String type) {
        JsonObject obj = json.getAsJsonObject();
        String actual = obj.get("type").getAsString();
        if (!ResourceLocation.parse(actual).equals(ResourceLocation.parse(type)))
            throw new UnsupportedOperationException("The stand-in reads only " + type + ", not " + actual);
        return obj;
    }
}
