// Stand-in for Minecraft's FeatureConfiguration: a feature's settings, written as the "config" of a configured feature.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public interface FeatureConfiguration {
    JsonObject toJson();
}
