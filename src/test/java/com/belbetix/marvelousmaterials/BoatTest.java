/*
 * Tests the mod's boats from placement to rendering: a boat item used over water, riding, breaking
 * a boat into its item, a chest boat's 27-slot container surviving save and load, and the client's
 * copy of the boat and its renderer. Every test starts with placeBoat, which builds a fresh level
 * and player and checks that exactly one MMBoatEntity appeared and the item was used up. The level
 * and player fields are reassigned by each placeBoat call, and the rest of the test works on them.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.init.MMEntities;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BoatTest {
    private ServerLevel level;
    private Player player;

    @BeforeAll
    static void load() throws Exception {
        // The client dist is loaded because the renderer test needs Minecraft.getInstance, the
        // client level and entity renderers.
        StandInLoader.load(Dist.CLIENT);
    }

    // A pond, and a player on its south bank looking north and down at it, the boat item in hand; uses it
    private MMBoatEntity placeBoat(String item) {
        level = new ServerLevel();
        // This builds a 5 by 5 pond at y 62, spanning x and z from -2 to 2.
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++) level.setBlock(new BlockPos(x, 62, z), Blocks.WATER.defaultBlockState(), 3);
        player = new Player(level, "steve");
        // At z 3.5 the player stands just south of the pond's edge, whose last row of blocks
        // covers z 2 to 3.
        player.setPos(0.5, 63, 3.5);
        // A yaw of 180 faces north (negative z), and a pitch of 45 looks down, so the look ray
        // reaches the water in front.
        player.setYRot(180);
        player.setXRot(45);
        level.addNewPlayer(player);
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(MarvelousMaterials.prefix(item)));
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // useItem is the right-click path that boat items take, aiming by the player's look rather
        // than by a clicked block.
        new ServerPlayerGameMode(player).useItem(player, level, stack, InteractionHand.MAIN_HAND);
        // This box, x and z from -3 to 3 and y from 60 to 65, covers the whole pond and the space
        // above it.
        List<MMBoatEntity> boats = level.getEntitiesOfClass(MMBoatEntity.class, new AABB(-3, 60, -3, 3, 65, 3));
        assertEquals(1, boats.size());
        assertTrue(player.getMainHandItem().isEmpty(), "the boat item is used up");
        return boats.get(0);
    }

    @Test
    void crabappleBoatIsPlacedOnWaterRiddenAndBrokenIntoItsItem() {
        MMBoatEntity boat = placeBoat("crabapple_boat");
        assertEquals(MMBoatType.CRABAPPLE, boat.getMMBoatType());
        assertFalse(boat.isChestBoat());
        // The boat takes the placing player's yaw.
        assertEquals(player.getYRot(), boat.getYRot());

        // Interacting without sneaking mounts the boat.
        player.interactOn(boat, InteractionHand.MAIN_HAND);
        assertSame(boat, player.getVehicle());

        player.stopRiding();
        // The player dismounts first, and the loop stops after 10 hits at most, so a boat that
        // never breaks fails the next assertion instead of looping forever.
        for (int hit = 0; hit < 10 && !boat.isRemoved(); hit++) player.attack(boat);
        assertTrue(boat.isRemoved());
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-3, 60, -3, 3, 65, 3));
        // Exactly one drop is expected: the boat's own item, with no planks or sticks.
        assertEquals(1, drops.size());
        assertEquals(BuiltInRegistries.ITEM.get(MarvelousMaterials.prefix("crabapple_boat")), drops.get(0).getItem().getItem());
    }

    @Test
    void redStainedChestBoatOpensA27SlotChestThatKeepsItsItemsThroughSaveAndLoad() {
        MMBoatEntity boat = placeBoat("red_stained_chest_boat");
        assertEquals(MMBoatType.RED_STAINED, boat.getMMBoatType());
        assertTrue(boat.isChestBoat());

        // Sneaking makes the interaction open the chest instead of mounting.
        player.setShiftKeyDown(true);
        player.interactOn(boat, InteractionHand.MAIN_HAND);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        assertSame(boat, menu.getContainer());
        assertEquals(27, menu.getContainer().getContainerSize());
        assertEquals(null, player.getVehicle());
        menu.getContainer().setItem(0, new ItemStack(Items.STICK, 5));

        // The boat is saved and its tag loaded into a new entity of the same type, which is never
        // added to the level; the type, chest flag and slot 0 must all come back.
        CompoundTag saved = boat.saveWithoutId(new CompoundTag());
        MMBoatEntity loaded = MMEntities.MM_BOAT_ENTITY.get().create(level);
        loaded.load(saved);
        assertEquals(MMBoatType.RED_STAINED, loaded.getMMBoatType());
        assertTrue(loaded.isChestBoat());
        assertEquals(Items.STICK, loaded.getItem(0).getItem());
        assertEquals(5, loaded.getItem(0).getCount());

        // broken, it drops its own item and what its chest holds
        for (int hit = 0; hit < 10 && !boat.isRemoved(); hit++) player.attack(boat);
        // These drops come from breaking the original boat, which still holds the 5 sticks put
        // into its chest.
        List<ItemStack> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-3, 60, -3, 3, 65, 3)).stream().map(ItemEntity::getItem).toList();
        assertTrue(drops.stream().anyMatch(s -> s.is(Items.STICK) && s.getCount() == 5), drops.toString());
        assertTrue(drops.stream().anyMatch(s -> s.is(BuiltInRegistries.ITEM.get(MarvelousMaterials.prefix("red_stained_chest_boat")))), drops.toString());
    }

    @Test
    void theClientLearnsTheBoatsTypeAndItsRendererGivesThatTypesLayerAndTexture() {
        Minecraft mc = Minecraft.getInstance();
        for (String item : new String[] {"crabapple_boat", "red_stained_chest_boat"}) {
            MMBoatEntity boat = placeBoat(item);
            // The client entity is found under the server entity's id, and its type and chest flag
            // must match what the server set.
            MMBoatEntity onClient = assertInstanceOf(MMBoatEntity.class, mc.level.getEntity(boat.getId()));
            assertEquals(boat.getMMBoatType(), onClient.getMMBoatType());
            assertEquals(boat.isChestBoat(), onClient.isChestBoat());
        }
        // This placeBoat call replaces the level again, and only this crabapple boat is used for
        // the renderer checks.
        MMBoatEntity onClient = (MMBoatEntity) mc.level.getEntity(placeBoat("crabapple_boat").getId());
        BoatRenderer renderer = assertInstanceOf(BoatRenderer.class, mc.createEntityRenderer(MMEntities.MM_BOAT_ENTITY.get()));
        // The renderer returns the texture location and the model together, chosen from the
        // entity's type.
        Pair<ResourceLocation, ListModel<Boat>> model = renderer.getModelWithLocation(onClient);
        ResourceLocation texture = MarvelousMaterials.prefix("textures/entity/boat/crabapple.png");
        assertEquals(texture, model.getFirst());
        assertInstanceOf(BoatModel.class, model.getSecond());
        // In vanilla, ChestBoatModel is a subclass of BoatModel, so the instanceof check above
        // does not rule it out and this check is needed.
        assertFalse(model.getSecond() instanceof ChestBoatModel);
        // The model layer must be registered under boat/crabapple with the layer name main.
        assertNotNull(mc.layerDefinitions.get(new ModelLayerLocation(MarvelousMaterials.prefix("boat/crabapple"), "main")));
        // The texture file must also be on the classpath under the mod's assets folder.
        assertNotNull(getClass().getResource("/assets/marvelousmaterials/" + texture.getPath()), "the texture ships");
    }
}
