// Stand-in for Minecraft's Advancement: parent, criteria, requirements and rewards, written as the game's JSON.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds no display info, telemetry flag or name, which the game's Advancement also carries.
 */
public record Advancement(Optional<ResourceLocation> parent, AdvancementRewards rewards, Map<String, Criterion<?>> criteria,
                          AdvancementRequirements requirements) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, c) -> criteriaJson.add(name, c.toJson()));
        json.add("criteria", criteriaJson);
        json.add("requirements", requirements.toJson());
        if (!rewards.recipes().isEmpty()) json.add("rewards", rewards.toJson());
        return json;
    }

    public static class Builder {
        private ResourceLocation parent;
        private AdvancementRewards rewards = new AdvancementRewards(java.util.List.of());
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;

        public static Builder recipeAdvancement() { return new Builder(); }

        public Builder parent(ResourceLocation parent) { this.parent = parent; return this; }

        public Builder rewards(AdvancementRewards.Builder rewards) { this.rewards = rewards.build(); return this; }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            if (criteria.putIfAbsent(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) { this.strategy = strategy; return this; }

        public AdvancementHolder build(ResourceLocation id) {
            return new AdvancementHolder(id, new Advancement(Optional.ofNullable(parent), rewards, new LinkedHashMap<>(criteria), strategy.create(criteria.keySet())));
        }
    }
}
