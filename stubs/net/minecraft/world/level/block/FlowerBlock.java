// Stand-in for Minecraft's FlowerBlock: a flower (suspicious stew is not modelled, so its effects are not kept).
package net.minecraft.world.level.block;

import net.minecraft.world.item.component.SuspiciousStewEffects;

public class FlowerBlock extends Block {
    public FlowerBlock(SuspiciousStewEffects suspiciousStewEffects, Properties properties) { super(properties); }
}
