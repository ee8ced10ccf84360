/*
 * A JEI category that draws one mortar-pestle recipe on a 120×80 region of the mod's background
 * texture. It uses the mortar-pestle item as its icon and a translatable title. The constructor
 * builds these drawables once, the getters return the same instances on every call, and setRecipe
 * places the input and output slots on that background.
 */
package com.belbetix.marvelousmaterials.jei;

import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class MortarPestleRecipeCategory implements IRecipeCategory<MortarPestleRecipe> {

    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "mortar_pestle_grinding_category");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "textures/gui/jei_mortar_pestle_background.png");

    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;

    /**
     * Everything JEI asks for later is built here once, so the icon needs MORTAR_PESTLE to be
     * registered before the category is constructed.
     */
    public MortarPestleRecipeCategory(IGuiHelper guiHelper) {
        // Adjust background dimensions as per your GUI texture
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 120, 80);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(MMCoreRegistrations.MORTAR_PESTLE.get()));
        this.localizedName = Component.translatable("gui.marvelousmaterials.category.mortar_pestle_grinding");
    }

    @Override
    public RecipeType<MortarPestleRecipe> getRecipeType() {
        return MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING; // Use our custom RecipeType
    }

    @Override
    public Component getTitle() {
        return localizedName;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * Slot x and y are pixel offsets from the background's top-left corner, so they must stay
     * inside 120×80. The output at (99,31) lies between the inputs at y 14 and y 48.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MortarPestleRecipe recipe, IFocusGroup focuses) {
        // Adjust slot positions (x, y) based on your background texture
        // Input 1
        builder.addSlot(RecipeIngredientRole.INPUT, 6, 14).addIngredients(recipe.inputItem1());
        // Input 2
        if (recipe.inputItem2() != null && !recipe.inputItem2().isEmpty()) {
            // The lower slot is added only when inputItem2 is present and non-empty, so a
            // one-ingredient recipe shows just the top input.
            builder.addSlot(RecipeIngredientRole.INPUT, 6, 48).addIngredients(recipe.inputItem2());
        }
        // Output
        builder.addSlot(RecipeIngredientRole.OUTPUT, 99, 31).addItemStack(recipe.output()); // output() is a method to get the ItemStack
    }
}
