// Stand-in for Minecraft's CachedOutput: writes a generated file (a later provider writing the same path replaces it).
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    void writeIfNeeded(Path path, byte[] data) throws IOException;

    final class ToDisk implements CachedOutput {
        @Override public void writeIfNeeded(Path path, byte[] data) {
            try {
                Files.createDirectories(path.getParent());
                Files.write(path, data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
