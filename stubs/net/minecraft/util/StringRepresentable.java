// Stand-in for Minecraft's StringRepresentable: a serialized name, and a codec for enums by that name.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new LinkedHashMap<>();

        EnumCodec(E[] values) { for (E e : values) byName.put(e.getSerializedName(), e); }

        public E byName(String name) { return name == null ? null : byName.get(name); }
        public E byName(String name, E fallback) { E e = byName(name); return e != null ? e : fallback; }
        @Override public JsonElement encode(E value) { return new JsonPrimitive(value.getSerializedName()); }
        /**
         * An unknown name throws here; Minecraft's enum codec returns an error result instead.
         */
        @Override public E decode(JsonElement json) {
            E e = byName(json.getAsString());
            if (e == null) throw new IllegalArgumentException("Unknown element name: " + json);
            return e;
        }
    }
}
