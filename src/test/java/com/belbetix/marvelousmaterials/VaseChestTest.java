/*
 * Drives vases and chests through the same item-use call a player's click makes, on a new level
 * built before each test, and under the client dist so Minecraft.getInstance() can give its client
 * level and renderers. use() puts a stack in the main hand and clicks the top face of a block. The
 * tests then read back block states, block entities, the player's open menu and inventory, and
 * what the block-entity renderers recorded. The vase test places a plant in the vase, renders it,
 * takes it out by sneaking, and breaks the vase to get it back as a drop. The chest test opens the
 * menu, pairs two chests, and checks which sprites are drawn.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.block.entity.chest.MMChestBlockEntity;
import com.belbetix.marvelousmaterials.block.entity.vase.VaseBlockEntity;
import com.belbetix.marvelousmaterials.block.vase.VaseBlock;
import com.belbetix.marvelousmaterials.init.MMBlockEntities;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VaseChestTest {
    /**
     * Instance fields that world() rebuilds before every test, so no block, player or menu carries
     * over from one test to the next.
     */
    private ServerLevel level;
    private Player player;
    private ServerPlayerGameMode gameMode;

    @BeforeAll
    static void load() throws Exception {
        // The client dist is loaded once for the class. The tests need it for
        // Minecraft.getInstance(), its client level and its renderers.
        StandInLoader.load(Dist.CLIENT);
    }

    // Stone ground at y 63, a player on it south of the origin looking north
    @BeforeEach
    void world() {
        level = new ServerLevel();
        // A 7 by 7 stone floor covers x and z from -3 to 3 at y 63, giving blocks placed at y 64
        // something to stand on.
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
        player = new Player(level, "steve");
        // The player stands at (0.5, 64, 3.5), on the floor three blocks south of the origin, with
        // a yaw of 180.
        player.setPos(0.5, 64, 3.5);
        player.setYRot(180);
        level.addFreshEntity(player);
        gameMode = new ServerPlayerGameMode(player);
    }

    /**
     * Clicks the centre of the block's top face. For pos (0,63,0) the hit is (0.5, 64, 0.5) facing
     * UP, so a block item lands at (0,64,0). The same stack is returned so the caller can check
     * how many are left.
     */
    private ItemStack use(ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
        return stack;
    }

    private static Item item(String id) { return BuiltInRegistries.ITEM.get(MarvelousMaterials.prefix(id)); }

    @Test
    void aPlantGoesIntoAVaseIsDrawnInItComesBackAndDropsWithIt() {
        BlockPos pos = new BlockPos(0, 64, 0);
        Block plant = MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get();
        // Clicking the top of the stone below places the vase at pos.
        use(new ItemStack(item("red_vase")), pos.below());
        assertInstanceOf(VaseBlock.class, level.getBlockState(pos).getBlock());
        VaseBlockEntity vase = assertInstanceOf(VaseBlockEntity.class, level.getBlockEntity(pos));

        // Two plants go in, and exactly one is used to fill the vase.
        ItemStack plants = use(new ItemStack(plant, 2), pos);
        assertEquals(1, plants.getCount());
        assertTrue(level.getBlockState(pos).getValue(VaseBlock.HAS_PLANT));
        // Also checks the client level, which shows the new state reached the client side too.
        assertTrue(Minecraft.getInstance().level.getBlockState(pos).getValue(VaseBlock.HAS_PLANT), "the client is sent the new state");
        assertSame(plant, vase.getPlantState().getBlock());

        BlockRenderDispatcher blocks = Minecraft.getInstance().getBlockRenderer();
        // The dispatcher belongs to the client instance and keeps its list, so it is cleared to
        // count only this render's calls.
        blocks.rendered.clear();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().createBlockEntityRenderer(MMBlockEntities.MM_VASE.get()).render(vase, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // The vase renderer must draw exactly one block, the plant, into the same buffer source it
        // was given.
        assertEquals(1, blocks.rendered.size());
        assertSame(plant, blocks.rendered.get(0).state().getBlock());
        assertSame(buffers, blocks.rendered.get(0).bufferSource());

        player.setShiftKeyDown(true);
        // Sneaking with an empty hand takes the plant out. Setting the main hand to EMPTY also
        // drops the remaining plant stack from the inventory, so a count of one can only be the
        // plant that came out of the vase.
        use(ItemStack.EMPTY, pos);
        assertFalse(level.getBlockState(pos).getValue(VaseBlock.HAS_PLANT));
        assertFalse(Minecraft.getInstance().level.getBlockState(pos).getValue(VaseBlock.HAS_PLANT));
        assertEquals(1, player.getInventory().countItem(plant.asItem()));

        player.setShiftKeyDown(false);
        // The leftover single plant goes back in before the vase is broken.
        use(plants, pos);
        gameMode.destroyBlock(pos);
        // Item entities are gathered from the box (-1,63,-1) to (2,66,2) around the vase, and
        // reduced to their item types.
        List<Item> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 63, -1, 2, 66, 2)).stream().map(e -> e.getItem().getItem()).toList();
        assertTrue(drops.contains(plant.asItem()), "dropped " + drops);
    }

    @Test
    void aVaseRefusesWhatIsNotAVasePlant() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix("red_vase")).defaultBlockState(), 3);
        // Stone is not a vase plant, so the vase does not take it.
        ItemStack stone = use(new ItemStack(Items.STONE, 4), pos);
        assertFalse(level.getBlockState(pos).getValue(VaseBlock.HAS_PLANT));
        assertSame(Blocks.AIR, ((VaseBlockEntity) level.getBlockEntity(pos)).getPlantState().getBlock());
        // the vase passes it on: the stone is placed on top of the vase as any block would be
        assertSame(Blocks.STONE, level.getBlockState(pos.above()).getBlock());
        // One of the four stones was used to place the block above the vase.
        assertEquals(3, stone.getCount());
    }

    /**
     * Renders the chest at pos and gathers the sprite of every recorded vertex in all buffers into
     * a set. One sprite expected means the whole chest was drawn with one texture. A vertex
     * recorded with no sprite would add null to the set and break the equality checks.
     */
    private Set<ResourceLocation> drawnSprites(BlockPos pos) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        MMChestBlockEntity chest = (MMChestBlockEntity) level.getBlockEntity(pos);
        Minecraft.getInstance().createBlockEntityRenderer(MMBlockEntities.MM_CHEST.get()).render(chest, 0, new PoseStack(), buffers, 0xF000F0, 0);
        return buffers.buffers.values().stream().flatMap(b -> b.vertices.stream()).map((VertexConsumer.Vertex v) -> v.sprite).collect(Collectors.toSet());
    }

    @Test
    void aCrabappleChestOpensA27SlotMenuPairsIntoADoubleChestAndIsDrawnWithItsTextures() {
        java.util.Calendar today = java.util.Calendar.getInstance(); // 24-26 December the renderer draws the Christmas chest
        // Calendar.MONTH counts from zero, so 11 is December. assumeFalse skips the test on those
        // days rather than failing it.
        org.junit.jupiter.api.Assumptions.assumeFalse(today.get(java.util.Calendar.MONTH) == 11 && today.get(java.util.Calendar.DAY_OF_MONTH) >= 24 && today.get(java.util.Calendar.DAY_OF_MONTH) <= 26);
        BlockPos first = new BlockPos(0, 64, 0), second = new BlockPos(1, 64, 0);
        use(new ItemStack(item("crabapple_chest"), 2), first.below());
        // An empty-hand click on the placed chest opens its menu and sets player.containerMenu.
        use(ItemStack.EMPTY, first);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        // The menu must work on the chest's own block entity, not on a copy.
        assertSame(level.getBlockEntity(first), menu.getContainer());
        assertEquals(27, menu.getContainer().getContainerSize());
        assertEquals(Set.of(MarvelousMaterials.prefix("entity/chest/crabapple/crabapple")), drawnSprites(first));

        // The second chest goes at x=1, right next to the first, so the two can pair.
        use(new ItemStack(item("crabapple_chest")), second.below());
        assertEquals(Set.of(ChestType.LEFT, ChestType.RIGHT),
                Set.of(level.getBlockState(first).getValue(ChestBlock.TYPE), level.getBlockState(second).getValue(ChestBlock.TYPE)));
        // The test does not fix which chest becomes LEFT. It reads the state and names the
        // positions to match.
        BlockPos left = level.getBlockState(first).getValue(ChestBlock.TYPE) == ChestType.LEFT ? first : second;
        BlockPos right = left == first ? second : first;
        assertEquals(Set.of(MarvelousMaterials.prefix("entity/chest/crabapple/left")), drawnSprites(left));
        assertEquals(Set.of(MarvelousMaterials.prefix("entity/chest/crabapple/right")), drawnSprites(right));
        // Each of the three textures drawn above must exist as a resource under the mod's assets.
        // The texture name is used as the failure message.
        for (String texture : new String[] {"crabapple", "left", "right"})
            assertTrue(getClass().getResource("/assets/marvelousmaterials/textures/entity/chest/crabapple/" + texture + ".png") != null, texture);
    }
}
