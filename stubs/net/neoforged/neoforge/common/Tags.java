// Stand-in for NeoForge's Tags: the common ("c") tag keys the mod names.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> CHAINS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "chains"));
    }
}
