// Stand-in for Minecraft's ServerEntity: the server's tracking record of an entity sent to clients.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerEntity {
    public final ServerLevel level;
    public final Entity entity;

    public ServerEntity(ServerLevel level, Entity entity) { this.level = level; this.entity = entity; }
}
