/*
 * Checks that using a red stain on a block swaps it for the red stained version and keeps every
 * block-state property, using one point of the stain's durability for each block changed. A door
 * costs two because both halves are stained. Stone is left alone and costs nothing. All tests
 * share one static level and one player, built once in load(). stain() hands the player a new
 * stack on every call and returns it, so each test reads a damage value that comes from that one
 * use only.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StainTest {
    static ServerLevel level;
    static Player player;

    @BeforeAll
    static void load() throws Exception {
        // Loaded once, under the dedicated-server dist, before the level and player below are
        // built.
        StandInLoader.load(Dist.DEDICATED_SERVER);
        level = new ServerLevel();
        player = new Player(level, "p");
        level.addFreshEntity(player);
    }

    /**
     * Finds a block in the block registry by a path prefixed with MarvelousMaterials.prefix, for
     * example "red_stained_planks".
     */
    static Block block(String path) { return BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix(path)); }

    // The player uses a fresh red stain on the block at pos; returns the stain
    static ItemStack stain(BlockPos pos) {
        // A new stack starts undamaged, so the damage read after the use equals the cost of that
        // one use.
        ItemStack stack = new ItemStack(MMColoredMaterialRegistrations.STAINS_MAP.get(DyeColorProperties.RED).get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit lies on the north face, which is why z is not offset. For pos (2,64,0) the hit
        // vector is (2.5, 64.5, 0.0).
        new ServerPlayerGameMode(player).useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ()), Direction.NORTH, pos, false));
        return stack;
    }

    /**
     * The stained block must differ from the original, yet have the same property-to-value map.
     * This catches any property that was dropped, reset or changed in the swap.
     */
    static void assertStained(String stained, BlockState before, BlockState after) {
        assertEquals(block(stained), after.getBlock());
        assertEquals(before.getValues(), after.getValues());
    }

    @Test
    void stainOnPlanksGivesStainedPlanks() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, Blocks.OAK_PLANKS.defaultBlockState(), 3);
        // One block stained gives a damage value of one.
        assertEquals(1, stain(pos).getDamageValue());
        assertEquals(block("red_stained_planks").defaultBlockState(), level.getBlockState(pos));
    }

    @Test
    void stainOnStairsKeepsFacingHalfAndShape() {
        BlockPos pos = new BlockPos(2, 64, 0);
        // Each property is set away from its default, so a swap that fell back to the default
        // state would fail assertStained.
        BlockState stairs = block("crabapple_stairs").defaultBlockState().setValue(StairBlock.FACING, Direction.EAST)
                .setValue(StairBlock.HALF, Half.TOP).setValue(StairBlock.SHAPE, StairsShape.INNER_LEFT);
        level.setBlock(pos, stairs, 3);
        assertEquals(1, stain(pos).getDamageValue());
        assertStained("red_stained_stairs", stairs, level.getBlockState(pos));
    }

    // Sneaking (else the door opens, as in the game), either half clicked: both halves stained, state kept, cost two
    @Test
    void stainOnDoorStainsBothHalves() {
        player.setShiftKeyDown(true);
        for (DoubleBlockHalf clicked : DoubleBlockHalf.values()) {
            // Ordinal 0 puts the lower half at x=4 and ordinal 1 at x=6, so the two doors sit in
            // separate columns.
            BlockPos lower = new BlockPos(4 + clicked.ordinal() * 2, 64, 0);
            BlockState door = block("oak_fanlight_door").defaultBlockState().setValue(DoorBlock.FACING, Direction.WEST)
                    .setValue(DoorBlock.HINGE, DoorHingeSide.RIGHT).setValue(DoorBlock.OPEN, true);
            // Each setBlock places one state, so the upper half is set on its own. The lower half
            // keeps whatever HALF the default state has.
            level.setBlock(lower, door, 3);
            level.setBlock(lower.above(), door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
            // A damage value of two shows that one click paid for both halves, whichever half was
            // clicked.
            assertEquals(2, stain(clicked == DoubleBlockHalf.LOWER ? lower : lower.above()).getDamageValue());
            assertStained("red_stained_fanlight_door", door, level.getBlockState(lower));
            assertStained("red_stained_fanlight_door", door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), level.getBlockState(lower.above()));
        }
        // Sneaking is turned off again because the player is shared with the other tests.
        player.setShiftKeyDown(false);
    }

    @Test
    void stainOnAWaterloggedWallSignKeepsItsFacingAndWater() {
        BlockPos pos = new BlockPos(4, 64, 0);
        BlockState sign = block("crabapple_wall_sign").defaultBlockState().setValue(WallSignBlock.FACING, Direction.EAST).setValue(WallSignBlock.WATERLOGGED, true);
        level.setBlock(pos, sign, 3);
        assertEquals(1, stain(pos).getDamageValue());
        assertStained("red_stained_wall_sign", sign, level.getBlockState(pos));
    }

    @Test
    void stainOnStoneDoesNothing() {
        BlockPos pos = new BlockPos(0, 64, 4);
        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        // Zero damage together with the unchanged stone shows the use had no effect.
        assertEquals(0, stain(pos).getDamageValue());
        assertEquals(Blocks.STONE.defaultBlockState(), level.getBlockState(pos));
    }
}
