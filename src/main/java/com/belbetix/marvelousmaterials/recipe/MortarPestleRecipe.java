/*
 * Defines a two-slot recipe in which the first ingredient is always required and the second is
 * optional; when the second is absent, the second slot must be empty. matches tests both slots of
 * a MortarPestleRecipeInput, and assemble hands out a copy of the stored result. The nested
 * Serializer supplies the map codec used for recipe data and the stream codec used over the
 * network, and both carry a missing second ingredient as null.
 */
package com.belbetix.marvelousmaterials.recipe;

import com.belbetix.marvelousmaterials.init.MMRecipes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

// One required ingredient and an optional second one; without it the second slot must be empty
public record MortarPestleRecipe(Ingredient inputItem1, @Nullable Ingredient inputItem2, ItemStack output) implements Recipe<MortarPestleRecipeInput> {

    /**
     * Returns one entry when the second ingredient is null and two otherwise, in slot order, so
     * index 0 always describes the first slot.
     */
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(inputItem1);
        if (inputItem2 != null) {
            list.add(inputItem2);
        }
        return list;
    }

    @Override
    public boolean matches(MortarPestleRecipeInput pInput, Level pLevel) {
        // Only the server side can match; on a client level every input fails, so client-side
        // lookups of this recipe type find nothing.
        if(pLevel.isClientSide()) {
            return false;
        }
        ItemStack stack0 = pInput.getItem(0);
        ItemStack stack1 = pInput.getItem(1);

        // With two ingredients each slot is tested against its own ingredient, so items placed in
        // swapped slots fail unless each ingredient also accepts the other item.
        if (inputItem2 != null) {
            return inputItem1.test(stack0) && inputItem2.test(stack1);
        }

        // With a single ingredient the second slot must be empty: a matching item in slot 0 plus
        // anything at all in slot 1 gives false.
        return inputItem1.test(stack0) && stack1.isEmpty();
    }

    @Override
    public ItemStack assemble(MortarPestleRecipeInput pInput, HolderLookup.Provider pRegistries) {
        // Returns a copy so the caller can change or consume the result without altering the stack
        // stored in the recipe.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        // Every size is accepted, so grid dimensions never rule this recipe out.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider pRegistries) {
        // Returns the stored stack itself rather than a copy, so callers must not modify it.
        return output;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return MMRecipes.MORTAR_PESTLE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return MMRecipes.MORTAR_PESTLE_TYPE.get();
    }

    /**
     * Pairs the map codec for recipe data with the stream codec for network transfer.
     */
    public static class Serializer implements RecipeSerializer<MortarPestleRecipe> {
        // CODEC definition for MapCodec using the record constructor
        // Note: mapCodec takes a function that takes an Instance<MortarPestleRecipe> and returns a Product
        public static final MapCodec<MortarPestleRecipe> CODEC = RecordCodecBuilder.mapCodec(inst ->
                inst.group(
                        Ingredient.CODEC_NONEMPTY.fieldOf("ingredient1").forGetter(MortarPestleRecipe::inputItem1),
                        // The optional second ingredient is read as an Optional and stored as null when absent
                        Ingredient.CODEC_NONEMPTY.optionalFieldOf("ingredient2").forGetter(recipe -> Optional.ofNullable(recipe.inputItem2())),
                        ItemStack.CODEC.fieldOf("result").forGetter(MortarPestleRecipe::output)
                ).apply(inst, (inputItem1, optionalInputItem2, output) -> new MortarPestleRecipe(inputItem1, optionalInputItem2.orElse(null), output))
        );

        // StreamCodec definition using the record constructor
        private static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> NULLABLE_INGREDIENT_STREAM_CODEC =
                StreamCodec.of(
                        (buf, ingredient) -> {
                            // Encode: Write a boolean indicating if the ingredient is present
                            buf.writeBoolean(ingredient != null);
                            // The presence flag is always written first, so the decoder can read
                            // it before deciding whether ingredient bytes follow.
                            if (ingredient != null) {
                                Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient);
                            }
                        },
                        buf -> {
                            // Decode: Read the boolean, then read the ingredient if present
                            if (buf.readBoolean()) {
                                return Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
                            }
                            // A false flag yields null, matching the record's nullable second
                            // ingredient.
                            return null;
                        }
                );
        /**
         * Encoding and decoding both follow the order first ingredient, second ingredient, result,
         * which must stay aligned with the record constructor's parameter order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, MortarPestleRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        Ingredient.CONTENTS_STREAM_CODEC, MortarPestleRecipe::inputItem1,
                        NULLABLE_INGREDIENT_STREAM_CODEC, MortarPestleRecipe::inputItem2,
                        ItemStack.STREAM_CODEC, MortarPestleRecipe::output,
                        MortarPestleRecipe::new
                );

        @Override
        public MapCodec<MortarPestleRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, MortarPestleRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
