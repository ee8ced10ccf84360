/*
 * Builds named tag keys for blocks and items, all in the "marvelousmaterials" namespace. A key
 * only names a tag, and its members come from tag data files whose paths must match these strings.
 * Each nested class uses its own helper so that every key is typed to its registry.
 */
package com.belbetix.marvelousmaterials.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class MMTags {

    public static class Blocks {
        public static final TagKey<Block> MM_WOODS = createTag("mm_woods");
        /**
         * The path here is the singular "vase_plant", not the field name, so the tag file must use
         * that spelling.
         */
        public static final TagKey<Block> VASE_PLANTS = createTag("vase_plant");
        public static final TagKey<Block> BLOSSOMS = createTag("blossoms");
        public static final TagKey<Block> LEAVES = createTag("leaves");
        public static final TagKey<Block> SAPLINGS = createTag("saplings");
        public static final TagKey<Block> VINES = createTag("vines");
        public static final TagKey<Block> MUSHROOMS = createTag("mushrooms");
        public static final TagKey<Block> WOODEN_BOOKSHELVES = createTag("bookshelves");
        /**
         * For example, "mushrooms" becomes the block tag key marvelousmaterials:mushrooms.
         */
        private static TagKey<Block> createTag (String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name));
        }
    }

    public static class Items {
        /**
         * This key shares the path "blossoms" with Blocks.BLOSSOMS, but it belongs to the item
         * registry, so the two tags are separate with separate members.
         */
        public static final TagKey<Item> BLOSSOMS = createTag("blossoms");
        public static final TagKey<Item> LEAVES = createTag("leaves");
        public static final TagKey<Item> SAPLINGS = createTag("saplings");
        public static final TagKey<Item> VINES = createTag("vines");
        public static final TagKey<Item> MUSHROOMS = createTag("mushrooms");
        public static final TagKey<Item> PIGMENTS = createTag("pigments");
        public static final TagKey<Item> DARK_IRON = createTag("dark_iron");

        /**
         * Same namespace and path pattern as the block helper, but the result is an item tag key.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name));
        }
    }
}
