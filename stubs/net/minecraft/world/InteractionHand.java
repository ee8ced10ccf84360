// Stand-in for Minecraft's InteractionHand: the hand a player uses (the mod uses only the main hand).
package net.minecraft.world;

/**
 * Only MAIN_HAND here; Minecraft also has OFF_HAND.
 */
public enum InteractionHand { MAIN_HAND }
