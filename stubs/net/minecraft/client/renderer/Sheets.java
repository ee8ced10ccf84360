// Stand-in for Minecraft's Sheets: the chest atlas and the holiday chest materials.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

public class Sheets {
    public static final ResourceLocation CHEST_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/chest.png");

    /** Only the holiday textures are served: the stand-in has no vanilla trapped or ender chest textures to choose from. */
    public static Material chooseMaterial(BlockEntity blockEntity, ChestType chestType, boolean holiday) {
        if (!holiday) throw new UnsupportedOperationException("The stand-in serves only the holiday chest materials");
        String suffix = switch (chestType) { case LEFT -> "_left"; case RIGHT -> "_right"; default -> ""; };
        return new Material(CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/christmas" + suffix));
    }
}
