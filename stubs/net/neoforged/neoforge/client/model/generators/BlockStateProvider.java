// Stand-in for NeoForge's BlockStateProvider: blockstates (variants / multipart) and the block and item models they use,
// written to assets/<ns>/blockstates/ and assets/<ns>/models/. The helpers give vanilla's layouts for logs, stairs,
// slabs, fences, gates, buttons, plates, doors and trapdoors.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() { }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() { }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        blockModels.clear();
        itemModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        registeredBlocks.forEach((block, state) -> DataProvider.saveStable(cache, state.toJson(), paths.json(key(block))));
        // The futures from saveStable and from both generateAll calls are dropped, and an
        // already-completed future is returned, so the run does not wait for the blockstate and
        // model writes. NeoForge's provider returns a future that completes once all of those
        // writes finish.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Block States: " + modid; }

    public BlockModelProvider models() { return blockModels; }

    public ItemModelProvider itemModels() { return itemModels; }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    private static ResourceLocation key(Block block) { return BuiltInRegistries.BLOCK.getKey(block); }

    private static String name(Block block) { return key(block).getPath(); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    private static ResourceLocation extend(ResourceLocation id, String suffix) { return id.withSuffix(suffix); }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        IGeneratedBlockState existing = registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
        if (!(existing instanceof VariantBlockStateBuilder variants)) throw new IllegalStateException("Block " + block + " already has a multipart blockstate");
        return variants;
    }

    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        if (registeredBlocks.containsKey(block)) throw new IllegalArgumentException("Duplicate blockstate for " + key(block));
        MultiPartBlockStateBuilder builder = new MultiPartBlockStateBuilder();
        registeredBlocks.put(block, builder);
        return builder;
    }

    // ---- simple blocks

    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }

    public void simpleBlock(Block block) { simpleBlock(block, cubeAll(block)); }

    public void simpleBlock(Block block, ModelFile model) { simpleBlock(block, new ConfiguredModel(model)); }

    public void simpleBlock(Block block, ConfiguredModel... models) { getVariantBuilder(block).partialState().setModels(models); }

    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(key(block).getPath()).parent(model); }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    // ---- pillars

    public void logBlock(RotatedPillarBlock block) { axisBlock(block, blockTexture(block), extend(blockTexture(block), "_top")); }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        axisBlock(block, models().template(name(block), "cube_column", "side", side, "end", end),
                models().template(name(block) + "_horizontal", "cube_column_horizontal", "side", side, "end", end));
    }

    public void axisBlock(RotatedPillarBlock block, ModelFile vertical, ModelFile horizontal) {
        getVariantBuilder(block)
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.Y).setModels(new ConfiguredModel(vertical))
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.Z).setModels(new ConfiguredModel(horizontal, 90, 0, false, 1))
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.X).setModels(new ConfiguredModel(horizontal, 90, 90, false, 1));
    }

    // ---- stairs and slabs

    public void stairsBlock(StairBlock block, ResourceLocation texture) { stairsBlock(block, texture, texture, texture); }

    public void stairsBlock(StairBlock block, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        String n = name(block);
        ModelFile straight = models().template(n, "stairs", "side", side, "bottom", bottom, "top", top);
        ModelFile inner = models().template(n + "_inner", "inner_stairs", "side", side, "bottom", bottom, "top", top);
        ModelFile outer = models().template(n + "_outer", "outer_stairs", "side", side, "bottom", bottom, "top", top);
        getVariantBuilder(block).forAllStatesExcept(state -> {
            Direction facing = state.getValue(StairBlock.FACING);
            Half half = state.getValue(StairBlock.HALF);
            StairsShape shape = state.getValue(StairBlock.SHAPE);
            boolean left = shape == StairsShape.INNER_LEFT || shape == StairsShape.OUTER_LEFT;
            int y = yRot(facing) + 90 + (left ? 270 : 0) + (shape != StairsShape.STRAIGHT && half == Half.TOP ? 90 : 0);
            y %= 360;
            ModelFile model = shape == StairsShape.STRAIGHT ? straight : shape == StairsShape.INNER_LEFT || shape == StairsShape.INNER_RIGHT ? inner : outer;
            return ConfiguredModel.builder().modelFile(model).rotationX(half == Half.TOP ? 180 : 0).rotationY(y)
                    .uvLock(y != 0 || half == Half.TOP).build();
        }, StairBlock.WATERLOGGED);
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String n = name(block);
        getVariantBuilder(block)
                .partialState().with(SlabBlock.TYPE, SlabType.BOTTOM)
                .addModels(new ConfiguredModel(models().template(n, "slab", "side", texture, "bottom", texture, "top", texture)))
                .partialState().with(SlabBlock.TYPE, SlabType.TOP)
                .addModels(new ConfiguredModel(models().template(n + "_top", "slab_top", "side", texture, "bottom", texture, "top", texture)))
                .partialState().with(SlabBlock.TYPE, SlabType.DOUBLE)
                .addModels(new ConfiguredModel(models().getExistingFile(doubleslab)));
    }

    // ---- fences, gates, buttons, plates

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        ModelFile post = models().template(name(block) + "_post", "fence_post", "texture", texture);
        ModelFile side = models().template(name(block) + "_side", "fence_side", "texture", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part().modelFile(post).addModel().end();
        builder.part().modelFile(side).uvLock(true).addModel().condition(BlockStateProperties.NORTH, true).end()
                .part().modelFile(side).rotationY(90).uvLock(true).addModel().condition(BlockStateProperties.EAST, true).end()
                .part().modelFile(side).rotationY(180).uvLock(true).addModel().condition(BlockStateProperties.SOUTH, true).end()
                .part().modelFile(side).rotationY(270).uvLock(true).addModel().condition(BlockStateProperties.WEST, true).end();
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String n = name(block);
        ModelFile gate = models().template(n, "template_fence_gate", "texture", texture);
        ModelFile open = models().template(n + "_open", "template_fence_gate_open", "texture", texture);
        ModelFile wall = models().template(n + "_wall", "template_fence_gate_wall", "texture", texture);
        ModelFile wallOpen = models().template(n + "_wall_open", "template_fence_gate_wall_open", "texture", texture);
        getVariantBuilder(block).forAllStatesExcept(state -> {
            boolean inWall = state.getValue(FenceGateBlock.IN_WALL), isOpen = state.getValue(FenceGateBlock.OPEN);
            ModelFile model = inWall ? (isOpen ? wallOpen : wall) : (isOpen ? open : gate);
            return ConfiguredModel.builder().modelFile(model).rotationY(yRot(state.getValue(FenceGateBlock.FACING))).uvLock(true).build();
        }, FenceGateBlock.POWERED);
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        ModelFile button = models().template(name(block), "button", "texture", texture);
        ModelFile pressed = models().template(name(block) + "_pressed", "button_pressed", "texture", texture);
        getVariantBuilder(block).forAllStates(state -> {
            Direction facing = state.getValue(ButtonBlock.FACING);
            AttachFace face = state.getValue(ButtonBlock.FACE);
            return ConfiguredModel.builder().modelFile(state.getValue(ButtonBlock.POWERED) ? pressed : button)
                    .rotationX(face == AttachFace.FLOOR ? 0 : face == AttachFace.WALL ? 90 : 180)
                    .rotationY((yRot(facing) + (face == AttachFace.CEILING ? 0 : 180)) % 360)
                    .uvLock(face == AttachFace.WALL).build();
        });
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        ModelFile up = models().template(name(block), "pressure_plate_up", "texture", texture);
        ModelFile down = models().template(name(block) + "_down", "pressure_plate_down", "texture", texture);
        getVariantBuilder(block)
                .partialState().with(PressurePlateBlock.POWERED, true).addModels(new ConfiguredModel(down))
                .partialState().with(PressurePlateBlock.POWERED, false).addModels(new ConfiguredModel(up));
    }

    // ---- doors and trapdoors

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String n = name(block);
        ModelFile[] m = new ModelFile[8];
        String[] suffixes = {"bottom_left", "bottom_left_open", "bottom_right", "bottom_right_open", "top_left", "top_left_open", "top_right", "top_right_open"};
        for (int i = 0; i < 8; i++)
            m[i] = models().template(n + "_" + suffixes[i], "door_" + suffixes[i], "bottom", bottom, "top", top).renderType(renderType);
        getVariantBuilder(block).forAllStatesExcept(state -> {
            boolean right = state.getValue(DoorBlock.HINGE) == DoorHingeSide.RIGHT;
            boolean isOpen = state.getValue(DoorBlock.OPEN);
            boolean lower = state.getValue(DoorBlock.HALF) == DoubleBlockHalf.LOWER;
            int y = yRot(state.getValue(DoorBlock.FACING)) + 90 + (isOpen ? 90 : 0) + (right && isOpen ? 180 : 0);
            return ConfiguredModel.builder().modelFile(m[(lower ? 0 : 4) + (right ? 2 : 0) + (isOpen ? 1 : 0)]).rotationY(y % 360).build();
        }, DoorBlock.POWERED);
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String n = name(block), t = orientable ? "template_orientable_trapdoor_" : "template_trapdoor_";
        trapdoorBlock(block, models().template(n + "_bottom", t + "bottom", "texture", texture).renderType(renderType),
                models().template(n + "_top", t + "top", "texture", texture).renderType(renderType),
                models().template(n + "_open", t + "open", "texture", texture).renderType(renderType), orientable);
    }

    public void trapdoorBlock(TrapDoorBlock block, ModelFile bottom, ModelFile top, ModelFile open, boolean orientable) {
        getVariantBuilder(block).forAllStatesExcept(state -> {
            boolean isOpen = state.getValue(TrapDoorBlock.OPEN), isTop = state.getValue(TrapDoorBlock.HALF) == Half.TOP;
            int x = 0, y = yRot(state.getValue(TrapDoorBlock.FACING)) + 180;
            if (orientable && isOpen && isTop) { x = 180; y += 180; }
            if (!orientable && !isOpen) y = 0;
            return ConfiguredModel.builder().modelFile(isOpen ? open : isTop ? top : bottom).rotationX(x).rotationY(y % 360).build();
        }, TrapDoorBlock.POWERED, TrapDoorBlock.WATERLOGGED);
    }

    /** The y rotation of a horizontal facing (south 0, west 90, north 180, east 270). */
    private static int yRot(Direction facing) { return (int) facing.toYRot(); }
}
