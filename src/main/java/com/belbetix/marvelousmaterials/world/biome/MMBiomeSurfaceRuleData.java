/*
 * Builds the overworld surface rule set: floor blocks inside the ornamental forest biome become
 * ornamental grass, other floor blocks become grass block at or above the water level and dirt
 * below it, and every other position falls back to stone. The rules are checked in order, and the
 * first one whose condition holds decides the block. Shared block states are built once as static
 * rule sources and reused by makeRules.
 */
package com.belbetix.marvelousmaterials.world.biome;

import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class MMBiomeSurfaceRuleData {
    // useful state definitions
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.DIRT);
    /**
     * The registered block is fetched once, when this class initializes, not each time makeRules
     * runs.
     */
    private static final SurfaceRules.RuleSource ORNAMENTAL_GRASS = makeStateRule(
            MMCoreRegistrations.ORNAMENTAL_GRASS.get());
    private static final SurfaceRules.RuleSource RED_TERRACOTTA = makeStateRule(Blocks.RED_TERRACOTTA);
    private static final SurfaceRules.RuleSource BLUE_TERRACOTTA = makeStateRule(Blocks.BLUE_TERRACOTTA);

    // helper method for creating simple state rules
    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }

    // builds a surface rule data set
    public static SurfaceRules.RuleSource makeRules() {
        // custom surface stages
        SurfaceRules.RuleSource ornamentalForestTopLayer = SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, ORNAMENTAL_GRASS);

        // vanilla surface stages
        SurfaceRules.ConditionSource isAtOrAboveWaterLevel = SurfaceRules.waterBlockCheck(-1, 0);
        // waterBlockCheck(-1, 0) holds at or above the water surface, so grass block goes there
        // and the sequence falls through to DIRT elsewhere.
        SurfaceRules.RuleSource vanillaGrassAndDirtSurface =
                SurfaceRules.sequence(
                        SurfaceRules.ifTrue(isAtOrAboveWaterLevel, makeStateRule(Blocks.GRASS_BLOCK)),
                        DIRT);

        // creates and returns a ruleset
        return SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.isBiome(MMBiomes.ORNAMENTAL_FOREST), ornamentalForestTopLayer),

                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                        vanillaGrassAndDirtSurface
                ),

                makeStateRule(Blocks.STONE)
        );
    }
}
