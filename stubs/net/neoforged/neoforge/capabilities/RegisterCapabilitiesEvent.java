// Stand-in for NeoForge's RegisterCapabilitiesEvent: mod-bus event for capability providers; the mod registers none.
package net.neoforged.neoforge.capabilities;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
}
