// Stand-in for Minecraft's LevelChunk: a 16x16 column of a level; the stand-in keeps only whether it needs saving.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public final int x, z;
    private boolean unsaved;

    public LevelChunk(int x, int z) { this.x = x; this.z = z; }

    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }
    public boolean isUnsaved() { return unsaved; }
}
