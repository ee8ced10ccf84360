// Stand-in for Minecraft's ServerEntity: the server's tracking record of an entity sent to clients (the stand-in's
// add-entity packet reads the entity itself, so the record keeps nothing).
package net.minecraft.server.level;

public class ServerEntity {
}
