/*
 * Places a custom boat where the player's line of sight meets a block or fluid surface. On the
 * server it spawns the boat with this item's type and chest flag, then sends a spawn packet to the
 * players tracking the boat. Unless the player is in creative mode, one item is used up.
 */
package com.belbetix.marvelousmaterials.item;

import com.belbetix.marvelousmaterials.data.components.MMBoatSpawnPacket;
import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.entity.MMBoatType;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class MMBoatItem extends Item {

    private final MMBoatType type;
    private final boolean hasChest;

    /**
     * stacksTo(1) overrides any stack size set on the passed properties.
     */
    public MMBoatItem(MMBoatType type, boolean hasChest, Item.Properties properties) {
        super(properties.stacksTo(1));
        this.type = type;
        this.hasChest = hasChest;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Fluid.ANY stops the ray at any fluid surface, so on water the boat lands on top rather
        // than on the bottom.
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(stack);
        }

        // Only the server spawns the boat; the client still returns success, so both sides treat
        // the use as done.
        if (!level.isClientSide()) {
            Vec3 location = hitResult.getLocation();
            MMBoatEntity boat = new MMBoatEntity(level, location.x, location.y, location.z, this.type, this.hasChest);
            boat.setYRot(player.getYRot());
            level.addFreshEntity(boat);
            // Sent after addFreshEntity, so the players tracking the boat are found from the level
            // it was just added to.
            PacketDistributor.sendToPlayersTrackingEntity(boat, MMBoatSpawnPacket.create(boat));

            // Creative players keep the item.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResultHolder.success(stack);
    }
}
