// Stand-in for Minecraft's BlockTags: the block tags the mod names; those it reads (and
// the vanilla tags they pull in) hold the stand-in's vanilla blocks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BUTTONS = bind("buttons");
    public static final TagKey<Block> CAMPFIRES = bind("campfires");
    public static final TagKey<Block> CEILING_HANGING_SIGNS = bind("ceiling_hanging_signs");
    public static final TagKey<Block> CLIMBABLE = bind("climbable");
    public static final TagKey<Block> CORAL_PLANTS = bind("coral_plants");
    /**
     * TagKey.vanilla attaches only a subset of contents: dirt here holds just dirt and
     * grass_block, while Minecraft's tag also has podzol, mycelium and others. In Minecraft the
     * key itself carries no contents, which come from the loaded tag files.
     */
    public static final TagKey<Block> DIRT = TagKey.vanilla(bind("dirt"), "dirt", "grass_block");
    public static final TagKey<Block> ENCHANTMENT_POWER_PROVIDER = bind("enchantment_power_provider");
    public static final TagKey<Block> FENCES = bind("fences");
    public static final TagKey<Block> FENCE_GATES = bind("fence_gates");
    public static final TagKey<Block> FLOWERS = TagKey.vanilla(bind("flowers"), "#small_flowers", "#tall_flowers");
    public static final TagKey<Block> LEAVES = bind("leaves");
    public static final TagKey<Block> LOGS = bind("logs");
    public static final TagKey<Block> MAINTAINS_FARMLAND = bind("maintains_farmland");
    public static final TagKey<Block> MINEABLE_WITH_AXE = bind("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_HOE = bind("mineable/hoe");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = bind("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = bind("mineable/shovel");
    public static final TagKey<Block> OVERWORLD_NATURAL_LOGS = bind("overworld_natural_logs");
    /**
     * Holds only oak planks, whereas Minecraft's tag has the planks of every wood.
     */
    public static final TagKey<Block> PLANKS = TagKey.vanilla(bind("planks"), "oak_planks");
    public static final TagKey<Block> PRESSURE_PLATES = bind("pressure_plates");
    public static final TagKey<Block> SAPLINGS = TagKey.vanilla(bind("saplings"), "oak_sapling");
    public static final TagKey<Block> SIGNS = bind("signs");
    public static final TagKey<Block> SMALL_FLOWERS = bind("small_flowers");
    public static final TagKey<Block> STANDING_SIGNS = bind("standing_signs");
    public static final TagKey<Block> TALL_FLOWERS = TagKey.vanilla(bind("tall_flowers"), "pitcher_plant");
    public static final TagKey<Block> WALL_HANGING_SIGNS = bind("wall_hanging_signs");
    public static final TagKey<Block> WALL_SIGNS = bind("wall_signs");
    public static final TagKey<Block> WOODEN_BUTTONS = TagKey.vanilla(bind("wooden_buttons"), "oak_button");
    public static final TagKey<Block> WOODEN_DOORS = bind("wooden_doors");
    public static final TagKey<Block> WOODEN_FENCES = TagKey.vanilla(bind("wooden_fences"), "oak_fence");
    public static final TagKey<Block> WOODEN_PRESSURE_PLATES = TagKey.vanilla(bind("wooden_pressure_plates"), "oak_pressure_plate");
    public static final TagKey<Block> WOODEN_SLABS = bind("wooden_slabs");
    public static final TagKey<Block> WOODEN_STAIRS = bind("wooden_stairs");
    public static final TagKey<Block> WOODEN_TRAPDOORS = bind("wooden_trapdoors");

    public static TagKey<Block> create(ResourceLocation id) { return TagKey.create(Registries.BLOCK, id); }

    private static TagKey<Block> bind(String path) { return create(ResourceLocation.withDefaultNamespace(path)); }
}
