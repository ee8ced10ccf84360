// Stand-in for Minecraft's LootTable: a table's pools kept as the game's JSON, built by LootTable.Builder, read back from
// the data the data run wrote and evaluated plainly for a broken block, as far as the mod's tables go.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootTable(JsonObject json) {
    public static Builder lootTable() { return new Builder(); }

    // The table at data/<ns>/loot_table/<path>.json on the class path; none there is no table (it drops nothing)
    public static Optional<LootTable> byKey(ResourceKey<LootTable> key) {
        return ResourceManager.SERVER.getResource(key.location().withPrefix("loot_table/").withSuffix(".json")).map(resource -> {
            try (Reader reader = resource.openAsReader()) {
                return new LootTable(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    // What the table gives for the state broken with the tool: each pool whose conditions hold rolls its entry, an item
    // entry (or the first child of alternatives) whose conditions hold gives its item, and its functions run in turn.
    // The stand-in has no explosions (survives_explosion holds, explosion_decay keeps the stack), its stacks carry no
    // enchantments (every enchantment level is 0) and luck is 0 (bonus rolls add none).
    public List<ItemStack> getRandomItems(BlockState state, ItemStack tool, RandomSource random) {
        List<ItemStack> drops = new ArrayList<>();
        if (!json.has("pools")) return drops;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!holds(pool, state, tool, random)) continue;
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement entry : pool.getAsJsonArray("entries")) expand(entry.getAsJsonObject(), state, tool, random, chosen);
                if (chosen.size() > 1) throw new IllegalStateException("A weighted choice between loot entries is not read by the stand-in: " + pool);
                for (JsonObject item : chosen) drops.add(item(item, state, tool, random));
            }
        }
        return drops;
    }

    private static boolean expand(JsonObject entry, BlockState state, ItemStack tool, RandomSource random, List<JsonObject> chosen) {
        if (!holds(entry, state, tool, random)) return false;
        switch (entry.get("type").getAsString()) {
            case "minecraft:item" -> chosen.add(entry);
            case "minecraft:alternatives" -> {
                for (JsonElement child : entry.getAsJsonArray("children")) if (expand(child.getAsJsonObject(), state, tool, random, chosen)) return true;
                return false;
            }
            default -> throw new IllegalStateException("Loot entry not read by the stand-in: " + entry);
        }
        return true;
    }

    private static ItemStack item(JsonObject entry, BlockState state, ItemStack tool, RandomSource random) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(entry.get("name").getAsString())).orElseThrow());
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
            JsonObject function = f.getAsJsonObject();
            if (!holds(function, state, tool, random)) continue;
            switch (function.get("function").getAsString()) {
                // The add field is ignored and the count is always replaced, whereas Minecraft's
                // set_count adds to the stack's count when add is true.
                case "minecraft:set_count" -> stack.setCount(number(function.get("count"), random));
                case "minecraft:explosion_decay", "minecraft:copy_components" -> {} // no explosion; the stand-in's stacks keep no components
                default -> throw new IllegalStateException("Loot function not read by the stand-in: " + function);
            }
        }
        return stack;
    }

    private static boolean holds(JsonObject owner, BlockState state, ItemStack tool, RandomSource random) {
        if (owner.has("conditions")) for (JsonElement c : owner.getAsJsonArray("conditions")) if (!test(c.getAsJsonObject(), state, tool, random)) return false;
        return true;
    }

    private static boolean test(JsonObject c, BlockState state, ItemStack tool, RandomSource random) {
        return switch (c.get("condition").getAsString()) {
            case "minecraft:survives_explosion" -> true;
            case "minecraft:block_state_property" -> state.is(BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(c.get("block").getAsString())).orElseThrow())
                    && (!c.has("properties") || c.getAsJsonObject("properties").entrySet().stream().allMatch(e -> {
                        // Each property value is compared as one exact name. Minecraft's state
                        // properties predicate also accepts min and max ranges, and an object
                        // value throws here instead.
                        Property<?> property = state.getBlock().getStateDefinition().getProperty(e.getKey());
                        return property != null && property.getValue(e.getValue().getAsString()).map(v -> v.equals(state.getValues().get(property))).orElse(false);
                    }));
            case "minecraft:match_tool" -> matchTool(c.getAsJsonObject("predicate"), tool);
            case "minecraft:inverted" -> !test(c.getAsJsonObject("term"), state, tool, random);
            case "minecraft:any_of" -> {
                for (JsonElement term : c.getAsJsonArray("terms")) if (test(term.getAsJsonObject(), state, tool, random)) yield true;
                yield false;
            }
            case "minecraft:table_bonus" -> random.nextFloat() < c.getAsJsonArray("chances").get(0).getAsFloat();
            default -> throw new IllegalStateException("Loot condition not read by the stand-in: " + c);
        };
    }

    private static boolean matchTool(JsonObject predicate, ItemStack tool) {
        for (Map.Entry<String, JsonElement> e : predicate.entrySet()) {
            boolean matches = switch (e.getKey()) {
                // Only a single item id string is read here. Minecraft's item predicate also
                // accepts a list of items or an item tag, and a tag string or a list throws here.
                case "items" -> BuiltInRegistries.ITEM.getKey(tool.getItem()).equals(ResourceLocation.parse(e.getValue().getAsString()));
                // an enchantments predicate names enchantments the tool must have, and the stand-in's stacks have none
                case "predicates" -> {
                    if (!e.getValue().getAsJsonObject().keySet().equals(Set.of("minecraft:enchantments")))
                        throw new IllegalStateException("Item predicate not read by the stand-in: " + predicate);
                    yield false;
                }
                default -> throw new IllegalStateException("Item predicate not read by the stand-in: " + predicate);
            };
            if (!matches) return false;
        }
        return true;
    }

    // A constant (a plain number) or a uniform whole number between min and max
    private static int number(JsonElement n, RandomSource random) {
        if (n.isJsonPrimitive()) return Math.round(n.getAsFloat());
        JsonObject o = n.getAsJsonObject();
        if (!o.get("type").getAsString().equals("minecraft:uniform")) throw new IllegalStateException("Loot number not read by the stand-in: " + n);
        int min = Math.round(o.get("min").getAsFloat()), max = Math.round(o.get("max").getAsFloat());
        return min + random.nextInt(max - min + 1);
    }

    public static class Builder {
        private final JsonArray pools = new JsonArray();
        private LootContextParamSet paramSet;
        private ResourceLocation randomSequence;

        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }

        public Builder setParamSet(LootContextParamSet paramSet) { this.paramSet = paramSet; return this; }

        public Builder setRandomSequence(ResourceLocation randomSequence) { this.randomSequence = randomSequence; return this; }

        public LootTable build() {
            JsonObject json = new JsonObject();
            if (paramSet != null) json.addProperty("type", paramSet.id().toString());
            if (!pools.isEmpty()) json.add("pools", pools.deepCopy());
            if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
            return new LootTable(json);
        }
    }
}
