/*
 * Drives the dye-bath cauldron, its bucket fluids and their particles, with the client loaded once
 * before all tests and a fresh server level for each test that calls world(). Tests place blocks
 * directly with flag 3, then act through use(), which right-clicks the top of POS with a new
 * single item in the main hand. They then compare the whole block state against bath(), a state
 * built from a colour and fill level with every other property at its default, or check the held
 * item and inventory. Particle checks read the client particle engine's list directly and render
 * one particle into a VertexConsumer whose recorded vertices are inspected.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.block.crafting.DyeBathCauldronBlock;
import com.belbetix.marvelousmaterials.block.entity.crafting.DyeBathCauldronBlockEntity;
import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMEntities;
import com.belbetix.marvelousmaterials.particle.DyeBathDripstoneParticleOptions;
import com.belbetix.marvelousmaterials.particle.DyeBathParticle;
import com.belbetix.marvelousmaterials.particle.DyeBathSurfaceSplashParticle;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DyeBathTest {
    /**
     * Every use() click targets this block; heat sources go at the block below it, and the
     * dripstone column goes on the blocks above it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Replaced by world() in each test that calls it, so blocks and entities never carry over from
     * an earlier test.
     */
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(Dist.CLIENT);
    }

    /**
     * The player stands two blocks along z from POS, at the cauldron's height.
     */
    private void world() {
        level = new ServerLevel();
        player = new Player(level, "dyer");
        player.setPos(0.5, 64, 2.5);
        level.addNewPlayer(player);
    }

    /**
     * Replaces the main hand with one of item and clicks the up face of POS at its top centre. The
     * returned result tells a test whether the click was consumed. Tests read the main hand
     * afterwards because the game mode may swap the stack there, for example a filled bucket
     * becoming an empty one.
     */
    private InteractionResult use(Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return new ServerPlayerGameMode(player).useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, POS, false));
    }

    /**
     * For example, bath(RED, 3) is a full red bath as a bucket pours it; HEATED and STAINED keep
     * their defaults, so equality also checks that they are off.
     */
    private BlockState bath(DyeColorProperties color, int fill) {
        return MMCoreRegistrations.DYE_BATH_CAULDRON.get().defaultBlockState()
                .setValue(DyeBathCauldronBlock.COLOR, color).setValue(DyeBathCauldronBlock.FILL_LEVEL, fill);
    }

    /**
     * Exactly one: a second copy anywhere in the inventory also fails the check.
     */
    private boolean holds(Item item) {
        return player.getInventory().countItem(item) == 1;
    }

    @Test
    void bucketPoursABathIntoACauldronAndTakesItBack() {
        world();
        // A plain vanilla cauldron; pouring the red bucket into it must give a red bath at fill 3
        // and leave an empty bucket in hand.
        level.setBlock(POS, Blocks.CAULDRON.defaultBlockState(), 3);
        use(MMFluids.RED_DYE_BATH_BUCKET.get());
        assertEquals(bath(DyeColorProperties.RED, 3), level.getBlockState(POS));
        assertSame(Items.BUCKET, player.getMainHandItem().getItem());

        // The empty bucket scoops the full bath back, restoring the vanilla cauldron and filling
        // the bucket.
        use(Items.BUCKET);
        assertSame(Blocks.CAULDRON, level.getBlockState(POS).getBlock());
        assertTrue(holds(MMFluids.RED_DYE_BATH_BUCKET.get()));

        // another colour cannot top up a partly filled bath; the same colour fills it and the empty bucket comes back
        level.setBlock(POS, bath(DyeColorProperties.RED, 2), 3);
        // The refused pour must not be consumed, must leave fill 2 untouched and must leave the
        // blue bucket in hand.
        assertFalse(use(MMFluids.BLUE_DYE_BATH_BUCKET.get()).consumesAction());
        assertEquals(bath(DyeColorProperties.RED, 2), level.getBlockState(POS));
        assertSame(MMFluids.BLUE_DYE_BATH_BUCKET.get(), player.getMainHandItem().getItem());
        // The same colour on fill 2 tops the bath up to 3.
        use(MMFluids.RED_DYE_BATH_BUCKET.get());
        assertEquals(bath(DyeColorProperties.RED, 3), level.getBlockState(POS));
        assertSame(Items.BUCKET, player.getMainHandItem().getItem());
    }

    @Test
    void heatedBathTurnsToStainThatAnEmptyBucketCollects() {
        world();
        level.setBlock(POS, bath(DyeColorProperties.RED, 3), 3);
        // Kept across ticks so the block entity's heated and stained flags can be checked against
        // the block state.
        DyeBathCauldronBlockEntity bath = (DyeBathCauldronBlockEntity) level.getBlockEntity(POS);
        // Magma directly below sets HEATED after one tick; swapping it for stone clears the flag
        // on the block state and on the entity at the next tick.
        level.setBlock(POS.below(), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
        level.tick();
        assertTrue(level.getBlockState(POS).getValue(DyeBathCauldronBlock.HEATED) && bath.isHeated());
        level.setBlock(POS.below(), Blocks.STONE.defaultBlockState(), 3);
        level.tick();
        assertFalse(level.getBlockState(POS).getValue(DyeBathCauldronBlock.HEATED) || bath.isHeated());

        // Colour-handler tint at tint index 0 for the unstained red bath; a different value is
        // expected once it stains.
        int tint = Minecraft.getInstance().getBlockColors().getColor(level.getBlockState(POS), level, POS, 0);
        assertEquals(0xFFEB4031, tint);
        level.setBlock(POS.below(), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
        // Ticks until STAINED turns on, capped at 30000 ticks so a bath that never stains fails
        // the assertion instead of looping forever.
        for (int i = 0; i < 30000 && !level.getBlockState(POS).getValue(DyeBathCauldronBlock.STAINED); i++) level.tick();
        assertTrue(level.getBlockState(POS).getValue(DyeBathCauldronBlock.STAINED) && bath.isStained());
        assertEquals(0xFF752018, Minecraft.getInstance().getBlockColors().getColor(level.getBlockState(POS), level, POS, 0));

        // An empty bucket on the stained bath yields the red stain item, not a red dye-bath
        // bucket, and empties the cauldron.
        use(Items.BUCKET);
        assertSame(Blocks.CAULDRON, level.getBlockState(POS).getBlock());
        assertTrue(holds(MMColoredMaterialRegistrations.STAINS_MAP.get(DyeColorProperties.RED).get()));
        assertFalse(holds(MMFluids.RED_DYE_BATH_BUCKET.get()));
    }

    // With every other slot full, what the held empty bucket takes from a full bath, or from a stained one, drops at the cauldron
    @Test
    void whatABucketTakesDropsAtTheCauldronWhenTheInventoryIsFull() {
        world();
        // Slots 1 to 35 are filled with 64 stone each, leaving slot 0 for the bucket that use()
        // puts in the main hand.
        for (int slot = 1; slot < 36; slot++) player.getInventory().setItem(slot, new ItemStack(Items.STONE, 64));
        // Two cases, a full red bath and the same bath stained, each mapped to what the bucket
        // should take. Map.of has no fixed order, but each case resets the block and looks only
        // for its own item, so order does not matter.
        Map.of(bath(DyeColorProperties.RED, 3), MMFluids.RED_DYE_BATH_BUCKET.get(),
                bath(DyeColorProperties.RED, 3).setValue(DyeBathCauldronBlock.STAINED, true), MMColoredMaterialRegistrations.STAINS_MAP.get(DyeColorProperties.RED).get())
                .forEach((state, taken) -> {
                    level.setBlock(POS, state, 3);
                    use(Items.BUCKET);
                    assertSame(Blocks.CAULDRON, level.getBlockState(POS).getBlock());
                    // Searches a box reaching one block around the cauldron for a dropped item
                    // entity of the taken item; the item's name is the failure message.
                    assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 63, -1, 2, 66, 2)).stream().anyMatch(e -> e.getItem().is(taken)), taken.toString());
                });
    }

    @Test
    void dripstoneUnderADyeBathSourceRefillsTheBath() {
        world();
        // A fill 1 bath sits under a downward pointed dripstone. Above that is the stone block the
        // dripstone hangs from, and a red dye-bath source block is on top of that.
        level.setBlock(POS, bath(DyeColorProperties.RED, 1), 3);
        level.setBlock(POS.above(), Blocks.POINTED_DRIPSTONE.defaultBlockState().setValue(BlockStateProperties.VERTICAL_DIRECTION, Direction.DOWN), 3);
        level.setBlock(POS.above(2), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(POS.above(3), MMFluids.RED_DYE_BATH_BLOCK.get().defaultBlockState(), 3);
        // Within 100 ticks the bath must rise by exactly one level, from 1 to 2, and keep its
        // colour.
        for (int i = 0; i < 100; i++) level.tick();
        assertEquals(bath(DyeColorProperties.RED, 2), level.getBlockState(POS));
    }

    @Test
    void dripUnderALimeOrCyanSourceTakesThatFluidsTintAndTheFluidNamesTexturesThatShip() {
        // Uses the client's own level rather than one from world(), at a spot far from POS.
        Minecraft mc = Minecraft.getInstance();
        BlockPos tip = new BlockPos(20, 64, 20);
        // Expected first-vertex colour of the drip particle for each source fluid.
        Map<Block, Integer> tints = Map.of(MMFluids.LIME_DYE_BATH_BLOCK.get(), 0xFF81C71B, MMFluids.CYAN_DYE_BATH_BLOCK.get(), 0xFF2A92B8);
        tints.forEach((source, tint) -> {
            mc.level.setBlock(tip.above(2), source.defaultBlockState(), 3);
            mc.level.addParticle(new DyeBathDripstoneParticleOptions(), tip.getX() + 0.5, tip.getY() + 0.5, tip.getZ() + 0.5, 0, 0, 0);
            // The source sits two blocks above tip and the drip particle spawns at tip's centre.
            // The newest entry in the particle list, the one just added, is rendered, and its
            // first vertex must carry the source's tint.
            VertexConsumer drawn = new VertexConsumer();
            ((TextureSheetParticle) mc.particleEngine.particles.get(mc.particleEngine.particles.size() - 1)).render(drawn, new Camera(), 0);
            assertEquals(tint, drawn.vertices.get(0).color);

            // The fluid's client extensions name a still and a flowing texture, and both must pass
            // ships().
            IClientFluidTypeExtensions fluid = IClientFluidTypeExtensions.of(source.defaultBlockState().getFluidState().getFluidType());
            assertTrue(ships(fluid.getStillTexture()) && ships(fluid.getFlowingTexture()));
        });
    }

    // Vanilla's textures ship with the host; the mod's must be in its resources
    private static boolean ships(ResourceLocation texture) {
        // For example, a location ns:block/x is looked up as the resource ns:textures/block/x.png.
        return texture.getNamespace().equals("minecraft")
                || Minecraft.getInstance().getResourceManager().getResource(texture.withPath("textures/" + texture.getPath() + ".png")).isPresent();
    }

    @Test
    void aPlayerOrABoatFallingIntoADyeBathSplashesOnceOnThePlayersOwnClient() {
        world();
        BlockPos pool = new BlockPos(10, 64, 10);
        // A red dye-bath source block at pool. The player is placed just inside it with a fall
        // distance of 6, so the next tick counts as landing in the fluid.
        level.setBlock(pool, MMFluids.RED_DYE_BATH_BLOCK.get().defaultBlockState(), 3);
        List<Particle> particles = Minecraft.getInstance().particleEngine.particles;
        player.setPos(10.5, 64.2, 10.5);
        player.fallDistance = 6;
        // Cleared right before the tick, so only particles from this landing are checked.
        particles.clear();
        level.tick();
        // That one tick must produce a surface splash and at least one DyeBathParticle.
        TextureSheetParticle splash = (TextureSheetParticle) particles.stream().filter(p -> p instanceof DyeBathSurfaceSplashParticle).findFirst().orElseThrow();
        assertTrue(particles.stream().map(Particle::getClass).anyMatch(c -> c == DyeBathParticle.class));
        VertexConsumer drawn = new VertexConsumer();
        splash.render(drawn, new Camera(), 0);
        // The splash draws vanilla's splash_0 sprite.
        assertEquals(ResourceLocation.parse("minecraft:splash_0"), drawn.vertices.get(0).sprite);
        particles.clear();
        level.tick();
        assertTrue(particles.isEmpty(), "the next tick in the pool sends nothing more");

        // The mod's boat, created from its entity type, gets the same position and fall distance.
        // The particle list was left empty by the previous check, so any splash found after this
        // tick comes from the boat.
        MMBoatEntity boat = MMEntities.MM_BOAT_ENTITY.get().create(level);
        boat.setPos(10.5, 64.2, 10.5);
        boat.fallDistance = 6;
        level.addFreshEntity(boat);
        level.tick();
        assertTrue(particles.stream().anyMatch(p -> p instanceof DyeBathSurfaceSplashParticle));
        particles.clear();
        level.tick();
        assertTrue(particles.isEmpty());
    }
}
