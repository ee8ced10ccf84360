// Stand-in for Minecraft's LevelChunk: a 16x16 column of a level; the stand-in saves no chunks, so marking one unsaved does nothing.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public void setUnsaved(boolean unsaved) {}
}
