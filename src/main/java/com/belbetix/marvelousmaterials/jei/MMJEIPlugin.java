/*
 * Tells JEI how to show the mod's mortar-and-pestle grinding recipes. registerCategories builds
 * the category from JEI's GUI helper. registerRecipes then reads every recipe of the mod's
 * mortar-pestle type from the client level's recipe manager and files them under
 * MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING. The category reports that same type, which is how JEI
 * matches the recipes to their layout.
 */
package com.belbetix.marvelousmaterials.jei;

import com.belbetix.marvelousmaterials.init.MMRecipes;
import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class MMJEIPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // JEI tells plugins apart by this id, so it must not change or clash with another
        // plugin's.
        return ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new MortarPestleRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        // If you ever have other custom recipe categories, add them here too
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Get the Recipe Manager (on client, this comes from ClientLevel)
        ClientLevel level = Minecraft.getInstance().level;
        // Recipes are read from the level the client already has loaded, not from a server-side
        // source.
        RecipeManager recipeManager = level.getRecipeManager();

        List<RecipeHolder<MortarPestleRecipe>> recipeHolders =
                recipeManager.getAllRecipesFor(MMRecipes.MORTAR_PESTLE_TYPE.get());

        // getAllRecipesFor returns RecipeHolder wrappers, but the JEI type is declared over
        // MortarPestleRecipe, so each holder is unwrapped to its value first.
        List<MortarPestleRecipe> mortarPestleRecipes = recipeHolders
                .stream()
                .map(recipeHolder -> recipeHolder.value())
                .collect(Collectors.toList());

        // This must be the same RecipeType object the category returns, or JEI has no layout to
        // draw these recipes with.
        registration.addRecipes(MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING, mortarPestleRecipes);
    }

    /**
     * No recipe transfer handlers are registered, so JEI offers no button to move a shown recipe
     * into a crafting screen.
     */
    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
    }
}
