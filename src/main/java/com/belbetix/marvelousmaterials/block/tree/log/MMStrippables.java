/*
 * Maps each custom wood type's log and wood blocks to their stripped variants. It fills one
 * shared, mutable map once, in the static initializer, when the class first loads;
 * registerStrippable can add or overwrite entries after that.
 */
package com.belbetix.marvelousmaterials.block.tree.log;

import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class MMStrippables {

    public static final Map<Block, Block> STRIPPABLES = new HashMap<>();

    static {
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            STRIPPABLES.put(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(type).get(), MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(type).get());
            STRIPPABLES.put(MMCustomWoodRegistrations.BasicBlocks.WOODS.get(type).get(), MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(type).get());
        }

        System.out.println("MMStrippables: Custom STRIPPABLES map populated via direct access.");
    }

    /**
     * Adds one input-to-output pair. Because HashMap.put overwrites, registering an input a second
     * time replaces its earlier stripped block.
     */
    public static void registerStrippable(Block input, Block output) {
        STRIPPABLES.put(input, output);
    }
}
