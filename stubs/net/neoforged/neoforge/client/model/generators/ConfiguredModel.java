// Stand-in for NeoForge's ConfiguredModel: a model with its x/y rotation, uvlock and weight, as a blockstate entry.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX, rotationY, weight;
    public final boolean uvLock;

    /**
     * A null model is accepted here, while NeoForge's constructor rejects it.
     */
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
        if (rotationX % 90 != 0 || rotationY % 90 != 0) throw new IllegalArgumentException("Rotation must be a multiple of 90: " + rotationX + ", " + rotationY);
        if (weight <= 0) throw new IllegalArgumentException("Model weight must be greater than 0");
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
        this.weight = weight;
    }

    public ConfiguredModel(ModelFile model) { this(model, 0, 0, false, 1); }

    public JsonObject toJSON(boolean includeWeight) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock && (rotationX != 0 || rotationY != 0)) json.addProperty("uvlock", true);
        if (includeWeight && weight != 1) json.addProperty("weight", weight);
        return json;
    }

    public static Builder<?> builder() { return new Builder<>(null, new ArrayList<>()); }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private final List<ConfiguredModel> previous;
        private ModelFile model;
        private int rotationX, rotationY, weight = 1;
        private boolean uvLock;

        Builder(Function<ConfiguredModel[], T> callback, List<ConfiguredModel> previous) {
            this.callback = callback;
            this.previous = previous;
        }

        public Builder<T> modelFile(ModelFile model) { this.model = model; return this; }
        public Builder<T> rotationX(int value) { rotationX = value; return this; }
        public Builder<T> rotationY(int value) { rotationY = value; return this; }
        public Builder<T> uvLock(boolean value) { uvLock = value; return this; }
        public Builder<T> weight(int value) { weight = value; return this; }

        public ConfiguredModel buildLast() {
            if (model == null) throw new IllegalStateException("No model file set");
            return new ConfiguredModel(model, rotationX, rotationY, uvLock, weight);
        }

        public ConfiguredModel[] build() {
            List<ConfiguredModel> all = new ArrayList<>(previous);
            all.add(buildLast());
            return all.toArray(ConfiguredModel[]::new);
        }

        /** Ends a multipart part's models and goes on to its conditions. */
        public T addModel() { return callback.apply(build()); }
    }
}
