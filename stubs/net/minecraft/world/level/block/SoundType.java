// Stand-in for Minecraft's SoundType: a block's sound set, which the stand-in does not play.
package net.minecraft.world.level.block;

public class SoundType {
}
