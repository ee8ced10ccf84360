// Stand-in for the JEI runtime: constructs the @JeiPlugin classes and calls them, keeping the categories and recipes they
// register; layout() runs a category's setRecipe and returns the slots it placed. Like JEI, a plugin's error is logged, not thrown.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

public final class StandInJei implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeTransferRegistration, IJeiHelpers, IGuiHelper {
    private static StandInJei current;
    public final List<IModPlugin> plugins;
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<RuntimeException> errors = new ArrayList<>();

    private StandInJei(List<IModPlugin> plugins) { this.plugins = plugins; }

    /** The last run, or null before any. */
    public static StandInJei get() { return current; }

    /** On the client: constructs the @JeiPlugin classes among these and runs them. */
    public static StandInJei run(Collection<Class<?>> classes) throws ReflectiveOperationException {
        if (FMLEnvironment.dist != Dist.CLIENT) return null;
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) if (c.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) c.getConstructor().newInstance());
        return run(plugins);
    }

    private static StandInJei run(List<IModPlugin> plugins) {
        StandInJei jei = current = new StandInJei(plugins);
        jei.phase(p -> p.registerCategories(jei));
        jei.phase(p -> p.registerRecipes(jei));
        jei.phase(p -> p.registerRecipeTransferHandlers(jei));
        return jei;
    }

    private void phase(Consumer<IModPlugin> call) {
        for (IModPlugin plugin : plugins) {
            try {
                call.accept(plugin);
            } catch (RuntimeException e) {
                errors.add(e);
                System.err.println("JEI: caught an error from mod plugin " + plugin.getClass().getName() + ": " + e);
            }
        }
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getRecipeType(), category);
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }

    @Override public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) { recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list); }

    @Override public IGuiHelper getGuiHelper() { return this; }

    /**
     * Keeps only the texture and ignores u, v, width and height, whereas JEI's helper gives a
     * drawable of that region with that size.
     */
    @Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return new TextureDrawable(texture); }

    /**
     * Holds neither the type nor the ingredient; JEI's drawable renders the given ingredient.
     */
    @Override public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IngredientDrawable(); }

    /** The slots the recipe's category places for it. */
    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        List<Slot> slots = new ArrayList<>();
        // x and y are dropped, so slots record no position, whereas JEI places each slot at the
        // given coordinates.
        IRecipeLayoutBuilder builder = (role, x, y) -> { Slot s = new Slot(role); slots.add(s); return s; };
        ((IRecipeCategory<T>) categories.get(type)).setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return slots;
    }

    /** A region of a texture. */
    public record TextureDrawable(ResourceLocation texture) implements IDrawable { }

    /** An ingredient's icon. */
    public record IngredientDrawable() implements IDrawable { }

    public static final class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final List<ItemStack> stacks = new ArrayList<>();

        Slot(RecipeIngredientRole role) { this.role = role; }

        @Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) { stacks.addAll(Arrays.asList(ingredient.getItems())); return this; }

        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
    }
}
