// Stand-in for Minecraft's HangingSignItem: places the ceiling hanging sign, or the wall hanging sign on a wall.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class HangingSignItem extends SignItem {
    public HangingSignItem(Block hangingBlock, Block wallHangingBlock, Properties properties) {
        super(properties, hangingBlock, wallHangingBlock);
    }
}
