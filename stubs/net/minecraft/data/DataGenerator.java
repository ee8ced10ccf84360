// Stand-in for Minecraft's DataGenerator: keeps the providers in the order added and runs them into the output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) { this.vanillaPackOutput = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return vanillaPackOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (!run) return provider;
        String name = provider.getName();
        if (providersToRun.putIfAbsent(name, provider) != null) throw new IllegalStateException("Duplicate provider: " + name);
        return provider;
    }

    public void run() {
        // Writes every file on each run, whereas Minecraft's generator passes a hash cache that
        // skips unchanged files and removes stale ones.
        CachedOutput output = new CachedOutput.ToDisk();
        for (DataProvider provider : providersToRun.values()) provider.run(output).join();
    }
}
