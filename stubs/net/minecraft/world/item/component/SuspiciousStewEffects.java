// Stand-in for Minecraft's SuspiciousStewEffects: the effects a flower gives a suspicious stew (none are modelled).
package net.minecraft.world.item.component;

public record SuspiciousStewEffects() {
    public static final SuspiciousStewEffects EMPTY = new SuspiciousStewEffects();
}
