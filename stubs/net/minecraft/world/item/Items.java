// Stand-in for Minecraft's Items: the vanilla items the mod names, and an item form for each vanilla block the stand-in has,
// registered in BuiltInRegistries.ITEM at class init.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = register(new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item OAK_PLANKS = register(new BlockItem(Blocks.OAK_PLANKS, new Item.Properties()));
    /**
     * These planks, and the sand and pane below, are plain items, not block items as in Minecraft,
     * and the block loop below skips their blocks because the ids are already taken.
     */
    public static final Item SPRUCE_PLANKS = register("spruce_planks");
    public static final Item BIRCH_PLANKS = register("birch_planks");
    public static final Item JUNGLE_PLANKS = register("jungle_planks");
    public static final Item ACACIA_PLANKS = register("acacia_planks");
    public static final Item CHERRY_PLANKS = register("cherry_planks");
    public static final Item DARK_OAK_PLANKS = register("dark_oak_planks");
    public static final Item MANGROVE_PLANKS = register("mangrove_planks");
    public static final Item BAMBOO_PLANKS = register("bamboo_planks");
    public static final Item CRIMSON_PLANKS = register("crimson_planks");
    public static final Item WARPED_PLANKS = register("warped_planks");
    public static final Item SAND = register("sand");
    public static final Item WHITE_STAINED_GLASS_PANE = register("white_stained_glass_pane");
    public static final Item CHEST = register(new BlockItem(Blocks.CHEST, new Item.Properties()));
    public static final Item COAL = register("coal");
    public static final Item CHARCOAL = register("charcoal");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item STICK = register("stick");
    public static final Item STRING = register("string");
    public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    /**
     * Boats and the writable book are plain items whose use only passes, unlike Minecraft, where
     * using them places a boat or opens the book.
     */
    public static final Item OAK_BOAT = register("oak_boat", new Item(new Item.Properties().stacksTo(1)));
    public static final Item OAK_CHEST_BOAT = register("oak_chest_boat", new Item(new Item.Properties().stacksTo(1)));
    public static final Item CLAY_BALL = register("clay_ball");
    public static final Item PAPER = register("paper");
    public static final Item BOOK = register("book");
    public static final Item SLIME_BALL = register("slime_ball");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    public static final Item BLACK_DYE = register("black_dye");
    public static final Item WRITABLE_BOOK = register("writable_book", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));

    static {
        // Every other vanilla block the stand-in has gets its plain item form, as vanilla gives it one
        for (Block block : BuiltInRegistries.BLOCK) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (id.getNamespace().equals("minecraft") && !Item.BY_BLOCK.containsKey(block) && !(block instanceof LiquidBlock)
                    && block != Blocks.AIR && block != Blocks.FIRE && !BuiltInRegistries.ITEM.containsKey(id)) {
                register(new BlockItem(block, new Item.Properties()));
            }
        }
    }

    private static Item register(BlockItem item) { return register(BuiltInRegistries.BLOCK.getKey(item.getBlock()).getPath(), item); }

    private static Item register(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}
