// Stand-in for Minecraft's FeatureFlagSet: a set of enabled feature flags (the stand-in has none to tell apart).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
