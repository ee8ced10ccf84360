// Stand-in for Minecraft's BoatModel: reads the boat's parts from its baked layer; the vanilla boat geometry is not carried.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends ListModel<Boat> {
    private static final String[] PARTS = {"bottom", "back", "front", "right", "left", "left_paddle", "right_paddle"};
    private final List<ModelPart> parts = new ArrayList<>();

    public BoatModel(ModelPart root) { this(root, PARTS); }

    BoatModel(ModelPart root, String... names) { for (String name : names) parts.add(root.getChild(name)); }

    public static LayerDefinition createBodyModel() { return LayerDefinition.named(PARTS); }

    @Override public List<ModelPart> parts() { return parts; }
}
