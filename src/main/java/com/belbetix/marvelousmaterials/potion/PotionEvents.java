/*
 * Adds two block-break bonuses for players who are not in creative mode, both keyed on the shared
 * set MMBlocks.VALID_BLOCKS and the Gatherers Glee effect. Without the effect, a listed block has
 * a 1 in 200 chance to drop one earthen essence. With the effect, a listed block has a 1 in 20
 * chance to drop one extra item of the broken block itself. The first handler adds the vanilla
 * ores, logs and stems to the shared set on each break, and the second handler reads that same
 * set.
 */
package com.belbetix.marvelousmaterials.potion;

import com.belbetix.marvelousmaterials.init.MMBlocks;
import com.belbetix.marvelousmaterials.init.MMEffects;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import java.util.Random;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.GAME)
public class PotionEvents {

    /**
     * One generator is shared by both handlers. It is drawn from only when the earlier conditions
     * of a check have passed.
     */
    private static final Random rand = new Random();

    @SubscribeEvent
    public static void onBlockBreakDropEssence(BlockEvent.BreakEvent event) {
        // The set is filled inside the handler, so these blocks are added on each break event,
        // before the membership check below reads it.
        MMBlocks.VALID_BLOCKS.add(Blocks.GLOWSTONE);
        MMBlocks.VALID_BLOCKS.add(Blocks.COAL_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.IRON_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.GOLD_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.EMERALD_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.REDSTONE_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.LAPIS_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DIAMOND_ORE);

        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_COAL_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_IRON_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_GOLD_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_EMERALD_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_REDSTONE_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_LAPIS_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.DEEPSLATE_DIAMOND_ORE);
        MMBlocks.VALID_BLOCKS.add(Blocks.NETHER_QUARTZ_ORE);

        MMBlocks.VALID_BLOCKS.add(Blocks.ACACIA_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.BIRCH_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.OAK_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.DARK_OAK_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.SPRUCE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.JUNGLE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.WARPED_STEM);
        MMBlocks.VALID_BLOCKS.add(Blocks.CRIMSON_STEM);
        MMBlocks.VALID_BLOCKS.add(Blocks.MANGROVE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.CHERRY_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.BAMBOO_BLOCK);

        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_ACACIA_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_BIRCH_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_OAK_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_DARK_OAK_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_SPRUCE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_JUNGLE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_WARPED_STEM);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_CRIMSON_STEM);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_MANGROVE_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_CHERRY_LOG);
        MMBlocks.VALID_BLOCKS.add(Blocks.STRIPPED_BAMBOO_BLOCK);

        // && short-circuits, so the random number is drawn only for listed blocks broken by a
        // player who is not in creative mode and lacks the effect. nextInt(200) returns 0 to 199,
        // so exactly one of 200 outcomes passes.
        if (!event.getPlayer().isCreative()
                && !event.getPlayer().hasEffect(MMEffects.GATHERERS_GLEE_EFFECT)
                && MMBlocks.VALID_BLOCKS.contains(event.getState().getBlock())
                && rand.nextInt(200) == 0) { // 0.5% chance
            // The essence spawns at the horizontal center of the block and at its bottom face. For
            // example, position (10, 64, -3) gives (10.5, 64, -2.5).
            ItemEntity item = new ItemEntity(
                    (Level) event.getLevel(),
                    event.getPos().getX() + 0.5,
                    event.getPos().getY(),
                    event.getPos().getZ() + 0.5,
                    new ItemStack(MMCoreRegistrations.EARTHEN_ESSENCE.get(), 1)
            );
            // The entity is built on both sides, but it is added to the world only on the server.
            if (!event.getLevel().isClientSide()) {
                event.getLevel().addFreshEntity(item);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // This is the complement of the essence check: it applies only while the player has the
        // effect.
        if (!event.getPlayer().isCreative()
                && event.getPlayer().hasEffect(MMEffects.GATHERERS_GLEE_EFFECT)
                && MMBlocks.VALID_BLOCKS.contains(event.getState().getBlock())) {
            // The dropped stack is one item of the broken block, placed at the block's corner
            // coordinates without the 0.5 offset the essence uses.
            ItemEntity item = new ItemEntity(
                    (Level) event.getLevel(),
                    event.getPos().getX(),
                    event.getPos().getY(),
                    event.getPos().getZ(),
                    new ItemStack(event.getState().getBlock(), 1)
            );
            if (!event.getLevel().isClientSide()) {
                // A 20-tick pickup delay, which is one second at the normal tick rate.
                item.setPickUpDelay(20);
                // The 1 in 20 roll happens only on the server, after the entity is built, so about
                // 19 of 20 built entities are dropped without being spawned.
                if (rand.nextInt(20) == 0) { // 5% chance
                    event.getLevel().addFreshEntity(item);
                }
            }
        }
    }
}
