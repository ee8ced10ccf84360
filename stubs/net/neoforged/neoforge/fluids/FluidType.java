// Stand-in for NeoForge's FluidType: a fluid's description id, whether it forms sources and its fall-distance modifier, set through
// Properties (its other properties are not kept).
package net.neoforged.neoforge.fluids;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.SoundAction;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class FluidType {
    private final String descriptionId;
    final boolean canConvertToSource;
    private final float fallDistanceModifier;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.canConvertToSource = properties.canConvertToSource;
        this.fallDistanceModifier = properties.fallDistanceModifier;
    }

    /** What an entity's fall distance is multiplied by while it is in this fluid. */
    public float getFallDistanceModifier(Entity entity) { return fallDistanceModifier; }

    public String getDescriptionId() {
        if (descriptionId != null) return descriptionId;
        ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
        return id == null ? "fluid_type.unregistered" : id.toLanguageKey("fluid_type");
    }

    public static final class Properties {
        private String descriptionId;
        private boolean canConvertToSource;
        private float fallDistanceModifier = 0.5F;

        private Properties() { }

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String descriptionId) { this.descriptionId = descriptionId; return this; }
        public Properties canConvertToSource(boolean v) { this.canConvertToSource = v; return this; }
        /**
         * These setters ignore their argument in this stub, unlike NeoForge's
         * FluidType.Properties, which keeps each value for the fluid type's own getters.
         */
        public Properties motionScale(double v) { return this; }
        public Properties canPushEntity(boolean v) { return this; }
        public Properties canSwim(boolean v) { return this; }
        public Properties canDrown(boolean v) { return this; }
        public Properties fallDistanceModifier(float v) { this.fallDistanceModifier = v; return this; }
        public Properties canExtinguish(boolean v) { return this; }
        public Properties supportsBoating(boolean v) { return this; }
        public Properties canHydrate(boolean v) { return this; }
        public Properties lightLevel(int v) { return this; }
        public Properties density(int v) { return this; }
        public Properties viscosity(int v) { return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { return this; }
        public Properties addDripstoneDripping(float chance, ParticleOptions particle, Block cauldron, SoundEvent fillSound) { return this; }
    }
}
