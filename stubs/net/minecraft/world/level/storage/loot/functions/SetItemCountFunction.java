// Stand-in for Minecraft's SetItemCountFunction: the "set_count" loot function.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction {
    public static LootItemFunction.Simple setCount(NumberProvider count) {
        LootItemFunction.Simple f = new LootItemFunction.Simple("minecraft:set_count");
        f.fields().add("count", count.toJson());
        return f;
    }
}
