// Stand-in for Minecraft's CoralFanBlock: a coral fan, a plain block here.
package net.minecraft.world.level.block;

public class CoralFanBlock extends Block {
    public CoralFanBlock(Properties properties) { super(properties); }
}
