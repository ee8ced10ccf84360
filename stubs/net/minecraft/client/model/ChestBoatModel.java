// Stand-in for Minecraft's ChestBoatModel: a boat model whose layer also has the chest parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class ChestBoatModel extends BoatModel {
    private static final String[] PARTS = {"bottom", "back", "front", "right", "left", "left_paddle", "right_paddle", "chest_bottom", "chest_lid", "chest_lock"};

    public ChestBoatModel(ModelPart root) { super(root, PARTS); }

    public static LayerDefinition createBodyModel() { return LayerDefinition.named(PARTS); }
}
