// Stand-in for Minecraft's SignBlock: a sign of a wood type, waterloggable (the sign's text is not modelled).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public abstract class SignBlock extends Block {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    protected SignBlock(WoodType type, Properties properties) { super(properties); }

    // The sixteenth of a turn a player looking at yaw yRot stands in, as a sign's ROTATION
    protected static int rotationSegment(float yRot) { return (int) Math.floor(yRot / 22.5 + 0.5) & 15; }
}
