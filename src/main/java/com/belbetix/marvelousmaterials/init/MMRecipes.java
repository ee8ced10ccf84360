/*
 * Sets up deferred registries for recipe serializers and recipe types in the "marvelousmaterials"
 * namespace and adds the mortar-and-pestle serializer and type to them. Both holders stay
 * unresolved until register attaches the registries to an event bus and the registry events fire.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "marvelousmaterials");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "marvelousmaterials");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<MortarPestleRecipe>> MORTAR_PESTLE_SERIALIZER =
            SERIALIZERS.register("mortar_pestle", MortarPestleRecipe.Serializer::new);

    public static final DeferredHolder<RecipeType<?>, RecipeType<MortarPestleRecipe>> MORTAR_PESTLE_TYPE =
            TYPES.register("mortar_pestle", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "mortar_pestle";
                }
            });

    /**
     * Without this call neither registry is registered, so both holders above would never resolve.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
