// Stand-in for Minecraft's Boat: a rideable entity of a wood type carrying up to two passengers, broken by hits into its item;
// no physics.
package net.minecraft.world.entity.vehicle;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private Type type = Type.OAK;
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }

    public Type getVariant() { return type; }
    /**
     * Always the oak boat item; Minecraft picks the item that matches the wood type.
     */
    public Item getDropItem() { return Items.OAK_BOAT; }
    protected int getMaxPassengers() { return 2; }

    // Hits add ten damage a point and wear off one a tick; past 40 the boat breaks and drops its item, a creative player's hit
    // takes it away at once
    @Override
    public boolean hurt(@Nullable Entity attacker, float amount) {
        if (level().isClientSide || isRemoved()) return true;
        damage += amount * 10;
        if (attacker instanceof Player p && p.getAbilities().instabuild) discard();
        else if (damage > 40) {
            remove(RemovalReason.KILLED);
            // Drops regardless of the doEntityDrops game rule, which Minecraft's boat obeys.
            spawnAtLocation(getDropItem());
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (damage > 0) damage--;
    }

    /**
     * Minecraft's boat also refuses riders once its eyes are in water.
     */
    @Override protected boolean canAddPassenger(Entity passenger) { return getPassengers().size() < getMaxPassengers(); }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (player.isSecondaryUseActive()) return InteractionResult.PASS;
        if (level().isClientSide) return InteractionResult.SUCCESS;
        return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putString("Type", type.getSerializedName()); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { type = Type.byName(tag.getString("Type")); }

    public enum Type implements StringRepresentable {
        OAK("oak"), SPRUCE("spruce"), BIRCH("birch"), JUNGLE("jungle"), ACACIA("acacia"), CHERRY("cherry"), DARK_OAK("dark_oak"),
        MANGROVE("mangrove"), BAMBOO("bamboo");

        private static final StringRepresentable.EnumCodec<Type> CODEC = StringRepresentable.fromEnum(Type::values);
        private final String name;

        Type(String name) { this.name = name; }

        @Override public String getSerializedName() { return name; }
        public static Type byName(String name) { return CODEC.byName(name, OAK); }
    }
}
