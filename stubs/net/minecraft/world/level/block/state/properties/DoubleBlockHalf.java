// Stand-in for Minecraft's DoubleBlockHalf: the upper or lower half of a two-block door or plant.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;
import net.minecraft.core.Direction;
public enum DoubleBlockHalf implements StringRepresentable {
    UPPER, LOWER;

    public Direction getDirectionToOther() { return this == LOWER ? Direction.UP : Direction.DOWN; }

    @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
    @Override public String toString() { return getSerializedName(); }
}
