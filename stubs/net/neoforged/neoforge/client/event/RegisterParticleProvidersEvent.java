// Stand-in for NeoForge's RegisterParticleProvidersEvent: the mod-bus event during which the mod registers its particle providers on Minecraft's ParticleEngine.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
}
