/*
 * Declares the dye-bath content for sixteen colours: for each colour, a still (source) fluid, a
 * flowing fluid, a placeable liquid block and a bucket item, each held as a deferred holder. The
 * fluids go into this class's own register, while the blocks and buckets go into the shared
 * coloured-material registers. Each colour's BaseFlowingFluid.Properties ties its fluid type, both
 * fluids, block and bucket together, so the four refer to one another only through suppliers that
 * are resolved once registration runs. Four EnumMaps then index buckets, source fluids, flowing
 * fluids and blocks by colour. The fluids are added to the game only after register is called with
 * the event bus.
 */
package com.belbetix.marvelousmaterials.fluid;

import com.belbetix.marvelousmaterials.init.MMFluidTypes;
import com.belbetix.marvelousmaterials.item.DyeBathBucketItem;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import static com.belbetix.marvelousmaterials.MarvelousMaterials.LOGGER;
import static com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations.COLORED_MATERIALS_BLOCKS;
import static com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations.COLORED_MATERIALS_ITEMS;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.BLACK;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.BLUE;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.BROWN;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.CYAN;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.GRAY;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.GREEN;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.LIGHT_BLUE;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.LIGHT_GRAY;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.LIME;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.MAGENTA;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.ORANGE;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.PINK;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.PURPLE;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.RED;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.WHITE;
import static com.belbetix.marvelousmaterials.util.DyeColorProperties.YELLOW;

/**
 * Holds only static members, so loading the class runs every field initializer and static block in
 * textual order. The register calls on the shared block and item registers happen as a side effect
 * of that loading, so the class has to be loaded before those registers stop accepting entries.
 */
public class MMFluids  {
    /**
     * Fluid register for the fluid registry under the "marvelousmaterials" namespace. Each name
     * given to register below becomes the path of the entry, so "source_red_dye_bath" is stored as
     * marvelousmaterials:source_red_dye_bath. Only this register is attached to the bus in
     * register at the bottom of the class.
     */
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(BuiltInRegistries.FLUID, "marvelousmaterials");

    // The properties are declared further down, so the lambdas reference them through the class name
    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_RED_DYE_BATH = FLUIDS.register("source_red_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.RED_DYE_BATH_PROPERTIES));

    /**
     * Same pattern as the red source above. The supplier is not run here, only stored, so the
     * properties field it names is read later, when the registry event calls the supplier. By then
     * class initialisation has finished and the field is no longer null. Calling the supplier
     * during class loading would pass null properties into the fluid.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_ORANGE_DYE_BATH = FLUIDS.register("source_orange_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.ORANGE_DYE_BATH_PROPERTIES));

    /**
     * Every source holder is typed FlowingFluid rather than Fluid, so the same holder can be
     * handed to the Properties constructor, which expects flowing-fluid suppliers for both the
     * still and the flowing slot.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_MAGENTA_DYE_BATH = FLUIDS.register("source_magenta_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.MAGENTA_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_LIGHT_BLUE_DYE_BATH = FLUIDS.register("source_light_blue_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.LIGHT_BLUE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_YELLOW_DYE_BATH = FLUIDS.register("source_yellow_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.YELLOW_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_LIME_DYE_BATH = FLUIDS.register("source_lime_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.LIME_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_PINK_DYE_BATH = FLUIDS.register("source_pink_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.PINK_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_GRAY_DYE_BATH = FLUIDS.register("source_gray_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.GRAY_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_LIGHT_GRAY_DYE_BATH = FLUIDS.register("source_light_gray_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.LIGHT_GRAY_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_CYAN_DYE_BATH = FLUIDS.register("source_cyan_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.CYAN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_PURPLE_DYE_BATH = FLUIDS.register("source_purple_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.PURPLE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_BLUE_DYE_BATH = FLUIDS.register("source_blue_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.BLUE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_BROWN_DYE_BATH = FLUIDS.register("source_brown_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.BROWN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_GREEN_DYE_BATH = FLUIDS.register("source_green_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.GREEN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_BLACK_DYE_BATH = FLUIDS.register("source_black_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.BLACK_DYE_BATH_PROPERTIES));

    /**
     * Last of the sixteen sources. Each colour's name must match the fluid type, block and bucket
     * of that same colour, because the properties below pair them by field, not by name.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> SOURCE_WHITE_DYE_BATH = FLUIDS.register("source_white_dye_bath", () ->
            new BaseFlowingFluid.Source(MMFluids.WHITE_DYE_BATH_PROPERTIES));

    /**
     * Flowing counterparts, one per colour, built from the same properties object as the matching
     * source. Source and flowing instances therefore share one fluid type, block and bucket, which
     * lets the game treat them as the same fluid when it compares or converts between still and
     * moving states.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_RED_DYE_BATH = FLUIDS.register("flowing_red_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.RED_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_ORANGE_DYE_BATH = FLUIDS.register("flowing_orange_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.ORANGE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_MAGENTA_DYE_BATH = FLUIDS.register("flowing_magenta_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.MAGENTA_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_LIGHT_BLUE_DYE_BATH = FLUIDS.register("flowing_light_blue_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.LIGHT_BLUE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_YELLOW_DYE_BATH = FLUIDS.register("flowing_yellow_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.YELLOW_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_LIME_DYE_BATH = FLUIDS.register("flowing_lime_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.LIME_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_PINK_DYE_BATH = FLUIDS.register("flowing_pink_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.PINK_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_GRAY_DYE_BATH = FLUIDS.register("flowing_gray_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.GRAY_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_LIGHT_GRAY_DYE_BATH = FLUIDS.register("flowing_light_gray_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.LIGHT_GRAY_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_CYAN_DYE_BATH = FLUIDS.register("flowing_cyan_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.CYAN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_PURPLE_DYE_BATH = FLUIDS.register("flowing_purple_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.PURPLE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_BLUE_DYE_BATH = FLUIDS.register("flowing_blue_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.BLUE_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_BROWN_DYE_BATH = FLUIDS.register("flowing_brown_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.BROWN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_GREEN_DYE_BATH = FLUIDS.register("flowing_green_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.GREEN_DYE_BATH_PROPERTIES));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_BLACK_DYE_BATH = FLUIDS.register("flowing_black_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.BLACK_DYE_BATH_PROPERTIES));

    /**
     * With this line the fluid register holds 32 entries: 16 sources plus 16 flowing fluids.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_WHITE_DYE_BATH = FLUIDS.register("flowing_white_dye_bath", () ->
            new BaseFlowingFluid.Flowing(MMFluids.WHITE_DYE_BATH_PROPERTIES));

    /**
     * Liquid blocks that place the dye bath in the world, registered into the shared
     * coloured-material block register rather than FLUIDS. SOURCE_RED_DYE_BATH.get() is called
     * inside the supplier, so the source fluid must already be registered when the block is built;
     * calling get() outside the lambda would fail during class loading. The properties start as a
     * full copy of water's, then add random ticks so the block receives random tick calls, and
     * drop the loot table so breaking it yields nothing. The colour constant is passed to
     * DyeBathBlock alongside the fluid.
     */
    public static final DeferredHolder<Block, DyeBathBlock> RED_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("red_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_RED_DYE_BATH.get(), RED,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    /**
     * Same construction as red. Every colour copies water's properties in the same way, so a
     * change to one block's behaviour here has to be repeated for each of the sixteen entries to
     * keep the colours consistent.
     */
    public static final DeferredHolder<Block, DyeBathBlock> ORANGE_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("orange_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_ORANGE_DYE_BATH.get(), ORANGE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> MAGENTA_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("magenta_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_MAGENTA_DYE_BATH.get(), MAGENTA,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> LIGHT_BLUE_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("light_blue_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_LIGHT_BLUE_DYE_BATH.get(), LIGHT_BLUE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> YELLOW_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("yellow_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_YELLOW_DYE_BATH.get(), YELLOW,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> LIME_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("lime_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_LIME_DYE_BATH.get(), LIME,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> PINK_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("pink_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_PINK_DYE_BATH.get(), PINK,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> GRAY_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("gray_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_GRAY_DYE_BATH.get(), GRAY,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> LIGHT_GRAY_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("light_gray_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_LIGHT_GRAY_DYE_BATH.get(), LIGHT_GRAY,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> CYAN_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("cyan_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_CYAN_DYE_BATH.get(), CYAN,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> PURPLE_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("purple_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_PURPLE_DYE_BATH.get(), PURPLE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> BLUE_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("blue_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_BLUE_DYE_BATH.get(), BLUE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> BROWN_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("brown_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_BROWN_DYE_BATH.get(), BROWN,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> GREEN_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("green_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_GREEN_DYE_BATH.get(), GREEN,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> BLACK_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("black_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_BLACK_DYE_BATH.get(), BLACK,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    public static final DeferredHolder<Block, DyeBathBlock> WHITE_DYE_BATH_BLOCK = COLORED_MATERIALS_BLOCKS.register("white_dye_bath_block", () ->
            new DyeBathBlock(SOURCE_WHITE_DYE_BATH.get(), WHITE,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).randomTicks().noLootTable()));

    /**
     * Bucket items for each colour, registered in the shared coloured-material item register. The
     * holder is typed BucketItem while a DyeBathBucketItem is built, so that class has to extend
     * BucketItem. As with the blocks, the source fluid is resolved only inside the supplier.
     * craftRemainder(Items.BUCKET) leaves an empty bucket in the crafting grid when the filled
     * bucket is used in a recipe, and stacksTo(1) stops filled buckets from stacking.
     */
    public static final DeferredHolder<Item, BucketItem> RED_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("red_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_RED_DYE_BATH.get(), RED,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * Identical settings to the red bucket, differing only in the source fluid and the colour
     * constant passed in.
     */
    public static final DeferredHolder<Item, BucketItem> ORANGE_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("orange_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_ORANGE_DYE_BATH.get(), ORANGE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> MAGENTA_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("magenta_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_MAGENTA_DYE_BATH.get(), MAGENTA,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> LIGHT_BLUE_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("light_blue_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_LIGHT_BLUE_DYE_BATH.get(), LIGHT_BLUE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> YELLOW_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("yellow_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_YELLOW_DYE_BATH.get(), YELLOW,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> LIME_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("lime_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_LIME_DYE_BATH.get(), LIME,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> PINK_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("pink_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_PINK_DYE_BATH.get(), PINK,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> GRAY_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("gray_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_GRAY_DYE_BATH.get(), GRAY,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> LIGHT_GRAY_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("light_gray_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_LIGHT_GRAY_DYE_BATH.get(), LIGHT_GRAY,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> CYAN_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("cyan_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_CYAN_DYE_BATH.get(), CYAN,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> PURPLE_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("purple_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_PURPLE_DYE_BATH.get(), PURPLE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> BLUE_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("blue_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_BLUE_DYE_BATH.get(), BLUE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> BROWN_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("brown_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_BROWN_DYE_BATH.get(), BROWN,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> GREEN_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("green_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_GREEN_DYE_BATH.get(), GREEN,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> BLACK_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("black_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_BLACK_DYE_BATH.get(), BLACK,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    public static final DeferredHolder<Item, BucketItem> WHITE_DYE_BATH_BUCKET = COLORED_MATERIALS_ITEMS.register("white_dye_bath_bucket", () ->
            new DyeBathBucketItem(SOURCE_WHITE_DYE_BATH.get(), WHITE,
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * Shared settings for the red source, flowing fluid, block and bucket. The holders are passed
     * in as suppliers, not resolved values, which is why this object can be built during class
     * loading before any registry is filled. slopeFindDistance(2) limits how far sideways the
     * flowing fluid searches for a drop to steer toward, half of water's 4.
     * levelDecreasePerBlock(1) lowers the level by one per block: a source at level 8 feeds 7,
     * then 6, and so on, so on flat ground the flow reaches seven blocks out. The block and bucket
     * links let the fluid be placed as a block and picked up into its own bucket.
     */
    public static final BaseFlowingFluid.Properties RED_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.RED_DYE_BATH_FLUID_TYPE,
            SOURCE_RED_DYE_BATH, FLOWING_RED_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(RED_DYE_BATH_BLOCK)
            .bucket(RED_DYE_BATH_BUCKET);

    /**
     * Same two flow numbers as red. Every colour uses slopeFindDistance 2 and
     * levelDecreasePerBlock 1, so all dye baths spread identically and differ only in the fluid
     * type, block and bucket they point to.
     */
    public static final BaseFlowingFluid.Properties ORANGE_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.ORANGE_DYE_BATH_FLUID_TYPE,
            SOURCE_ORANGE_DYE_BATH, FLOWING_ORANGE_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(ORANGE_DYE_BATH_BLOCK)
            .bucket(ORANGE_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties MAGENTA_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.MAGENTA_DYE_BATH_FLUID_TYPE,
            SOURCE_MAGENTA_DYE_BATH, FLOWING_MAGENTA_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(MAGENTA_DYE_BATH_BLOCK)
            .bucket(MAGENTA_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties LIGHT_BLUE_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.LIGHT_BLUE_DYE_BATH_FLUID_TYPE,
            SOURCE_LIGHT_BLUE_DYE_BATH, FLOWING_LIGHT_BLUE_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(LIGHT_BLUE_DYE_BATH_BLOCK)
            .bucket(LIGHT_BLUE_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties YELLOW_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.YELLOW_DYE_BATH_FLUID_TYPE,
            SOURCE_YELLOW_DYE_BATH, FLOWING_YELLOW_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(YELLOW_DYE_BATH_BLOCK)
            .bucket(YELLOW_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties LIME_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.LIME_DYE_BATH_FLUID_TYPE,
            SOURCE_LIME_DYE_BATH, FLOWING_LIME_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(LIME_DYE_BATH_BLOCK)
            .bucket(LIME_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties PINK_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.PINK_DYE_BATH_FLUID_TYPE,
            SOURCE_PINK_DYE_BATH, FLOWING_PINK_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(PINK_DYE_BATH_BLOCK)
            .bucket(PINK_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties GRAY_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.GRAY_DYE_BATH_FLUID_TYPE,
            SOURCE_GRAY_DYE_BATH, FLOWING_GRAY_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(GRAY_DYE_BATH_BLOCK)
            .bucket(GRAY_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties LIGHT_GRAY_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.LIGHT_GRAY_DYE_BATH_FLUID_TYPE,
            SOURCE_LIGHT_GRAY_DYE_BATH, FLOWING_LIGHT_GRAY_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(LIGHT_GRAY_DYE_BATH_BLOCK)
            .bucket(LIGHT_GRAY_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties CYAN_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.CYAN_DYE_BATH_FLUID_TYPE,
            SOURCE_CYAN_DYE_BATH, FLOWING_CYAN_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(CYAN_DYE_BATH_BLOCK)
            .bucket(CYAN_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties PURPLE_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.PURPLE_DYE_BATH_FLUID_TYPE,
            SOURCE_PURPLE_DYE_BATH, FLOWING_PURPLE_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(PURPLE_DYE_BATH_BLOCK)
            .bucket(PURPLE_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties BLUE_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.BLUE_DYE_BATH_FLUID_TYPE,
            SOURCE_BLUE_DYE_BATH, FLOWING_BLUE_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(BLUE_DYE_BATH_BLOCK)
            .bucket(BLUE_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties BROWN_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.BROWN_DYE_BATH_FLUID_TYPE,
            SOURCE_BROWN_DYE_BATH, FLOWING_BROWN_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(BROWN_DYE_BATH_BLOCK)
            .bucket(BROWN_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties GREEN_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.GREEN_DYE_BATH_FLUID_TYPE,
            SOURCE_GREEN_DYE_BATH, FLOWING_GREEN_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(GREEN_DYE_BATH_BLOCK)
            .bucket(GREEN_DYE_BATH_BUCKET);

    public static final BaseFlowingFluid.Properties BLACK_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.BLACK_DYE_BATH_FLUID_TYPE,
            SOURCE_BLACK_DYE_BATH, FLOWING_BLACK_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(BLACK_DYE_BATH_BLOCK)
            .bucket(BLACK_DYE_BATH_BUCKET);

    /**
     * Last properties object. It is assigned only after every holder above it, so it is complete
     * before any supplier that reads it can run.
     */
    public static final BaseFlowingFluid.Properties WHITE_DYE_BATH_PROPERTIES = new BaseFlowingFluid.Properties(MMFluidTypes.WHITE_DYE_BATH_FLUID_TYPE,
            SOURCE_WHITE_DYE_BATH, FLOWING_WHITE_DYE_BATH)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(1)
            .block(WHITE_DYE_BATH_BLOCK)
            .bucket(WHITE_DYE_BATH_BUCKET);



    /**
     * Colour-to-bucket lookup. Being an EnumMap, it keeps its entries in the enum's declaration
     * order, and a null key is rejected by put. Filled by the static block that follows, which
     * runs right after this initializer because static blocks and field initializers execute in
     * the order they appear.
     */
    public static final Map<DyeColorProperties, DeferredHolder<Item, BucketItem>> DYE_BATH_BUCKET_MAP = new EnumMap<>(DyeColorProperties.class);
    static {
        // The holders stored here are the same objects as the bucket fields above, not copies, so
        // a lookup resolves to the registered bucket once registration has run.
        DYE_BATH_BUCKET_MAP.put(RED, RED_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(ORANGE, ORANGE_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(MAGENTA, MAGENTA_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(LIGHT_BLUE, LIGHT_BLUE_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(YELLOW, YELLOW_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(LIME, LIME_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(PINK, PINK_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(GRAY, GRAY_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(LIGHT_GRAY, LIGHT_GRAY_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(CYAN, CYAN_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(PURPLE, PURPLE_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(BLUE, BLUE_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(BROWN, BROWN_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(GREEN, GREEN_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(BLACK, BLACK_DYE_BATH_BUCKET);
        DYE_BATH_BUCKET_MAP.put(WHITE, WHITE_DYE_BATH_BUCKET);
    }

    /**
     * Looks up the bucket holder for a colour. For any of the sixteen colours put above it returns
     * the stored holder. For null or any colour not put above, getOrDefault falls back, because
     * EnumMap.get yields null and containsKey is false for such keys. The fallback holder is built
     * eagerly as the argument on every call, even when the colour is found, and a new fallback
     * holder is created each time it is returned.
     */
    public static DeferredHolder<Item, BucketItem> getBucketItem(DyeColorProperties colorProps) {
        // The fallback is built from the item registry's default key and the location "bucket" in
        // the default namespace. Callers receive a holder of the declared BucketItem type
        // whichever branch is taken.
        return DYE_BATH_BUCKET_MAP.getOrDefault(colorProps,
                DeferredHolder.create(BuiltInRegistries.ITEM.getDefaultKey(),
                        ResourceLocation.withDefaultNamespace("bucket")));
    }

    /**
     * Colour-to-source-fluid lookup. It holds only the sixteen still fluids; the flowing variants
     * live in a separate map below. It is exposed through getSourceDyeBathFluids as well as
     * directly.
     */
    public static final Map<DyeColorProperties, DeferredHolder<Fluid, FlowingFluid>> DYE_BATH_FLUIDS_MAP =
            new EnumMap<>(DyeColorProperties.class);

    static {
        // Entries follow the same colour order as the bucket map. A missing colour here would make
        // get return null rather than any fallback, since this map has no accessor with a default.
        DYE_BATH_FLUIDS_MAP.put(RED, SOURCE_RED_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(ORANGE, SOURCE_ORANGE_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(MAGENTA, SOURCE_MAGENTA_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(LIGHT_BLUE, SOURCE_LIGHT_BLUE_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(YELLOW, SOURCE_YELLOW_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(LIME, SOURCE_LIME_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(PINK, SOURCE_PINK_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(GRAY, SOURCE_GRAY_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(LIGHT_GRAY, SOURCE_LIGHT_GRAY_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(CYAN, SOURCE_CYAN_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(PURPLE, SOURCE_PURPLE_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(BLUE, SOURCE_BLUE_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(BROWN, SOURCE_BROWN_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(GREEN, SOURCE_GREEN_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(BLACK, SOURCE_BLACK_DYE_BATH);
        DYE_BATH_FLUIDS_MAP.put(WHITE, SOURCE_WHITE_DYE_BATH);
    }

    /**
     * Colour-to-flowing-fluid lookup, kept apart from the source map so callers can choose which
     * fluid state they need without filtering. The same missing-key rule applies: absent colours
     * yield null.
     */
    public static final Map<DyeColorProperties, DeferredHolder<Fluid, FlowingFluid>> DYE_BATH_FLOWING_FLUIDS_MAP =
            new EnumMap<>(DyeColorProperties.class);

    static {
        // Each flowing holder pairs with the source of the same colour in the map above. Both were
        // built from one properties object, so they share a fluid type.
        DYE_BATH_FLOWING_FLUIDS_MAP.put(RED, FLOWING_RED_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(ORANGE, FLOWING_ORANGE_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(MAGENTA, FLOWING_MAGENTA_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(LIGHT_BLUE, FLOWING_LIGHT_BLUE_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(YELLOW, FLOWING_YELLOW_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(LIME, FLOWING_LIME_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(PINK, FLOWING_PINK_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(GRAY, FLOWING_GRAY_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(LIGHT_GRAY, FLOWING_LIGHT_GRAY_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(CYAN, FLOWING_CYAN_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(PURPLE, FLOWING_PURPLE_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(BLUE, FLOWING_BLUE_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(BROWN, FLOWING_BROWN_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(GREEN, FLOWING_GREEN_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(BLACK, FLOWING_BLACK_DYE_BATH);
        DYE_BATH_FLOWING_FLUIDS_MAP.put(WHITE, FLOWING_WHITE_DYE_BATH);
    }

    /**
     * Colour-to-liquid-block lookup, useful for placing the dye bath block of a given colour in
     * the world.
     */
    public static final Map<DyeColorProperties, DeferredHolder<Block, DyeBathBlock>> DYE_BATH_BLOCKS_MAP =
            new EnumMap<>(DyeColorProperties.class);

    static {
        // Block holders stored here resolve only after the shared block register has run, so
        // reading get() from them before then will fail.
        DYE_BATH_BLOCKS_MAP.put(RED, RED_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(ORANGE, ORANGE_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(MAGENTA, MAGENTA_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(LIGHT_BLUE, LIGHT_BLUE_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(YELLOW, YELLOW_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(LIME, LIME_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(PINK, PINK_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(GRAY, GRAY_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(LIGHT_GRAY, LIGHT_GRAY_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(CYAN, CYAN_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(PURPLE, PURPLE_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(BLUE, BLUE_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(BROWN, BROWN_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(GREEN, GREEN_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(BLACK, BLACK_DYE_BATH_BLOCK);
        DYE_BATH_BLOCKS_MAP.put(WHITE, WHITE_DYE_BATH_BLOCK);
    }

    /**
     * Returns the source-fluid map itself, not a copy. Any put or remove by a caller changes what
     * every other caller, and direct users of DYE_BATH_FLUIDS_MAP, see.
     */
    public static Map<DyeColorProperties, DeferredHolder<Fluid, FlowingFluid>> getSourceDyeBathFluids() {
        return DYE_BATH_FLUIDS_MAP;
    }


    /**
     * Attaches the fluid register to the given bus so the 32 fluid suppliers run when the fluid
     * registry event fires. It has to be called during mod construction, before that event fires.
     */
    public static void register(IEventBus eventBus) {
        // Only FLUIDS is attached here. The block and bucket entries declared in this class are
        // added to the shared registers when the class loads, and they are registered whenever
        // those registers are attached.
        FLUIDS.register(eventBus);
        // Logged at the time the register is attached, which is before the registry event has
        // actually created any of the entries.
        LOGGER.info("Registered Marvelous Materials Fluids, Fluid Blocks, and Fluid Buckets (All 16 Colors)");
    }
}
