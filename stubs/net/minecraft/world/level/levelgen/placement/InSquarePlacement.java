// Stand-in for Minecraft's InSquarePlacement: spreads a position randomly within its chunk column.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.DatapackRegistries;

public final class InSquarePlacement {
    public static PlacementModifier spread() { return PlacementModifier.of(DatapackRegistries.typed("minecraft:in_square")); }
}
