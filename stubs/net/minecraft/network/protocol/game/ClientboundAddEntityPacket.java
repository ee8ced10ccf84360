// Stand-in for Minecraft's ClientboundAddEntityPacket: an entity's id, type, position and rotation; handled on the client,
// it adds the client's own entity of that type.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final EntityType<?> type;
    private final double x, y, z;
    private final float xRot, yRot;

    public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity) {
        id = entity.getId();
        type = entity.getType();
        x = entity.getX();
        y = entity.getY();
        z = entity.getZ();
        xRot = entity.getXRot();
        yRot = entity.getYRot();
    }

    public void handle(Level clientLevel) {
        Entity entity = type.create(clientLevel);
        if (entity == null) return;
        entity.setId(id);
        entity.setPos(x, y, z);
        entity.setXRot(xRot);
        entity.setYRot(yRot);
        clientLevel.addFreshEntity(entity);
    }
}
