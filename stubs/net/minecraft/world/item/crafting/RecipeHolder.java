// Stand-in for Minecraft's RecipeHolder: a loaded recipe.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T extends Recipe<?>>(T value) {
}
