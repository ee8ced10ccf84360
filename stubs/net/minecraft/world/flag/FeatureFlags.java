// Stand-in for Minecraft's FeatureFlags: the one flag registry (the stand-in knows no experimental features).
package net.minecraft.world.flag;

/**
 * Minecraft also has flag constants such as VANILLA; this stub has only the registry.
 */
public final class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();

    private FeatureFlags() {}
}
