// Stand-in for Minecraft's GameEvent: a vibration-style world event (the stand-in has no listeners).
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(String name) {
    public static final Holder<GameEvent> CONTAINER_OPEN = Holder.direct(new GameEvent("container_open"));
}
