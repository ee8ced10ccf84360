// Stand-in for NeoForge's IClientFluidTypeExtensions: a fluid type's client tint; white unless a fluid type's extensions say otherwise.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    /** The extensions registered for the type; the mod registers none (no RegisterClientExtensionsEvent), so every type has the defaults. */
    static IClientFluidTypeExtensions of(FluidType type) { return DEFAULT; }

    default int getTintColor() { return 0xFFFFFFFF; }

    default int getTintColor(FluidState state, BlockGetter getter, BlockPos pos) { return getTintColor(); }
}
