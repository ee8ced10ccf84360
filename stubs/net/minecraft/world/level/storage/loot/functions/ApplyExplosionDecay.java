// Stand-in for Minecraft's ApplyExplosionDecay: the "explosion_decay" loot function.
package net.minecraft.world.level.storage.loot.functions;

public final class ApplyExplosionDecay {
    public static LootItemFunction.Simple explosionDecay() { return new LootItemFunction.Simple("minecraft:explosion_decay"); }
}
