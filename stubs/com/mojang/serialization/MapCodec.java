// Stand-in for DataFixerUpper's MapCodec: encodes a value into the fields of a JSON object.
package com.mojang.serialization;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject into);

    public abstract A decode(JsonObject from);

    public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject into) { encoder.accept(value, into); }
            public A decode(JsonObject from) { return decoder.apply(from); }
        };
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return of((a, obj) -> { }, obj -> value.get());
    }

    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /**
     * Decoding a non-object acts as an empty object here; DataFixerUpper's map codec reports an
     * error for input that is not a map.
     */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(a -> {
            JsonObject obj = new JsonObject();
            self.encode(a, obj);
            return obj;
        }, json -> self.decode(json.isJsonObject() ? json.getAsJsonObject() : new JsonObject()));
    }

    public JsonElement encodeToJson(A value) { return codec().encode(value); }
}
