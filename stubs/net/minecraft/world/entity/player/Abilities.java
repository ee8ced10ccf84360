// Stand-in for Minecraft's Abilities: a player's game-mode abilities (instabuild = creative).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
