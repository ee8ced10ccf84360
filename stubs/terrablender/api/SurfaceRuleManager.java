// Stand-in for TerraBlender's SurfaceRuleManager: keeps the surface rules registered, by category and namespace.
package terrablender.api;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.levelgen.SurfaceRules;

public final class SurfaceRuleManager {
    /**
     * This stub has only the overworld category, unlike TerraBlender, which also has a nether one.
     */
    public enum RuleCategory { OVERWORLD }

    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new HashMap<>()).put(namespace, rules);
    }

    public static SurfaceRules.RuleSource getRules(RuleCategory category, String namespace) {
        return RULES.getOrDefault(category, Map.of()).get(namespace);
    }
}
