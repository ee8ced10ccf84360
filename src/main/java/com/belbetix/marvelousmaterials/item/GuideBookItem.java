/*
 * An item that opens the guide book screen when used. use runs on both sides, but only the client
 * side switches the screen, and both sides report success with the held stack.
 */
package com.belbetix.marvelousmaterials.item;

import com.belbetix.marvelousmaterials.book.GuideBookScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class GuideBookItem extends Item {

    public GuideBookItem(Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.isClientSide()) {
            openGuideScreen();
        }
        // Success is returned on both sides, so the server also treats the use as handled.
        return InteractionResultHolder.success(pPlayer.getItemInHand(pUsedHand));
    }

    /**
     * Marked client-only because it reaches the Minecraft client; use calls it only when the level
     * is client side.
     */
    @OnlyIn(Dist.CLIENT)
    private void openGuideScreen() {
        Minecraft.getInstance().setScreen(new GuideBookScreen());
    }
}
