// Stand-in for Minecraft's TreeDecorator: runs over a placed tree's logs and leaves; written as its type's id plus its codec's fields.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    /** Dispatches on "type" through the tree decorator type registry. */
    @SuppressWarnings("unchecked")
    public static final Codec<TreeDecorator> CODEC = Codec.of(decorator -> {
        TreeDecoratorType<?> type = decorator.type();
        ResourceLocation id = BuiltInRegistries.TREE_DECORATOR_TYPE.getKey(type);
        if (id == null) throw new IllegalStateException("Unregistered tree decorator type " + type);
        JsonObject json = new JsonObject();
        json.addProperty("type", id.toString());
        ((MapCodec<TreeDecorator>) type.codec()).encode(decorator, json);
        return json;
    }, json -> {
        TreeDecoratorType<?> type = BuiltInRegistries.TREE_DECORATOR_TYPE.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        if (type == null) throw new IllegalArgumentException("Unknown tree decorator type in " + json);
        return type.codec().decode(json.getAsJsonObject());
    });

    protected abstract TreeDecoratorType<?> type();

    public abstract void place(Context context);

    public static final class Context {
        private final LevelAccessor level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs, leaves;

        public Context(LevelAccessor level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random,
                       Set<BlockPos> logs, Set<BlockPos> leaves) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            // These lists are unmodifiable, while Minecraft's Context hands out mutable lists
            // sorted by height. This stub's Context also takes and keeps no root positions, which
            // Minecraft's does.
            this.logs = sortedByY(logs);
            this.leaves = sortedByY(leaves);
        }

        private static List<BlockPos> sortedByY(Set<BlockPos> positions) {
            return positions.stream().sorted(java.util.Comparator.comparingInt(BlockPos::getY)).toList();
        }

        public void setBlock(BlockPos pos, BlockState state) { decorationSetter.accept(pos, state); }

        public boolean isAir(BlockPos pos) { return level.getBlockState(pos).isAir(); }

        public RandomSource random() { return random; }

        public List<BlockPos> logs() { return logs; }

        public List<BlockPos> leaves() { return leaves; }
    }
}
