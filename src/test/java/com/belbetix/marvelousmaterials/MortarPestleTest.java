/*
 * Exercises the mortar and pestle block; each test places a fresh one at POS in a new server level
 * through placeMortar(). use() right-clicks the top of the mortar with a given stack: a held item
 * puts one in, filling slot 0 and then slot 1, while an empty hand grinds the slots into the
 * recipe output when one matches. The tests check what stays in the slots, the save and load round
 * trip, the drops on breaking, and how JEI shows the grinding recipes.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.block.entity.crafting.MMMortarPestleBlockEntity;
import com.belbetix.marvelousmaterials.jei.MMJEIRecipeTypes;
import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.StandInJei;

import net.minecraft.client.Minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MortarPestleTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Assigned in load() once the mod has been loaded, rather than at class initialisation.
     */
    static Item DIRT;
    ServerLevel level;
    Player player;
    ServerPlayerGameMode gameMode;

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(Dist.CLIENT);
        DIRT = Blocks.DIRT.asItem();
    }

    static Item pigment(DyeColorProperties color) {
        return MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get();
    }

    /**
     * Replaces level, player and gameMode on every call, so a second call within a test starts on
     * a fresh mortar and an empty inventory. The player stands two blocks along z from POS, one
     * block up.
     */
    MMMortarPestleBlockEntity placeMortar() {
        level = new ServerLevel();
        player = new Player(level, "grinder");
        player.setPos(0.5, 65, 2.5);
        level.addFreshEntity(player);
        gameMode = new ServerPlayerGameMode(player);
        level.setBlock(POS, MMCoreRegistrations.MORTAR_PESTLE.get().defaultBlockState(), 3);
        return (MMMortarPestleBlockEntity) level.getBlockEntity(POS);
    }

    // A right-click on the mortar with this in the main hand (EMPTY for an empty hand)
    void use(ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Passes the stack now in hand, so a caller keeping a reference to it, such as reds, sees
        // its count fall as items go in.
        gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, POS, false));
    }

    @Test
    void grindingTakesOneOfEachIngredientAndGivesTheResult() {
        MMMortarPestleBlockEntity mortar = placeMortar();
        // Three red pigments in hand, of which only one goes into the mortar.
        ItemStack reds = new ItemStack(pigment(DyeColorProperties.RED), 3);
        use(reds);
        use(new ItemStack(pigment(DyeColorProperties.YELLOW)));
        assertEquals(2, reds.getCount(), "one red pigment goes in");
        // The empty-hand grind of red then yellow gives 2 orange pigments and clears every slot.
        use(ItemStack.EMPTY);
        assertEquals(2, player.getInventory().countItem(pigment(DyeColorProperties.ORANGE)));
        assertTrue(mortar.getItems().stream().allMatch(ItemStack::isEmpty));

        // Coal alone is a one-input recipe: it gives 1 black pigment and leaves slot 0 empty.
        use(new ItemStack(Items.COAL));
        use(ItemStack.EMPTY);
        assertEquals(1, player.getInventory().countItem(pigment(DyeColorProperties.BLACK)));
        assertTrue(mortar.getItems().get(0).isEmpty());
    }

    @Test
    void withoutAMatchingRecipeNothingIsTaken() {
        MMMortarPestleBlockEntity mortar = placeMortar();
        use(new ItemStack(DIRT));
        // Dirt matches no recipe, so the grind leaves it in slot 0 and the player receives
        // nothing.
        use(ItemStack.EMPTY);
        assertTrue(mortar.getItems().get(0).is(DIRT));
        assertTrue(player.getInventory().isEmpty());
        // What it holds is saved with the block entity
        MMMortarPestleBlockEntity reloaded = new MMMortarPestleBlockEntity(POS, mortar.getBlockState());
        // Round trip through the saved tag into a new block entity with the same position and
        // state.
        reloaded.loadWithComponents(mortar.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertTrue(reloaded.getItems().get(0).is(DIRT));

        // The recipes are order-sensitive: yellow then red is no orange
        mortar = placeMortar();
        use(new ItemStack(pigment(DyeColorProperties.YELLOW)));
        use(new ItemStack(pigment(DyeColorProperties.RED)));
        use(ItemStack.EMPTY);
        // Red stays in slot 1 behind yellow, and no orange is made.
        assertTrue(mortar.getItems().get(1).is(pigment(DyeColorProperties.RED)));
        assertEquals(0, player.getInventory().countItem(pigment(DyeColorProperties.ORANGE)));
    }

    @Test
    void breakingTheMortarDropsWhatItHolds() {
        placeMortar();
        use(new ItemStack(DIRT));
        // The break must succeed and drop both the held dirt and the mortar's own item within a
        // block of POS.
        assertTrue(gameMode.destroyBlock(POS));
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 63, -1, 2, 66, 2));
        assertTrue(drops.stream().anyMatch(e -> e.getItem().is(DIRT)), "the dirt it held drops");
        assertTrue(drops.stream().anyMatch(e -> e.getItem().is(MMCoreRegistrations.MORTAR_PESTLE_ITEM.get())));
    }

    @Test
    void jeiShowsEveryMortarRecipeInItsCategory() {
        StandInJei jei = StandInJei.get();
        assertNotNull(jei, "JEI ran the mod's plugin on the client");
        assertTrue(jei.errors.isEmpty(), () -> "plugin errors: " + jei.errors);
        // Besides the title, the category's background must be a texture drawable whose texture
        // exists in the loaded resources.
        IRecipeCategory<?> category = jei.categories.get(MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING);
        assertEquals("Mortar & Pestle Mixing", category.getTitle().getString());
        StandInJei.TextureDrawable background = (StandInJei.TextureDrawable) category.getBackground();
        assertTrue(Minecraft.getInstance().getResourceManager().getResource(background.texture()).isPresent());

        // 10 blossoms, coal or charcoal, dark iron mix, 16 coloured clays, 16 clay mixes, 11 pigment mixes
        List<Object> recipes = jei.recipes.get(MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING);
        // 10 + 1 + 1 + 16 + 16 + 11 gives the 55 recipes.
        assertEquals(55, recipes.size());
        // Requiring inputItem2 to be non-null picks the two-input orange recipe and rules out any
        // single-input recipe that also outputs orange.
        MortarPestleRecipe orange = recipes.stream().map(MortarPestleRecipe.class::cast)
                .filter(r -> r.output().is(pigment(DyeColorProperties.ORANGE)) && r.inputItem2() != null).findFirst().orElseThrow();
        List<StandInJei.Slot> slots = jei.layout(MMJEIRecipeTypes.MORTAR_PESTLE_GRINDING, orange);
        // The layout must be two inputs and then one output: red in the first slot, yellow in the
        // second and an output stack of 2, matching the 2 orange the grinding test receives.
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), slots.stream().map(s -> s.role).toList());
        assertTrue(slots.get(0).stacks.get(0).is(pigment(DyeColorProperties.RED)));
        assertTrue(slots.get(1).stacks.get(0).is(pigment(DyeColorProperties.YELLOW)));
        assertEquals(2, slots.get(2).stacks.get(0).getCount());
    }
}
