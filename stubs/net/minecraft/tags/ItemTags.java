// Stand-in for Minecraft's ItemTags: the item tags the mod names (it reads none of
// their vanilla contents, so they hold only what the tag JSON gives them).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> FENCE_GATES = bind("fence_gates");
    public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = bind("foot_armor_enchantable");
    public static final TagKey<Item> HANGING_SIGNS = bind("hanging_signs");
    public static final TagKey<Item> LOGS_THAT_BURN = bind("logs_that_burn");
    public static final TagKey<Item> PLANKS = bind("planks");
    public static final TagKey<Item> SIGNS = bind("signs");
    public static final TagKey<Item> WOODEN_BUTTONS = bind("wooden_buttons");
    public static final TagKey<Item> WOODEN_DOORS = bind("wooden_doors");
    public static final TagKey<Item> WOODEN_FENCES = bind("wooden_fences");
    public static final TagKey<Item> WOODEN_PRESSURE_PLATES = bind("wooden_pressure_plates");
    public static final TagKey<Item> WOODEN_SLABS = bind("wooden_slabs");
    public static final TagKey<Item> WOODEN_STAIRS = bind("wooden_stairs");
    public static final TagKey<Item> WOODEN_TRAPDOORS = bind("wooden_trapdoors");

    public static TagKey<Item> create(ResourceLocation id) { return TagKey.create(Registries.ITEM, id); }

    private static TagKey<Item> bind(String path) { return create(ResourceLocation.withDefaultNamespace(path)); }
}
