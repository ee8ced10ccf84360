package com.belbetix.marvelousmaterials;

import com.belbetix.marvelousmaterials.init.MMCreativeTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.flag.FeatureFlagSet;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;
import java.util.*;

class ContentTest {
    @Test
    void explore() throws Exception {
        StandInLoader.load(Dist.DEDICATED_SERVER);
        CreativeModeTab tab = MMCreativeTabs.MARVELOUS_MATERIALS_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(new FeatureFlagSet(), true, null));
        List<String> ids = new ArrayList<>();
        for (ItemStack s : tab.getDisplayItems()) ids.add(BuiltInRegistries.ITEM.getKey(s.getItem()).toString());
        java.nio.file.Files.write(java.nio.file.Path.of("/tmp/content/tab.txt"), ids);
        List<String> mod = new ArrayList<>();
        for (Item i : BuiltInRegistries.ITEM) { String k = BuiltInRegistries.ITEM.getKey(i).toString(); if (k.startsWith("marvelousmaterials:")) mod.add(k); }
        java.nio.file.Files.write(java.nio.file.Path.of("/tmp/content/items.txt"), mod);
    }
}
