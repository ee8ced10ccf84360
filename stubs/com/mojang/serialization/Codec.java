// Stand-in for DataFixerUpper's Codec: encodes a value to JSON (Gson) and decodes it back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);

    /**
     * Checks the range only when decoding and throws on failure; DataFixerUpper's floatRange
     * checks in both directions and returns an error result instead of throwing.
     */
    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.xmap(f -> {
            if (f < min || f > max) throw new IllegalArgumentException("Value " + f + " outside of range [" + min + ":" + max + "]");
            return f;
        }, f -> f);
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.xmap(i -> {
            if (i < min || i > max) throw new IllegalArgumentException("Value " + i + " outside of range [" + min + ":" + max + "]");
            return i;
        }, i -> i);
    }

    static <A> Codec<A> unit(Supplier<A> value) {
        return of(a -> JsonNull.INSTANCE, json -> value.get());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(s -> self.encode(from.apply(s)), json -> to.apply(self.decode(json)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(a -> array.add(self.encode(a)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(self.decode(e)));
            return list;
        });
    }

    /**
     * A missing key throws here, whereas DataFixerUpper returns an error result.
     */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return MapCodec.of((a, obj) -> obj.add(name, self.encode(a)), obj -> {
            if (!obj.has(name)) throw new IllegalArgumentException("No key " + name + " in " + obj);
            return self.decode(obj.get(name));
        });
    }

    default MapCodec<java.util.Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return MapCodec.of((a, obj) -> a.ifPresent(v -> obj.add(name, self.encode(v))),
                obj -> obj.has(name) ? java.util.Optional.of(self.decode(obj.get(name))) : java.util.Optional.empty());
    }
}
