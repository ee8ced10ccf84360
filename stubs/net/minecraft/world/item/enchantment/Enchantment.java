// Stand-in for Minecraft's Enchantment: its definition (items, weight, levels, costs, slots), description and effects;
// written as the game's enchantment JSON, and runs its location-changed effects for a wearer.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.levelgen.DatapackRegistries;

public final class Enchantment {
    public static final Codec<Enchantment> DIRECT_CODEC = Codec.of(Enchantment::toJson, Enchantment::fromJson);

    private final String descriptionKey;
    private final EnchantmentDefinition definition;
    private final Map<EnchantmentEffectComponents.Type<?>, List<?>> effects;

    private Enchantment(String descriptionKey, EnchantmentDefinition definition, Map<EnchantmentEffectComponents.Type<?>, List<?>> effects) {
        this.descriptionKey = descriptionKey;
        this.definition = definition;
        this.effects = effects;
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> getEffects(EnchantmentEffectComponents.Type<E> type) { return (List<E>) effects.getOrDefault(type, List.of()); }

    /** Runs the location-changed effects, as the game does when the wearer of this enchantment moves to another block. */
    public void runLocationChangedEffects(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, LivingEntity entity) {
        // Every effect runs on each call with true as its last argument, with no slot check, no
        // requirements and no deactivation, unlike Minecraft, which checks the slot and
        // conditions, passes true only when an effect first becomes active and deactivates effects
        // that stop applying.
        for (EnchantmentEntityEffect effect : getEffects(EnchantmentEffectComponents.LOCATION_CHANGED))
            effect.onChangedBlock(level, enchantmentLevel, item, entity, entity.position(), true);
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) { return new Cost(base, perLevelAboveFirst); }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost,
                                                   int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Builder enchantment(EnchantmentDefinition definition) { return new Builder(definition); }

    private static Enchantment fromJson(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        List<EquipmentSlotGroup> slots = new ArrayList<>();
        o.getAsJsonArray("slots").forEach(s -> slots.add(EquipmentSlotGroup.valueOf(s.getAsString().toUpperCase(Locale.ROOT))));
        // Keys such as "exclusive_set" and "primary_items", which Minecraft reads, are ignored
        // here.
        EnchantmentDefinition definition = new EnchantmentDefinition(DatapackRegistries.holderSet(o.get("supported_items"), Registries.ITEM),
                o.get("weight").getAsInt(), o.get("max_level").getAsInt(), Cost.fromJson(o.getAsJsonObject("min_cost")),
                Cost.fromJson(o.getAsJsonObject("max_cost")), o.get("anvil_cost").getAsInt(), List.copyOf(slots));
        Map<EnchantmentEffectComponents.Type<?>, List<?>> effects = new LinkedHashMap<>();
        if (o.has("effects")) o.getAsJsonObject("effects").entrySet().forEach(e -> {
            if (!ResourceLocation.parse(e.getKey()).equals(EnchantmentEffectComponents.LOCATION_CHANGED.id()))
                throw new UnsupportedOperationException("The stand-in reads only location_changed effects, not " + e.getKey());
            List<EnchantmentEntityEffect> list = new ArrayList<>();
            // Only each entry's "effect" is read; any "requirements" beside it are dropped.
            e.getValue().getAsJsonArray().forEach(c -> list.add(EnchantmentEntityEffect.CODEC.decode(c.getAsJsonObject().get("effect"))));
            effects.put(EnchantmentEffectComponents.LOCATION_CHANGED, List.copyOf(list));
        });
        return new Enchantment(o.getAsJsonObject("description").get("translate").getAsString(), definition, effects);
    }

    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("anvil_cost", definition.anvilCost());
        JsonObject description = new JsonObject();
        description.addProperty("translate", descriptionKey);
        json.add("description", description);
        if (!effects.isEmpty()) {
            JsonObject effectsJson = new JsonObject();
            effects.forEach((type, list) -> {
                JsonArray array = new JsonArray();
                for (Object effect : list) {
                    JsonObject conditional = new JsonObject();
                    conditional.add("effect", EnchantmentEntityEffect.CODEC.encode((EnchantmentEntityEffect) effect));
                    array.add(conditional);
                }
                effectsJson.add(type.id().toString(), array);
            });
            json.add("effects", effectsJson);
        }
        json.add("max_cost", definition.maxCost().toJson());
        json.addProperty("max_level", definition.maxLevel());
        json.add("min_cost", definition.minCost().toJson());
        JsonArray slots = new JsonArray();
        definition.slots().forEach(s -> slots.add(s.name().toLowerCase(Locale.ROOT)));
        json.add("slots", slots);
        json.add("supported_items", DatapackRegistries.holderSet(definition.supportedItems()));
        json.addProperty("weight", definition.weight());
        return json;
    }

    public record Cost(int base, int perLevelAboveFirst) {
        static Cost fromJson(JsonObject json) { return new Cost(json.get("base").getAsInt(), json.get("per_level_above_first").getAsInt()); }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("base", base);
            json.addProperty("per_level_above_first", perLevelAboveFirst);
            return json;
        }
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost,
                                        int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public static class Builder {
        private final EnchantmentDefinition definition;
        private final Map<EnchantmentEffectComponents.Type<?>, List<Object>> effects = new LinkedHashMap<>();

        Builder(EnchantmentDefinition definition) { this.definition = definition; }

        public <E> Builder withEffect(EnchantmentEffectComponents.Type<E> type, E effect) {
            effects.computeIfAbsent(type, t -> new ArrayList<>()).add(effect);
            return this;
        }

        public Enchantment build(ResourceLocation id) {
            return new Enchantment("enchantment." + id.getNamespace() + "." + id.getPath().replace('/', '.'), definition, new LinkedHashMap<>(effects));
        }
    }
}
