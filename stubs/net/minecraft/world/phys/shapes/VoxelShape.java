// Stand-in for Minecraft's VoxelShape: a block-local shape kept as the list of boxes it is the union of.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }

    // The same union of boxes; the stand-in does not merge them
    public VoxelShape optimize() { return this; }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
