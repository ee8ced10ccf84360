// Stand-in for Minecraft's ChestRenderer: the base of chest renderers, and the vanilla chest layers (bottom, lid, lock boxes).
package net.minecraft.client.renderer.blockentity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.ModelPart.Cube;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;

public abstract class ChestRenderer<T extends BlockEntity & LidBlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    public static LayerDefinition createSingleBodyLayer() { return chest(1, 14, 7, 2); }

    public static LayerDefinition createDoubleBodyLeftLayer() { return chest(1, 15, 15, 1); }

    public static LayerDefinition createDoubleBodyRightLayer() { return chest(0, 15, 0, 1); }

    /** A chest (half) from x to x + width, 14 deep, its lid and lock hinged at (0, 9, 1). */
    private static LayerDefinition chest(float x, float width, float lockX, float lockWidth) {
        return new LayerDefinition(() -> {
            Map<String, ModelPart> parts = new LinkedHashMap<>();
            parts.put("bottom", new ModelPart(List.of(Cube.box(x, 0, 1, width, 10, 14)), Map.of()));
            parts.put("lid", new ModelPart(List.of(Cube.box(x, 0, 0, width, 5, 14)), Map.of()).at(0, 9, 1));
            parts.put("lock", new ModelPart(List.of(Cube.box(lockX, -2, 14, lockWidth, 4, 1)), Map.of()).at(0, 9, 1));
            return new ModelPart(List.of(), parts);
        });
    }
}
