// Stand-in for NeoForge's VariantBlockStateBuilder: models per partial block state ("variants"); the block's
// states must all be covered.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final Map<PartialBlockstate, List<ConfiguredModel>> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    public PartialBlockstate partialState() { return new PartialBlockstate(this); }

    public VariantBlockStateBuilder setModels(PartialBlockstate state, ConfiguredModel... m) {
        if (models.containsKey(state)) throw new IllegalArgumentException("Cannot set models for partial state " + state + " as they are already set");
        models.put(state, new ArrayList<>(Arrays.asList(m)));
        return this;
    }

    public VariantBlockStateBuilder addModels(PartialBlockstate state, ConfiguredModel... m) {
        models.computeIfAbsent(state, s -> new ArrayList<>()).addAll(Arrays.asList(m));
        return this;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) { return forAllStatesExcept(mapper); }

    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        List<Property<?>> skip = Arrays.asList(ignored);
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            PartialBlockstate partial = partialState();
            for (Property<?> property : owner.getStateDefinition().getProperties())
                if (!skip.contains(property)) partial.copyFrom(property, state);
            if (!models.containsKey(partial)) setModels(partial, mapper.apply(state));
        }
        return this;
    }

    @Override
    public JsonObject toJson() {
        List<BlockState> missing = owner.getStateDefinition().getPossibleStates().stream()
                .filter(state -> models.keySet().stream().noneMatch(p -> p.test(state))).toList();
        if (!missing.isEmpty()) throw new IllegalStateException("Blockstate for block " + owner + " does not cover all states. Missing: " + missing);
        JsonObject variants = new JsonObject();
        models.forEach((state, list) -> {
            if (list.size() == 1) variants.add(state.toString(), list.get(0).toJSON(false));
            else {
                JsonArray array = new JsonArray();
                list.forEach(m -> array.add(m.toJSON(true)));
                variants.add(state.toString(), array);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    static String valueName(Object value) {
        return value instanceof StringRepresentable s ? s.getSerializedName() : value.toString().toLowerCase(Locale.ROOT);
    }

    public static class PartialBlockstate {
        private final VariantBlockStateBuilder builder;
        private final Map<Property<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(Property::getName));

        PartialBlockstate(VariantBlockStateBuilder builder) { this.builder = builder; }

        public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
            // This stub does not check that the value is one the property allows, unlike NeoForge,
            // which rejects such a value.
            if (values.put(property, value) != null) throw new IllegalArgumentException("Property " + property.getName() + " has already been set");
            return this;
        }

        private <T extends Comparable<T>> void copyFrom(Property<T> property, BlockState state) { with(property, state.getValue(property)); }

        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean test(BlockState state) {
            return values.entrySet().stream().allMatch(e -> Objects.equals(state.getValue((Property) e.getKey()), e.getValue()));
        }

        public VariantBlockStateBuilder setModels(ConfiguredModel... models) { return builder.setModels(this, models); }

        public VariantBlockStateBuilder addModels(ConfiguredModel... models) { return builder.addModels(this, models); }

        public PartialBlockstate partialState() { return builder.partialState(); }

        @Override public boolean equals(Object o) { return o instanceof PartialBlockstate p && p.values.equals(values); }

        @Override public int hashCode() { return values.hashCode(); }

        @Override public String toString() {
            return values.entrySet().stream().map(e -> e.getKey().getName() + "=" + valueName(e.getValue())).collect(Collectors.joining(","));
        }
    }
}
