// Stand-in for Minecraft's BlockLootSubProvider: the block loot helpers (self drops, silk touch / shears dispatch,
// slabs, doors, leaves, pots) building the game's loot JSON; generate() checks every known block got its table.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = {0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    protected static final LootItemCondition.Builder HAS_SILK_TOUCH = BlockLootSubProvider::silkTouch;
    protected static final LootItemCondition.Builder HAS_SHEARS = () -> matchTool("items", "minecraft:shears");
    protected static final LootItemCondition.Builder HAS_SHEARS_OR_SILK_TOUCH = HAS_SHEARS.or(HAS_SILK_TOUCH);
    private static final LootItemCondition.Builder HAS_NO_SHEARS_OR_SILK_TOUCH = HAS_SHEARS_OR_SILK_TOUCH.invert();
    protected final Set<Item> explosionResistant;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    /**
     * Both enabledFeatures and registries are ignored here; the game's constructor keeps them.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
    }

    private static JsonObject matchTool(String key, String value) {
        JsonObject predicate = new JsonObject();
        predicate.addProperty(key, value);
        JsonObject json = LootItemCondition.of("minecraft:match_tool");
        json.add("predicate", predicate);
        return json;
    }

    private static JsonObject silkTouch() {
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantments", "minecraft:silk_touch");
        enchantment.add("levels", levels);
        JsonArray list = new JsonArray();
        list.add(enchantment);
        JsonObject predicates = new JsonObject();
        predicates.add("minecraft:enchantments", list);
        JsonObject predicate = new JsonObject();
        predicate.add("predicates", predicates);
        JsonObject json = LootItemCondition.of("minecraft:match_tool");
        json.add("predicate", predicate);
        return json;
    }

    private static LootItemCondition.Builder survivesExplosion() { return () -> LootItemCondition.of("minecraft:survives_explosion"); }

    private static LootItemCondition.Builder fortuneChances(float... chances) {
        return () -> {
            JsonObject json = LootItemCondition.of("minecraft:table_bonus");
            JsonArray list = new JsonArray();
            for (float c : chances) list.add(c);
            json.add("chances", list);
            json.addProperty("enchantment", "minecraft:fortune");
            return json;
        };
    }

    private static LootItemCondition.Builder hasProperty(Block block, String property, String value) {
        return () -> {
            JsonObject json = LootItemCondition.of("minecraft:block_state_property");
            json.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
            JsonObject properties = new JsonObject();
            properties.addProperty(property, value);
            json.add("properties", properties);
            return json;
        };
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.when(survivesExplosion());
    }

    private static LootPool.Builder onePool() { return LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)); }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(applyExplosionCondition(item, onePool().add(LootItem.lootTableItem(item))));
    }

    protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition,
                                                                   LootPoolEntryContainer.Builder<?> alternative) {
        return LootTable.lootTable().withPool(onePool().add(LootItem.lootTableItem(block).when(condition).otherwise(alternative)));
    }

    protected static LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
        return createSelfDropDispatchTable(block, HAS_SILK_TOUCH, alternative);
    }

    protected static LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
        return createSelfDropDispatchTable(block, HAS_SHEARS_OR_SILK_TOUCH, alternative);
    }

    protected LootTable.Builder createSingleItemTableWithSilkTouch(Block block, ItemLike item, NumberProvider count) {
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item).apply(SetItemCountFunction.setCount(count))));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        return LootTable.lootTable().withPool(onePool().add(applyExplosionDecay(slab, LootItem.lootTableItem(slab)
                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).when(hasProperty(slab, "type", "double"))))));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return LootTable.lootTable().withPool(applyExplosionCondition(door, onePool()
                .add(LootItem.lootTableItem(door).when(hasProperty(door, "half", "lower")))));
    }

    public LootTable.Builder createPotFlowerItemTable(ItemLike plant) {
        return LootTable.lootTable()
                .withPool(applyExplosionCondition(Blocks.FLOWER_POT, onePool().add(LootItem.lootTableItem(Blocks.FLOWER_POT))))
                .withPool(applyExplosionCondition(plant, onePool().add(LootItem.lootTableItem(plant))));
    }

    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        return createSilkTouchOrShearsDispatchTable(leaves,
                applyExplosionCondition(leaves, LootItem.lootTableItem(sapling)).when(fortuneChances(chances)))
                .withPool(onePool().when(HAS_NO_SHEARS_OR_SILK_TOUCH)
                        .add(applyExplosionDecay(leaves, LootItem.lootTableItem(Items.STICK)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
                                .when(fortuneChances(NORMAL_LEAVES_STICK_CHANCES))));
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    public void dropPottedContents(Block pot) { add(pot, b -> createPotFlowerItemTable(((FlowerPotBlock) b).getPotted())); }

    public void dropOther(Block block, ItemLike drop) { add(block, createSingleItemTable(drop)); }

    public void dropSelf(Block block) { dropOther(block, block); }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }

    protected void add(Block block, LootTable.Builder table) { map.put(block.getLootTable(), table); }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        Set<ResourceKey<LootTable>> done = new HashSet<>();
        // Every known block is checked, while the game's loop skips blocks not enabled by the
        // feature flags given to the constructor, so here a disabled block still needs a table or
        // generation throws.
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = block.getLootTable();
            if (key == BuiltInLootTables.EMPTY || !done.add(key)) continue;
            LootTable.Builder table = map.remove(key);
            if (table == null)
                throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            output.accept(key, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }
}
