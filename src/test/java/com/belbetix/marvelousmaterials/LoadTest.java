/*
 * Loads the mod for a dedicated server, then checks that the mortar and pestle holder is bound,
 * equals the block registry entry under the mod's mortar_pestle id, and is the block its block
 * item places.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void loadingTheModBindsItsRegisteredEntries() throws Exception {
        StandInLoader.load(Dist.DEDICATED_SERVER);
        assertTrue(MMCoreRegistrations.MORTAR_PESTLE.isBound());
        assertEquals(MMCoreRegistrations.MORTAR_PESTLE.get(), BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix("mortar_pestle")));
        assertEquals(MMCoreRegistrations.MORTAR_PESTLE.get(), MMCoreRegistrations.MORTAR_PESTLE_ITEM.get().getBlock());
    }
}
