// Stand-in for Minecraft's GenerationStep: the decoration steps features are added to.
package net.minecraft.world.level.levelgen;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public class GenerationStep {
    /**
     * Minecraft's Decoration has many more steps.
     */
    public enum Decoration implements StringRepresentable {
        VEGETAL_DECORATION;

        @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    }
}
