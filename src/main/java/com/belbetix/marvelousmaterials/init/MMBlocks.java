/*
 * Holds the deferred block register for the "marvelousmaterials" namespace, together with shared
 * lists of color and wood-type names and two mutable block lists.
 */
package com.belbetix.marvelousmaterials.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMBlocks {

    /**
     * Entries added to this register are created only when the registry event fires, which
     * requires register(eventBus) to have been called first.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");

    /**
     * Mutable, static and shared by all users of this class.
     */
    public static final List<Block> GRASS_BLOCKS = new ArrayList<>();
    public static final List<Block> VALID_BLOCKS = new ArrayList<>();

    public static final List<String> COLORS = List.of("red", "orange", "yellow", "lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink", "white", "light_gray", "gray", "black", "brown");
    public static final List<String> MOD_WOOD_TYPES = List.of("crabapple", "poinciana", "laburnum", "jade", "paulownia", "wisteria", "jacaranda", "dogwood", "silverbell", "cedar");
    /**
     * These are immutable List.of lists, so they keep their order and reject any attempt to add or
     * remove names.
     */
    public static final List<String> VANILLA_WOOD_TYPES = List.of("acacia", "birch", "oak", "spruce", "dark_oak",  "jungle", "crimson", "warped","mangrove" , "cherry", "bamboo");

    /**
     * Must run once on the mod event bus before registration happens; it only attaches the
     * register to the bus and prints a confirmation line.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        System.out.println("MMBlocks: DeferredRegister for Blocks Registered to Event Bus!");
    }

}
