// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission().noLootTable()));
    public static final Block STONE = register("stone", new Block(of(MapColor.STONE)));
    public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(of(MapColor.GRASS).randomTicks()));
    public static final Block DIRT = register("dirt", new Block(of(MapColor.DIRT)));
    public static final Block SHORT_GRASS = register("short_grass", new Block(of(MapColor.PLANT).replaceable().noCollission().ignitedByLava()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(of(MapColor.WOOD).ignitedByLava()));
    /**
     * Each log here has one map colour whatever its axis. Vanilla logs show one colour on their
     * ends and another on their sides.
     */
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(of(MapColor.WOOD).ignitedByLava()));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(of(MapColor.WOOD).ignitedByLava()));
    public static final Block SPRUCE_LOG = register("spruce_log", new RotatedPillarBlock(of(MapColor.PODZOL).ignitedByLava()));
    public static final Block STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", new RotatedPillarBlock(of(MapColor.PODZOL).ignitedByLava()));
    public static final Block BIRCH_LOG = register("birch_log", new RotatedPillarBlock(of(MapColor.SAND).ignitedByLava()));
    public static final Block STRIPPED_BIRCH_LOG = register("stripped_birch_log", new RotatedPillarBlock(of(MapColor.SAND).ignitedByLava()));
    public static final Block JUNGLE_LOG = register("jungle_log", new RotatedPillarBlock(of(MapColor.DIRT).ignitedByLava()));
    public static final Block STRIPPED_JUNGLE_LOG = register("stripped_jungle_log", new RotatedPillarBlock(of(MapColor.DIRT).ignitedByLava()));
    public static final Block ACACIA_LOG = register("acacia_log", new RotatedPillarBlock(of(MapColor.COLOR_ORANGE).ignitedByLava()));
    public static final Block STRIPPED_ACACIA_LOG = register("stripped_acacia_log", new RotatedPillarBlock(of(MapColor.COLOR_ORANGE).ignitedByLava()));
    public static final Block CHERRY_LOG = register("cherry_log", new RotatedPillarBlock(of(MapColor.TERRACOTTA_WHITE).ignitedByLava()));
    public static final Block STRIPPED_CHERRY_LOG = register("stripped_cherry_log", new RotatedPillarBlock(of(MapColor.TERRACOTTA_WHITE).ignitedByLava()));
    public static final Block DARK_OAK_LOG = register("dark_oak_log", new RotatedPillarBlock(of(MapColor.COLOR_BROWN).ignitedByLava()));
    public static final Block STRIPPED_DARK_OAK_LOG = register("stripped_dark_oak_log", new RotatedPillarBlock(of(MapColor.COLOR_BROWN).ignitedByLava()));
    public static final Block MANGROVE_LOG = register("mangrove_log", new RotatedPillarBlock(of(MapColor.COLOR_RED).ignitedByLava()));
    public static final Block STRIPPED_MANGROVE_LOG = register("stripped_mangrove_log", new RotatedPillarBlock(of(MapColor.COLOR_RED).ignitedByLava()));
    public static final Block BAMBOO_BLOCK = register("bamboo_block", new RotatedPillarBlock(of(MapColor.COLOR_YELLOW).ignitedByLava()));
    public static final Block STRIPPED_BAMBOO_BLOCK = register("stripped_bamboo_block", new RotatedPillarBlock(of(MapColor.COLOR_YELLOW).ignitedByLava()));
    public static final Block CRIMSON_STEM = register("crimson_stem", new RotatedPillarBlock(of(MapColor.CRIMSON_STEM)));
    public static final Block STRIPPED_CRIMSON_STEM = register("stripped_crimson_stem", new RotatedPillarBlock(of(MapColor.CRIMSON_STEM)));
    public static final Block WARPED_STEM = register("warped_stem", new RotatedPillarBlock(of(MapColor.WARPED_STEM)));
    public static final Block STRIPPED_WARPED_STEM = register("stripped_warped_stem", new RotatedPillarBlock(of(MapColor.WARPED_STEM)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(of(MapColor.PLANT).randomTicks().noOcclusion().ignitedByLava()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(TreeGrower.OAK, of(MapColor.PLANT).noCollission().randomTicks()));
    public static final Block VINE = register("vine", new VineBlock(of(MapColor.PLANT).replaceable().noCollission().randomTicks().ignitedByLava()));
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new Block(of(MapColor.COLOR_BROWN).noCollission().randomTicks()));
    public static final Block PITCHER_PLANT = register("pitcher_plant", new DoublePlantBlock(of(MapColor.COLOR_CYAN).noCollission().ignitedByLava()));
    /**
     * Vanilla glowstone gives light level 15, but no light level is set here.
     */
    public static final Block GLOWSTONE = register("glowstone", new Block(of(MapColor.SAND)));
    public static final Block TERRACOTTA = register("terracotta", new Block(of(MapColor.COLOR_ORANGE)));
    public static final Block RED_TERRACOTTA = register("red_terracotta", new Block(of(MapColor.TERRACOTTA_RED)));
    public static final Block BLUE_TERRACOTTA = register("blue_terracotta", new Block(of(MapColor.TERRACOTTA_BLUE)));
    public static final Block SMOOTH_STONE = register("smooth_stone", new Block(of(MapColor.STONE)));
    public static final Block STONE_SLAB = register("stone_slab", new SlabBlock(of(MapColor.STONE)));
    public static final Block BOOKSHELF = register("bookshelf", new Block(of(MapColor.WOOD).ignitedByLava()));
    public static final Block CHEST = register("chest", new ChestBlock(of(MapColor.WOOD).ignitedByLava(), () -> BlockEntityType.CHEST));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, of(MapColor.WOOD).noOcclusion().ignitedByLava()));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(BlockSetType.OAK, of(MapColor.WOOD).noOcclusion().ignitedByLava()));
    public static final Block OAK_FENCE = register("oak_fence", new FenceBlock(of(MapColor.WOOD).ignitedByLava()));
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new FenceGateBlock(WoodType.OAK, of(MapColor.WOOD).ignitedByLava()));
    /**
     * Vanilla buttons also get low strength and a destroy push reaction. Here only no collision is
     * set.
     */
    public static final Block OAK_BUTTON = register("oak_button", new ButtonBlock(BlockSetType.OAK, 30, Properties.of().noCollission()));
    public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new PressurePlateBlock(BlockSetType.OAK, of(MapColor.WOOD).noCollission().ignitedByLava()));
    public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(WoodType.OAK, of(MapColor.WOOD).noCollission().ignitedByLava()));
    public static final Block CAULDRON = register("cauldron", new Block(of(MapColor.STONE).noOcclusion()));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(AIR, Properties.of().noOcclusion()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, of(MapColor.WATER).replaceable().noCollission().noLootTable()));
    /**
     * Vanilla fire is its own block class with an age property and it spreads. Here it is a plain
     * block with no state properties.
     */
    public static final Block FIRE = register("fire", new Block(of(MapColor.FIRE).replaceable().noCollission().noLootTable()));
    public static final Block MAGMA_BLOCK = register("magma_block", new Block(of(MapColor.NETHER).randomTicks()));
    /**
     * Vanilla pointed dripstone also has thickness and waterlogged properties and its own
     * behaviour. This stub adds only the vertical direction.
     */
    public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", new Block(of(MapColor.TERRACOTTA_BROWN).noOcclusion()) {
        @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.VERTICAL_DIRECTION); }
    });
    /**
     * Vanilla ores drop experience when mined and need the right tool. These are plain blocks with
     * neither set here.
     */
    public static final Block COAL_ORE = register("coal_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block IRON_ORE = register("iron_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block GOLD_ORE = register("gold_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block EMERALD_ORE = register("emerald_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block LAPIS_ORE = register("lapis_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", new Block(of(MapColor.DEEPSLATE)));
    /**
     * Vanilla redstone ore lights up when touched, using a lit property that this plain block
     * lacks.
     */
    public static final Block REDSTONE_ORE = register("redstone_ore", new Block(of(MapColor.STONE)));
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", new Block(of(MapColor.DEEPSLATE)));
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(of(MapColor.NETHER)));

    private static Properties of(MapColor color) { return Properties.of().mapColor(color); }

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
