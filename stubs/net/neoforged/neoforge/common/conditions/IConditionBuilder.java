// Stand-in for NeoForge's IConditionBuilder: the mixin interface for building load conditions (the mod builds none).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
