// Stand-in for Minecraft's PlacementModifier: one step of where a placed feature goes (written to JSON only).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    public abstract JsonObject toJson();

    /** A modifier of the given type with the given fields. */
    public static PlacementModifier of(JsonObject json) {
        return new PlacementModifier() {
            public JsonObject toJson() { return json.deepCopy(); }
        };
    }
}
