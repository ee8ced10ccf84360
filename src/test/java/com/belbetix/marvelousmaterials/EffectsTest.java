/*
 * Checks the mod's potion effects and the Floral Feet enchantment on dedicated-server levels from
 * level(), each with its random seeded to 8 so drop rolls repeat. Players come from player(),
 * standing on the ground at (0.5, 1, 0.5). Actions go through ServerPlayerGameMode the way a real
 * click or block break would, and count() totals dropped items within 20 blocks of the origin.
 * Assertions cover drops, block states and the player's motion after level ticks.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.init.MMEffects;
import com.belbetix.marvelousmaterials.init.MMEnchantments;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.potion.PotionEvents;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectsTest {

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(Dist.DEDICATED_SERVER);
    }

    /**
     * A new level on each call, so blocks and drops from one run never reach another; the fixed
     * seed keeps random drop counts the same from run to run.
     */
    private static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        level.random.setSeed(8);
        return level;
    }

    /**
     * Starts on the ground; the sticky test moves the player up and clears the flag itself.
     */
    private static Player player(ServerLevel level) {
        Player player = new Player(level, "tester");
        player.setPos(0.5, 1, 0.5);
        player.setOnGround(true);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * Sums stack counts rather than entities, so one entity carrying 3 logs counts as 3; the
     * 40-block box covers every position these tests use.
     */
    private static long count(ServerLevel level, Item item) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-20, -20, -20, 20, 20, 20)).stream()
                .filter(e -> e.getItem().is(item)).mapToLong(e -> e.getItem().getCount()).sum();
    }

    @Test
    void pruningLeavesDropsTheirBlossom() {
        ServerLevel level = level();
        Player player = player(level);
        // Crabapple leaves two blocks east of the player, clicked on their west face.
        BlockPos pos = new BlockPos(2, 1, 0);
        Block leaves = MMCustomWoodRegistrations.LEAVES_MAP.get(MMWoodTypes.CRABAPPLE).get();
        Item blossom = MMCustomWoodRegistrations.BLOSSOMS_MAP.get(MMWoodTypes.CRABAPPLE).get().asItem();
        level.setBlock(pos, leaves.defaultBlockState(), 3);
        ServerPlayerGameMode gm = new ServerPlayerGameMode(player);
        BlockHitResult hit = new BlockHitResult(new Vec3(2.5, 1.5, 0.5), Direction.WEST, pos, false);

        ItemStack shears = new ItemStack(MMCoreRegistrations.PRUNING_SHEARS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, shears);
        // Shears on the leaves must consume the click, drop one crabapple blossom and take one
        // point of durability.
        assertTrue(gm.useItemOn(player, level, shears, InteractionHand.MAIN_HAND, hit).consumesAction());
        assertEquals(1, count(level, blossom));
        assertEquals(1, shears.getDamageValue());

        // Floral Fortune: an empty hand prunes too, while standing on the ground
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.addEffect(new MobEffectInstance(MMEffects.FLORAL_FORTUNE_EFFECT, 200));
        // The empty-hand click is consumed, the blossom total reaches 2, and the leaves block
        // stays in place.
        assertTrue(gm.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit).consumesAction());
        assertEquals(2, count(level, blossom));
        assertEquals(leaves, level.getBlockState(pos).getBlock());
    }

    @Test
    void gatherersGleeTradesEssenceForExtraBlocks() throws Exception {
        // PotionEvents draws from its own unseeded java.util.Random: seed it so the run is repeatable
        Field rand = PotionEvents.class.getDeclaredField("rand");
        rand.setAccessible(true);
        ((Random) rand.get(null)).setSeed(8);
        Item essence = MMCoreRegistrations.EARTHEN_ESSENCE.get();
        Item log = Blocks.OAK_LOG.asItem();
        // logs[0] holds the run without the effect and logs[1] the run with Gatherer's Glee; each
        // run gets a fresh level and player.
        long[] logs = new long[2];
        for (int glee = 0; glee < 2; glee++) {
            ServerLevel level = level();
            Player player = player(level);
            if (glee == 1) player.addEffect(new MobEffectInstance(MMEffects.GATHERERS_GLEE_EFFECT, 12000));
            ServerPlayerGameMode gm = new ServerPlayerGameMode(player);
            BlockPos pos = new BlockPos(1, 1, 0);
            // The same spot is set to an oak log and broken 400 times, and each break must
            // succeed.
            for (int i = 0; i < 400; i++) {
                level.setBlock(pos, Blocks.OAK_LOG.defaultBlockState(), 3);
                assertTrue(gm.destroyBlock(pos));
            }
            logs[glee] = count(level, log);
            // Without the effect some essence drops; with it none does, and the log total must be
            // higher instead.
            if (glee == 0) assertTrue(count(level, essence) > 0, "some earthen essence without the effect");
            else assertEquals(0, count(level, essence));
        }
        assertTrue(logs[1] > logs[0], "extra oak logs with Gatherer's Glee: " + logs[0] + " -> " + logs[1]);
    }

    @Test
    void superStickySlowsAcrossAndStopsFallDamage() {
        // Indexed by amplifier: with amplifier 1, x motion of 1 must become 0.05, and with
        // amplifier 2 it must become 0.01, while y stays -1.
        double[] factors = {0.1, 0.05, 0.01};
        for (int amplifier = 1; amplifier <= 2; amplifier++) {
            ServerLevel level = level();
            Player player = player(level);
            // Airborne at y 20, moving 1 east and 1 down with a fall distance of 10, so one tick
            // shows both the horizontal slowdown and the reset fall distance.
            player.setPos(0.5, 20, 0.5);
            player.setOnGround(false);
            player.setDeltaMovement(1, -1, 0);
            player.fallDistance = 10;
            player.addEffect(new MobEffectInstance(MMEffects.STICKY_EFFECT, 200, amplifier));
            level.tick();
            assertEquals(factors[amplifier], player.getDeltaMovement().x, 1e-9);
            assertEquals(-1, player.getDeltaMovement().y, 1e-9);
            assertEquals(0, player.fallDistance);
        }
    }

    @Test
    void floralFeetPlantsWalkFlowersThatWither() {
        ServerLevel level = level();
        // A 9 by 9 grass floor at y 0 from -4 to 4, so a flower could be placed on any cell in
        // range at y 1.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) level.setBlock(new BlockPos(x, 0, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        Player player = player(level);
        // The enchantment is looked up in the registry by its key, and its location-changed
        // effects run directly at level 1 with an empty stack in the feet slot.
        Enchantment floralFeet = BuiltInRegistries.get(Registries.ENCHANTMENT).get(MMEnchantments.FLORAL_FEET.location());
        floralFeet.runLocationChangedEffects(level, 1, new EnchantedItemInUse(ItemStack.EMPTY, EquipmentSlot.FEET, player), player);

        Block flower = MMCoreRegistrations.WALK_FLOWERS.get();
        // Flowers must appear exactly where x*x + z*z <= 4, a disc of radius 2, and nowhere else
        // on the floor. That is 5 cells at x 0, 3 each at x ±1 and 1 each at x ±2, 13 cells in
        // all.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                assertEquals(x * x + z * z <= 4, level.getBlockState(new BlockPos(x, 1, z)).is(flower), "flower at " + x + "," + z);
        // After 120 ticks every flower must have withered, leaving air at y 1 on every cell.
        for (int t = 0; t < 120; t++) level.tick();
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) assertTrue(level.getBlockState(new BlockPos(x, 1, z)).isAir());
    }
}
