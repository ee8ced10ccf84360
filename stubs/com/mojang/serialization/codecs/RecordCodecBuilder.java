// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's fields, each a MapCodec with its getter.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> codec;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return mapCodec(builder).codec();
    }

    /**
     * The first field that fails to decode throws here; DataFixerUpper combines the field results
     * into one result instead.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> MapCodec<O> record(RecordCodecBuilder[] fields, Function<Object[], O> ctor) {
        return MapCodec.of((value, obj) -> {
            for (RecordCodecBuilder f : fields) f.codec.encode(f.getter.apply(value), obj);
        }, obj -> {
            Object[] args = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) args[i] = fields[i].codec.decode(obj);
            return ctor.apply(args);
        });
    }

    /**
     * group takes at most four fields here, where DataFixerUpper's Instance accepts up to sixteen.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(a); }
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new P4<>(a, b, c, d); }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, Function<A, O> f) {
            return record(new RecordCodecBuilder[]{a}, x -> f.apply((A) x[0]));
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, BiFunction<A, B, O> f) {
            return record(new RecordCodecBuilder[]{a, b}, x -> f.apply((A) x[0], (B) x[1]));
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, Function3<A, B, C, O> f) {
            return record(new RecordCodecBuilder[]{a, b, c}, x -> f.apply((A) x[0], (B) x[1], (C) x[2]));
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> i, Function4<A, B, C, D, O> f) {
            return record(new RecordCodecBuilder[]{a, b, c, d}, x -> f.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3]));
        }
    }
}
