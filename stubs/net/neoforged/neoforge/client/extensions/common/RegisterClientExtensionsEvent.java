// Stand-in for NeoForge's RegisterClientExtensionsEvent: the mod-bus event during which client extensions are registered, kept by fluid type.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new HashMap<>();

    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        // A repeated type overwrites here; NeoForge rejects duplicates.
        for (FluidType type : fluidTypes) FLUID_TYPES.put(type, extensions);
    }
}
