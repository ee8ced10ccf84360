// Stand-in for Minecraft's Entity: position, motion, rotation, riding, synched data and NBT save/load; no physics
// (tick() only counts ticks, tells the blocks it is in and lets the fluids it is in scale its fall distance).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    // The previous position: the mod sets it, nothing in the stand-in reads it
    public double xo, yo, zo;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround;
    public float fallDistance;
    public int tickCount;
    private boolean shiftKeyDown;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}

    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) { return new ClientboundAddEntityPacket(this, serverEntity); }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    /**
     * The game returns the custom name first when one is set; the stub keeps no custom name, so
     * this is always the type's translated name.
     */
    public Component getName() { return Component.translatable(type.getDescriptionId()); }

    public void tick() {
        tickCount++;
        checkInsideBlocks();
        updateFallDistanceInFluids();
    }

    // The fluid types the entity is in multiply its fall distance by the lowest of their modifiers (vanilla water, which has no
    // FluidType here, is left out). The host does this at the start of the next tick, before the entity moves; the stand-in's
    // entities do not move, so where a tick leaves the entity is where the next one starts.
    private void updateFallDistanceInFluids() {
        float modifier = 1;
        for (FluidState fluid : fluidsInside())
            if (fluid.getFluidType() != null) modifier = Math.min(modifier, fluid.getFluidType().getFallDistanceModifier(this));
        fallDistance *= modifier;
    }

    // Each block the entity's box is in hears of it (the real game does this at the end of each move)
    protected void checkInsideBlocks() {
        AABB box = getBoundingBox();
        BlockPos from = BlockPos.containing(box.minX + 1.0E-7, box.minY + 1.0E-7, box.minZ + 1.0E-7);
        BlockPos to = BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7);
        for (int x = from.getX(); x <= to.getX(); x++)
            for (int y = from.getY(); y <= to.getY(); y++)
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    level.getBlockState(pos).entityInside(level, pos, this);
                }
    }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void resetFallDistance() { fallDistance = 0; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isSpectator() { return false; }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
    }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }

    /**
     * The partial tick is ignored here, where the game blends the previous and current rotation by
     * it.
     */
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // Fluids are read from the blocks the entity's box and eyes are in
    public boolean isUnderWater() { return level.getFluidState(BlockPos.containing(getX(), getY() + getEyeHeight(), getZ())).is(FluidTags.WATER); }

    public boolean isInFluidType() { return fluidsInside().stream().anyMatch(fluid -> !fluid.isEmpty()); }

    private List<FluidState> fluidsInside() {
        List<FluidState> fluids = new ArrayList<>();
        AABB box = getBoundingBox();
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
                    fluids.add(level.getFluidState(new BlockPos(x, y, z)));
        return fluids;
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // Damage from an attacker (the stand-in keeps no damage sources); an entity that takes none ignores it
    public boolean hurt(@Nullable Entity attacker, float amount) { return false; }

    // Drops one of the item where the entity is
    public ItemEntity spawnAtLocation(ItemLike item) {
        // Unlike the game, which returns null for an empty stack or on the client and gives the
        // drop a default pickup delay, the stub always spawns the drop, with no delay.
        ItemEntity drop = new ItemEntity(level, getX(), getY(), getZ(), new ItemStack(item));
        level.addFreshEntity(drop);
        return drop;
    }

    // Game events have no listeners in the stand-in
    public void gameEvent(Holder<GameEvent> event, @Nullable Entity cause) {}

    public boolean startRiding(Entity vehicle) {
        // The game also refuses a vehicle that is itself riding this entity, directly or through
        // others; the stub has no such check.
        if (vehicle == this.vehicle || vehicle == this || !vehicle.canAddPassenger(this)) return false;
        if (this.vehicle != null) stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    @Nullable public Entity getVehicle() { return vehicle; }
    /**
     * The live list is returned, so a caller can change it; the game hands out an immutable list.
     */
    public List<Entity> getPassengers() { return passengers; }
    public Entity getRootVehicle() { return vehicle == null ? this : vehicle.getRootVehicle(); }
    public boolean isPassengerOfSameVehicle(Entity other) { return getRootVehicle() == other.getRootVehicle(); }

    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) {
        // The game keeps the first removal reason and ignores later ones; the stub overwrites it
        // on each call.
        removalReason = reason;
        stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
    }
    public void discard() { remove(RemovalReason.DISCARDED); }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.valueOf(yRot));
        rotation.add(FloatTag.valueOf(xRot));
        tag.put("Rotation", rotation);
        tag.putFloat("FallDistance", fallDistance);
        tag.putBoolean("OnGround", onGround);
        // The game writes the UUID as one int array under the key UUID, not as these two longs.
        tag.putLong("UUIDMost", uuid.getMostSignificantBits());
        tag.putLong("UUIDLeast", uuid.getLeastSignificantBits());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), motion = tag.getList("Motion", Tag.TAG_DOUBLE), rotation = tag.getList("Rotation", Tag.TAG_FLOAT);
        setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        // The game also zeroes any motion component whose size exceeds 10 and throws on a
        // non-finite position or rotation; the stub keeps the values as read.
        setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        yRot = rotation.getFloat(0);
        xRot = rotation.getFloat(1);
        fallDistance = tag.getFloat("FallDistance");
        onGround = tag.getBoolean("OnGround");
        if (tag.contains("UUIDMost")) uuid = new UUID(tag.getLong("UUIDMost"), tag.getLong("UUIDLeast"));
        readAdditionalSaveData(tag);
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.valueOf(v));
        return list;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + id + " @ " + getX() + ", " + getY() + ", " + getZ() + "]"; }

    // Both reasons the stand-in knows take the entity out for good
    public enum RemovalReason {
        KILLED, DISCARDED;

        public boolean shouldDestroy() { return true; }
    }
}
