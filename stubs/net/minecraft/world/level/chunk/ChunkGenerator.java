// Stand-in for Minecraft's ChunkGenerator: the level's terrain generator (the stand-in generates no terrain).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
