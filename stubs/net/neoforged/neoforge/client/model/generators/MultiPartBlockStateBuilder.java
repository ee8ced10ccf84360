// Stand-in for NeoForge's MultiPartBlockStateBuilder: parts applied when their property conditions hold ("multipart").
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final List<PartBuilder> parts = new ArrayList<>();

    public ConfiguredModel.Builder<PartBuilder> part() {
        return new ConfiguredModel.Builder<>(models -> {
            PartBuilder part = new PartBuilder(Arrays.asList(models));
            parts.add(part);
            return part;
        }, new ArrayList<>());
    }

    @Override
    public JsonObject toJson() {
        JsonArray multipart = new JsonArray();
        for (PartBuilder part : parts) {
            JsonObject entry = new JsonObject();
            if (part.models.size() == 1) entry.add("apply", part.models.get(0).toJSON(false));
            else {
                JsonArray apply = new JsonArray();
                part.models.forEach(m -> apply.add(m.toJSON(true)));
                entry.add("apply", apply);
            }
            if (!part.conditions.isEmpty()) {
                JsonObject when = new JsonObject();
                part.conditions.forEach((p, v) -> when.addProperty(p.getName(), v.stream().map(VariantBlockStateBuilder::valueName).collect(Collectors.joining("|"))));
                entry.add("when", when);
            }
            multipart.add(entry);
        }
        JsonObject json = new JsonObject();
        json.add("multipart", multipart);
        return json;
    }

    public class PartBuilder {
        private final List<ConfiguredModel> models;
        private final Map<Property<?>, List<Object>> conditions = new LinkedHashMap<>();

        PartBuilder(List<ConfiguredModel> models) { this.models = models; }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> property, T... values) {
            // An empty value list is accepted in this stub and written as an empty condition
            // string, unlike NeoForge, which rejects an empty list.
            if (conditions.put(property, Arrays.asList((Object[]) values)) != null)
                throw new IllegalArgumentException("Cannot set condition for property " + property.getName() + " more than once");
            return this;
        }

        public MultiPartBlockStateBuilder end() { return MultiPartBlockStateBuilder.this; }
    }
}
