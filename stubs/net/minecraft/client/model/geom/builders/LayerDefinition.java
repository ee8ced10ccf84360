// Stand-in for Minecraft's LayerDefinition: bakes a fresh ModelPart tree each time it is asked.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final Supplier<ModelPart> baker;

    public LayerDefinition(Supplier<ModelPart> baker) { this.baker = baker; }

    /** A root with the named, empty children: for vanilla layers whose geometry the stand-in does not carry. */
    public static LayerDefinition named(String... parts) {
        return new LayerDefinition(() -> {
            Map<String, ModelPart> children = new LinkedHashMap<>();
            for (String part : parts) children.put(part, new ModelPart(List.of(), Map.of()));
            return new ModelPart(List.of(), children);
        });
    }

    public ModelPart bakeRoot() { return baker.get(); }
}
