/*
 * Defines a boat entity that comes in many wood variants and can optionally carry a 27-slot chest.
 * The variant and chest flag live twice: in plain fields, which are written to and read from NBT,
 * and in synced entity data, which reaches clients. Both sides are kept in step by the setters, by
 * readAdditionalSaveData and by onSyncedDataUpdated. The container methods serve the chest
 * inventory to menus and to side-based item transfer, while interact decides between opening the
 * chest and mounting. getDropItem maps the variant and chest flag to a registered boat item.
 */
package com.belbetix.marvelousmaterials.entity;

import com.belbetix.marvelousmaterials.init.MMEntities;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.mojang.logging.LogUtils;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.slf4j.Logger;

public class MMBoatEntity extends Boat implements WorldlyContainer, MenuProvider {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Carries the variant as its serialized name, because the synced data holds a string and not
     * the enum; readers turn it back with MMBoatType.byName.
     */
    private static final EntityDataAccessor<String> DATA_ID_TYPE =
            SynchedEntityData.defineId(MMBoatEntity.class, EntityDataSerializers.STRING);
    /**
     * Synced chest flag; isChestBoat reads this and not isChestBoatInternal, so clients learn
     * about the chest through synced data alone.
     */
    private static final EntityDataAccessor<Boolean> DATA_HAS_CHEST =
            SynchedEntityData.defineId(MMBoatEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Allocated with 27 empty stacks for every boat, with or without a chest, so slot indices 0 to
     * 26 are always valid for getItem and setItem.
     */
    protected NonNullList<ItemStack> inventory;
    /**
     * Cached variant; getMMBoatType may replace it from the synced name when it still holds the
     * CRABAPPLE default.
     */
    private MMBoatType mmBoatType;
    /**
     * Server-side copy of the chest flag, used when saving; onSyncedDataUpdated refreshes it from
     * DATA_HAS_CHEST.
     */
    private boolean isChestBoatInternal;
    private static final int CONTAINER_SIZE = 27;

    /**
     * Constructor used by the entity type factory; it starts as a CRABAPPLE boat without a chest,
     * and saved NBT or synced data overwrite both later.
     */
    public MMBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.inventory = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
        this.mmBoatType = MMBoatType.CRABAPPLE;
        this.isChestBoatInternal = false;
    }

    /**
     * Constructor for a known variant; after super returns, the defaults from defineSynchedData
     * are replaced with the given type name and chest flag so the client sees them when the entity
     * spawns.
     */
    public MMBoatEntity(EntityType<? extends Boat> pEntityType, Level pLevel, MMBoatType pMMBoatType, boolean pIsChestBoat) {
        super(pEntityType, pLevel);
        this.mmBoatType = pMMBoatType;
        this.inventory = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
        this.isChestBoatInternal = pIsChestBoat;

        // The field values are copied into synced data only when entityData exists; otherwise only
        // a warning is logged and the fields alone hold the values.
        if (this.entityData != null) {
            this.entityData.set(DATA_ID_TYPE, pMMBoatType.getSerializedName());
            this.entityData.set(DATA_HAS_CHEST, pIsChestBoat);
        } else {
            LOGGER.warn("MMBoatEntity: entityData is null in constructor for {}. Synced data might be delayed.", getUUID());
        }
    }

    /**
     * Convenience constructor for placing a boat at a point, using the mod's registered boat
     * entity type.
     */
    public MMBoatEntity(Level level, double pX, double pY, double pZ, MMBoatType pType, boolean pHasChest) {
        this(MMEntities.MM_BOAT_ENTITY.get(), level, pType, pHasChest);
        this.setPos(pX, pY, pZ);
        // Setting the previous-tick coordinates to the spawn point keeps the first frame from
        // interpolating from the origin toward the new position.
        this.xo = pX;
        this.yo = pY;
        this.zo = pZ;
    }

    /**
     * Registers both synced keys with their defaults, CRABAPPLE's serialized name and no chest;
     * this runs while the Entity superclass builds, before this class's fields are assigned.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ID_TYPE, MMBoatType.CRABAPPLE.getSerializedName());
        builder.define(DATA_HAS_CHEST, false);
    }

    /**
     * Writes the variant under "MMBoatType" and the flag under "ChestBoat"; items are written only
     * for chest boats, so a plain boat's inventory is never stored.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putString("MMBoatType", this.mmBoatType.getSerializedName());
        pCompound.putBoolean("ChestBoat", this.isChestBoatInternal);
        if (this.isChestBoatInternal) {
            ContainerHelper.saveAllItems(pCompound, this.inventory, this.level().registryAccess());
        }
    }

    /**
     * Restores the variant and chest flag, copies them into synced data so clients receive them,
     * then loads items only when "ChestBoat" is true.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);

        if (pCompound.contains("MMBoatType", Tag.TAG_STRING)) {
            // The result of byName is stored without a null check here, unlike onSyncedDataUpdated
            // and getMMBoatType, which both check for null.
            this.mmBoatType = MMBoatType.byName(pCompound.getString("MMBoatType"));
            LOGGER.debug("MMBoatEntity: Loaded MMBoatType '{}' from NBT for {}.", this.mmBoatType.getSerializedName(), this.getUUID());
        } else {
            this.mmBoatType = MMBoatType.CRABAPPLE;
            LOGGER.warn("MMBoatEntity: NBT did not contain 'MMBoatType' for {}. Defaulting to CRABAPPLE.", this.getUUID());
        }

        // getBoolean yields false when the key is missing, so an old or partial tag loads as a
        // plain boat.
        this.isChestBoatInternal = pCompound.getBoolean("ChestBoat");
        LOGGER.debug("MMBoatEntity: Loaded isChestBoat '{}' from NBT for {}.", this.isChestBoatInternal, this.getUUID());

        if (this.entityData != null) {
            this.entityData.set(DATA_ID_TYPE, this.mmBoatType.getSerializedName());
            this.entityData.set(DATA_HAS_CHEST, this.isChestBoatInternal);
            LOGGER.debug("MMBoatEntity: Updated SynchedEntityData with type '{}' and chest '{}' for {}.",
                    this.entityData.get(DATA_ID_TYPE), this.entityData.get(DATA_HAS_CHEST), this.getUUID());
        } else {
            LOGGER.warn("MMBoatEntity: entityData is null during readAdditionalSaveData for {}. Synced data might be delayed.", this.getUUID());
        }

        // Items stored in the tag of a boat whose "ChestBoat" flag is false are ignored, and the
        // inventory keeps its 27 empty stacks.
        if (this.isChestBoatInternal) {
            ContainerHelper.loadAllItems(pCompound, this.inventory, this.level().registryAccess());
        }
    }

    /**
     * Runs when a synced key changes, including on clients as server updates arrive, and copies
     * the new value into the matching field so both copies agree.
     */
    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> pKey) {
        super.onSyncedDataUpdated(pKey);
        if (DATA_ID_TYPE.equals(pKey)) {
            MMBoatType typeFromSynced = MMBoatType.byName(this.entityData.get(DATA_ID_TYPE));
            // A name that byName cannot resolve leaves the current field untouched instead of
            // clearing it.
            if (typeFromSynced != null) {
                this.mmBoatType = typeFromSynced;
                LOGGER.debug("MMBoatEntity: onSyncedDataUpdated - MMBoatType updated to {}", typeFromSynced.getSerializedName());
            } else {
                LOGGER.warn("MMBoatEntity: onSyncedDataUpdated - Received invalid MMBoatType from synced data: {}. Keeping current type.",
                        this.entityData.get(DATA_ID_TYPE));
            }
        } else if (DATA_HAS_CHEST.equals(pKey)) {
            this.isChestBoatInternal = this.entityData.get(DATA_HAS_CHEST);
            LOGGER.debug("MMBoatEntity: onSyncedDataUpdated - isChestBoat updated to {}", this.isChestBoatInternal);
        }
    }

    /**
     * Spawn packet built from the entity and its tracker; the variant and chest flag reach the
     * client through synced data, not through this packet.
     */
    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity entity) {
        return new ClientboundAddEntityPacket(this, entity);
    }

    /**
     * Updates both the field and the synced name so the save path and clients see the same
     * variant.
     */
    public void setMMBoatType(MMBoatType pMMBoatType) {
        this.mmBoatType = pMMBoatType;
        if (this.entityData != null) {
            this.entityData.set(DATA_ID_TYPE, pMMBoatType.getSerializedName());
        }
    }

    /**
     * Re-reads the synced name when the field is null, or when it still holds CRABAPPLE while the
     * synced name is some other string. A boat built by the factory constructor that later
     * receives another variant's name therefore reports that variant here even if
     * onSyncedDataUpdated has not yet run, and the result is cached in the field.
     */
    public MMBoatType getMMBoatType() {
        if (this.mmBoatType == null || (this.mmBoatType == MMBoatType.CRABAPPLE && !this.entityData.get(DATA_ID_TYPE).equals(MMBoatType.CRABAPPLE.getSerializedName()))) {
            String serializedName = this.entityData.get(DATA_ID_TYPE);
            MMBoatType typeFromSynced = MMBoatType.byName(serializedName);
            if (typeFromSynced != null) {
                this.mmBoatType = typeFromSynced;
                LOGGER.debug("MMBoatEntity: getMMBoatType - Initialized/Updated mmBoatType from SynchedEntityData: {}", serializedName);
                return typeFromSynced;
            } else {
                LOGGER.warn("MMBoatEntity: getMMBoatType - SynchedEntityData provided invalid MMBoatType '{}'. Falling back to CRABAPPLE.", serializedName);
                this.mmBoatType = MMBoatType.CRABAPPLE;
                return MMBoatType.CRABAPPLE;
            }
        }
        return this.mmBoatType != null ? this.mmBoatType : MMBoatType.CRABAPPLE;
    }

    /**
     * Resolves the item a broken boat gives back: the variant selects an entry in the regular or
     * chest boat map of either the custom-wood or the stained-wood registrations, and the chest
     * flag picks between the two maps.
     */
    public Item getDropItem() {
        MMBoatType currentVariant = this.getMMBoatType();
        boolean isChest = this.isChestBoat();
        // The switch lists each variant by name, so adding a variant to MMBoatType makes this
        // expression fail to compile until a case is added for it.
        Item dropItem = switch (currentVariant) {
            case CRABAPPLE -> isChest ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get() : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case POINCIANA -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case LABURNUM -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case JADE -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case PAULOWNIA -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case WISTERIA -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case JACARANDA -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case DOGWOOD -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case SILVERBELL -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case CEDAR -> isChest
                    ? MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            // Variants from here down are looked up in the stained-wood registrations instead of
            // the custom-wood ones.
            case WHITE_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case ORANGE_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case MAGENTA_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case LIGHT_BLUE_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case YELLOW_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case LIME_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case PINK_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case GRAY_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case LIGHT_GRAY_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case CYAN_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case PURPLE_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case BLUE_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case BROWN_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case GREEN_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case RED_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
            case BLACK_STAINED -> isChest
                    ? MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(currentVariant).get()
                    : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(currentVariant).get();
        };
        // If the registered supplier yields null, the matching vanilla oak item is returned,
        // keeping the chest or non-chest kind.
        if (dropItem == null) {
            LOGGER.warn("MMBoatEntity.getDropItem(): Item resolved to null for MMBoatType: {} (chest: {}). Falling back to OAK_BOAT.",
                    currentVariant.getSerializedName(), isChest);
            return isChest ? Items.OAK_CHEST_BOAT : Items.OAK_BOAT;
        }
        return dropItem;
    }

    /**
     * Sets the boat's type.
     * Delegates to the custom {@link #setMMBoatType(MMBoatType)} method.
     * @param pVariant The MMBoatType to set.
     */
    public void setVariant(MMBoatType pVariant) {
        this.setMMBoatType(pVariant);
    }

    /**
     * The base Boat works with vanilla types, so each variant is reported through its vanilla
     * equivalent, which is chosen by MMBoatType.
     */
    @Override
    public Boat.Type getVariant() {
        // Delegate to getMMBoatType() and return its vanilla equivalent
        return this.getMMBoatType().getVanillaTypeEquivalent();
    }

    /**
     * Reads the synced flag, so it holds on both sides even before onSyncedDataUpdated has
     * refreshed isChestBoatInternal.
     */
    public boolean isChestBoat() {
        return this.entityData.get(DATA_HAS_CHEST);
    }

    /**
     * Sets both copies of the flag; changing the synced value also triggers onSyncedDataUpdated,
     * which writes the same value back into the field.
     */
    public void setChestBoat(boolean pHasChest) {
        this.isChestBoatInternal = pHasChest;
        if (this.entityData != null) {
            this.entityData.set(DATA_HAS_CHEST, pHasChest);
        }
    }

    @Override
    public int getContainerSize() {
        return CONTAINER_SIZE;
    }

    /**
     * True only when every one of the 27 slots is empty; used by Containers.dropContents and
     * menus.
     */
    public boolean isEmpty() {
        for (ItemStack itemstack : this.inventory) {
            if (!itemstack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int pIndex) {
        return this.inventory.get(pIndex);
    }

    /**
     * ContainerHelper splits off up to pCount items from the slot; only a non-empty result marks
     * the boat changed.
     */
    public ItemStack removeItem(int pIndex, int pCount) {
        ItemStack itemstack = ContainerHelper.removeItem(this.inventory, pIndex, pCount);
        if (!itemstack.isEmpty()) {
            this.setChanged();
        }
        return itemstack;
    }

    /**
     * Takes the whole stack out of the slot without calling setChanged, unlike removeItem.
     */
    public ItemStack removeItemNoUpdate(int pIndex) {
        ItemStack itemstack = this.inventory.get(pIndex);
        if (itemstack.isEmpty()) {
            return ItemStack.EMPTY;
        } else {
            this.inventory.set(pIndex, ItemStack.EMPTY);
            return itemstack;
        }
    }

    /**
     * The stack is stored first and then clamped in place, so the stored object itself ends up
     * with at most getMaxStackSize items.
     */
    @Override
    public void setItem(int pIndex, ItemStack pStack) {
        this.inventory.set(pIndex, pStack);
        if (!pStack.isEmpty() && pStack.getCount() > this.getMaxStackSize()) {
            pStack.setCount(this.getMaxStackSize());
        }
        this.setChanged();
    }

    /**
     * An entity has no block entity of its own to flag, so the chunk holding the boat is marked
     * unsaved on the server, which gets the changed inventory written on the next save.
     */
    public void setChanged() {
        if (!this.level().isClientSide) {
            this.level().getChunkAt(this.blockPosition()).setUnsaved(true);
        }
    }

    @Override
    public void remove(RemovalReason pReason) {
        // Contents drop only on the server and only when the removal reason destroys the entity;
        // unloading or changing dimension keeps the items in the boat.
        if (!this.level().isClientSide && pReason.shouldDestroy()) {
            Containers.dropContents(this.level(), this, this); // A broken chest boat drops what it holds
        }
        super.remove(pReason);
    }

    /**
     * 64.0 is a squared distance, so the menu stays open while the player is within 8 blocks of
     * the boat and the boat is not removed.
     */
    public boolean stillValid(Player pPlayer) {
        return !this.isRemoved() && pPlayer.distanceToSqr(this.getX(), this.getY(), this.getZ()) <= 64.0D;
    }

    /**
     * clear replaces every entry with the empty stack the list was built with, keeping the size at
     * 27.
     */
    @Override
    public void clearContent() {
        this.inventory.clear();
        this.setChanged();
    }

    /**
     * A chest boat offers slots 0 to 26 on every side, a plain boat offers none, so side-based
     * transfer never reaches the inventory of a boat without a chest.
     */
    public int[] getSlotsForFace(Direction pSide) {
        return this.isChestBoat() ? IntStream.range(0, this.getContainerSize()).toArray() : new int[0];
    }

    /**
     * Placement is allowed for any slot and item; access is limited only by the slots
     * getSlotsForFace returns.
     */
    public boolean canPlaceItemThroughFace(int pIndex, ItemStack pItemStack, @Nullable Direction pSide) {
        return true;
    }

    public boolean canTakeItemThroughFace(int pIndex, ItemStack pStack, Direction pSide) {
        return true;
    }

    /**
     * A three-row chest menu has exactly 27 slots, matching CONTAINER_SIZE, so menu slots map one
     * to one onto the inventory.
     */
    public AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return ChestMenu.threeRows(pContainerId, pPlayerInventory, this);
    }

    /**
     * Uses the vanilla chest title, so the menu shows the same heading as a placed chest.
     */
    public Component getDisplayName() {
        return Component.translatable("container.chest");
    }

    /**
     * Main-hand clicks by a player not already riding with this boat are handled here; anything
     * else falls through to the Boat behaviour.
     */
    @Override
    public InteractionResult interact(Player pPlayer, InteractionHand pHand) {
        if (pHand == InteractionHand.MAIN_HAND && !pPlayer.isPassengerOfSameVehicle(this)) {
            if (this.isChestBoat()) {
                // Sneaking on a chest boat opens the chest instead of mounting; the server opens
                // the menu and emits the container-open game event, and the client only reports
                // success.
                if (pPlayer.isSecondaryUseActive()) {
                    if (!this.level().isClientSide) {
                        pPlayer.openMenu(this);
                        this.gameEvent(GameEvent.CONTAINER_OPEN, pPlayer);
                        LOGGER.debug("MMBoatEntity: Player {} shift-right-clicked chest boat. Opened chest (server side).",
                                pPlayer.getName().getString());
                    } else {
                        LOGGER.debug("MMBoatEntity: Player {} shift-right-clicked chest boat (client side). Attempting to open chest.",
                                pPlayer.getName().getString());
                    }
                    // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME
                    // on the server.
                    return InteractionResult.sidedSuccess(this.level().isClientSide);
                } else {
                    if (!this.level().isClientSide) {
                        // Mounting is decided on the server; a failed startRiding, such as on a
                        // full boat, returns PASS so other handlers can act.
                        boolean mounted = pPlayer.startRiding(this);
                        LOGGER.debug("MMBoatEntity: Player {} right-clicked chest boat. Attempted to mount. Success: {}",
                                pPlayer.getName().getString(), mounted);
                        return mounted ? InteractionResult.CONSUME : InteractionResult.PASS;
                    } else {
                        LOGGER.debug("MMBoatEntity: Player {} right-clicked chest boat (client side). Assuming success for mounting.",
                                pPlayer.getName().getString());
                        // The client cannot know whether mounting will work and answers SUCCESS,
                        // leaving the real result to the server.
                        return InteractionResult.SUCCESS;
                    }
                }
            } else {
                if (!this.level().isClientSide) {
                    boolean mounted = pPlayer.startRiding(this);
                    LOGGER.debug("MMBoatEntity: Player {} right-clicked regular boat. Attempted to mount. Success: {}",
                            pPlayer.getName().getString(), mounted);
                    return mounted ? InteractionResult.CONSUME : InteractionResult.PASS;
                } else {
                    LOGGER.debug("MMBoatEntity: Player {} right-clicked regular boat (client side). Assuming success for mounting.",
                            pPlayer.getName().getString());
                    return InteractionResult.SUCCESS;
                }
            }
        }
        LOGGER.debug("MMBoatEntity: Player {} is already passenger or using off-hand. Calling super.interact().",
                pPlayer.getName().getString());
        // Off-hand clicks and clicks by a player already in the same vehicle reach the vanilla
        // Boat interaction.
        return super.interact(pPlayer, pHand);
    }
}
