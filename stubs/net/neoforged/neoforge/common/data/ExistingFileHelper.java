// Stand-in for NeoForge's ExistingFileHelper: answers whether a resource exists, from the class path (the mod's resources)
// and the files generated so far; vanilla's pack is the host's, so names in the minecraft namespace count as present.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final boolean enabled;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(boolean enabled) { this.enabled = enabled; }

    public void trackGenerated(ResourceLocation id, String prefixAndSuffix) { generated.add(prefixAndSuffix + "|" + id); }

    public boolean exists(ResourceLocation id, String prefixAndSuffix) {
        if (!enabled || id.getNamespace().equals("minecraft") || generated.contains(prefixAndSuffix + "|" + id)) return true;
        String path = id.getNamespace() + "/" + prefixAndSuffix.replace("%s", id.getPath());
        return ExistingFileHelper.class.getClassLoader().getResource("assets/" + path) != null
                || ExistingFileHelper.class.getClassLoader().getResource("data/" + path) != null;
    }
}
