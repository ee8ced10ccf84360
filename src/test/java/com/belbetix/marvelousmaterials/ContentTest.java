/*
 * Checks the mod's registered content against one shared level and player. It confirms that every
 * deferred register is bound and that their totals match the registries, and that each colour's
 * dye bath block and fluids use that colour's ids. It also confirms that the creative tab lists
 * each item once, in wood and type order, and how an axe, flower pots and saplings act on the
 * mod's blocks. The level and player are static and shared by all tests, so each block test uses
 * its own position. The use helper right-clicks the top face of a block with a given stack.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.*;

import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.*;
import com.belbetix.marvelousmaterials.registration.*;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations.BasicBlocks;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContentTest {
    /**
     * These are shared by every test in the class. The block tests keep apart by using x 0, 2, 4
     * and 6.
     */
    static ServerLevel level;
    static Player player;

    @BeforeAll
    static void load() throws Exception {
        // Without that property, or with any other value, the dedicated server dist is loaded.
        StandInLoader.load("client".equals(System.getProperty("dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER); // -Ddist=client: the client dist
        level = new ServerLevel();
        player = new Player(level, "p");
        level.addFreshEntity(player);
    }

    // Every register the main class puts on the bus binds all its entries; per registry they add up to the mod's entries.
    @Test
    void everyRegisterBinds() {
        List<DeferredRegister<?>> registers = List.of(MMFluids.FLUIDS, MMCoreRegistrations.MMCORE_BLOCKS, MMCoreRegistrations.MMCORE_ITEMS,
                MMCustomWoodRegistrations.CUSTOM_WOOD_BLOCKS, MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS,
                MMStainedWoodRegistrations.STAINED_BLOCKS, MMStainedWoodRegistrations.STAINED_ITEMS,
                MMCustomVanillaRegistrations.VANILLA_WOODS_BLOCKS, MMCustomVanillaRegistrations.VANILLA_WOODS_ITEMS,
                MMColoredMaterialRegistrations.COLORED_MATERIALS_BLOCKS, MMColoredMaterialRegistrations.COLORED_MATERIALS_ITEMS);
        // This maps each registry to the summed entry count of all registers that target it.
        Map<Registry<?>, Integer> counted = new HashMap<>();
        for (DeferredRegister<?> register : registers) {
            register.getEntries().forEach(h -> assertTrue(h.isBound(), h.getId().toString()));
            // The fluid register is picked out by identity. Any other register whose key path is
            // "block" counts toward BLOCK, and every remaining one counts toward ITEM.
            Registry<?> registry = register == MMFluids.FLUIDS ? BuiltInRegistries.FLUID
                    : register.getRegistryKey().location().getPath().equals("block") ? BuiltInRegistries.BLOCK : BuiltInRegistries.ITEM;
            // For example, the five block registers each add their entries to the single BLOCK
            // total.
            counted.merge(registry, register.getEntries().size(), Integer::sum);
            System.out.println(register.getRegistryKey().location() + " " + register.getEntries().size());
        }
        // Each total must equal the number of keys in the mod's namespace in that registry, so an
        // entry registered outside these registers makes the test fail.
        counted.forEach((registry, n) -> assertEquals(registry.keySet().stream()
                .filter(k -> k.getNamespace().equals(MarvelousMaterials.MOD_ID)).count(), (long) n));
        System.out.println("blocks " + counted.get(BuiltInRegistries.BLOCK) + ", items " + counted.get(BuiltInRegistries.ITEM));
    }

    // Each colour's dye bath block, source and flowing fluid stand under that colour's ids
    @Test
    void dyeBathsStandUnderTheirColoursIds() {
        for (DyeColorProperties color : DyeColorProperties.values()) {
            String name = color.getSerializedName();
            // assertSame checks that the registry holds the very block from the map, not just an
            // equal one.
            assertSame(MMFluids.DYE_BATH_BLOCKS_MAP.get(color).get(), BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix(name + "_dye_bath_block")));
            FlowingFluid source = MMFluids.DYE_BATH_FLUIDS_MAP.get(color).get();
            assertEquals(MarvelousMaterials.prefix("source_" + name + "_dye_bath"), BuiltInRegistries.FLUID.getKey(source));
            // The flowing id is checked through the source fluid's getFlowing.
            assertEquals(MarvelousMaterials.prefix("flowing_" + name + "_dye_bath"), BuiltInRegistries.FLUID.getKey(source.getFlowing()));
        }
    }

    // The tab lists the mod's items once each, each wood's set in MMCreativeTabs' order of types, woods in their order.
    @Test
    void creativeTabListsTheModsItemsInItsOrder() {
        CreativeModeTab tab = MMCreativeTabs.MARVELOUS_MATERIALS_TAB.get();
        // The tab is built with an empty feature flag set, with permissions enabled and no
        // registry lookup.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(new FeatureFlagSet(), true, null));
        List<String> shown = tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
        Set<String> modItems = new HashSet<>();
        BuiltInRegistries.ITEM.keySet().forEach(k -> { if (k.getNamespace().equals(MarvelousMaterials.MOD_ID)) modItems.add(k.getPath()); });
        // Comparing the list size with the size of a set built from it catches any item shown
        // twice.
        assertEquals(shown.size(), new HashSet<>(shown).size());
        assertTrue(modItems.containsAll(shown));
        modItems.removeAll(shown);
        // Exactly these two of the mod's items are left out of the tab; any other missing item
        // fails here.
        assertEquals(Set.of("dye_bath_cauldron", "flower_grass_block"), modItems);
        // The guide book must be the first item shown.
        assertEquals("guide_book_item", shown.get(0));
        checkOrder(shown, MMWoodTypes.getCustomWoodTypes(), MMCreativeTabs.WOOD_BLOCK_TYPES_ORDER);
        checkOrder(shown, MMWoodTypes.getStainedWoodTypes(), MMCreativeTabs.COLORED_WOOD_BLOCK_TYPES_ORDER);
    }

    /**
     * Gives each shown item that belongs to one of the woods the rank w * order.length + t, where
     * w is the wood's index and t is the type's index in order. Ranks must never decrease through
     * the list. For example, with 10 types, an item of the second wood (w 1) whose type is at
     * index 4 has rank 14, so no later item may rank below 14.
     */
    private static void checkOrder(List<String> shown, List<MMWoodTypes> woods, String[] order) {
        List<String> types = Arrays.asList(order);
        int last = -1;
        for (String path : shown) {
            for (int w = 0; w < woods.size(); w++) {
                String wood = woods.get(w).getSerializedName();
                // An item belongs to a wood when its path starts with "<wood>_" or
                // "stripped_<wood>_"; paths of other woods and other items are skipped.
                if (!path.startsWith(wood + "_") && !path.startsWith("stripped_" + wood + "_")) continue;
                // replace removes every "<wood>_", so "stripped_crabapple_log" becomes
                // "stripped_log".
                String type = path.replace(wood + "_", "");
                // If the exact type is missing, the plural is tried, so the path type "log"
                // matches an order entry "logs".
                int t = types.indexOf(type) >= 0 ? types.indexOf(type) : types.indexOf(type + "s");
                // If there is no '_' in the type, indexOf gives -1 and the whole string is looked
                // up again.
                if (t < 0) t = types.indexOf(type.substring(type.indexOf('_') + 1)); // <style>_door, <style>_trapdoor
                assertTrue(t >= 0, path);
                // A rank equal to the previous one is allowed, as when two items map to the same
                // type.
                assertTrue(w * order.length + t >= last, path + " out of order");
                last = w * order.length + t;
            }
        }
        // The final rank must be (woods - 1) * L + L - 1, the last type of the last wood; with 3
        // woods and 10 types that is 29.
        assertEquals((woods.size() - 1) * order.length + order.length - 1, last);
    }

    /**
     * The stack itself is returned, so callers see the count or damage the use changed on it.
     */
    private static ItemStack use(ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is on the centre of the block's top face, with face UP and inside false, as a
        // player clicking the top would make.
        new ServerPlayerGameMode(player).useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
        return stack;
    }

    // An axe strips a crabapple log and wood keeping the axis; a stripped log has no stripped form and stays.
    @Test
    void axeStripsCrabappleLogAndWood() {
        Block[][] pairs = {{BasicBlocks.LOGS.get(MMWoodTypes.CRABAPPLE).get(), BasicBlocks.STRIPPED_LOGS.get(MMWoodTypes.CRABAPPLE).get()},
                {BasicBlocks.WOODS.get(MMWoodTypes.CRABAPPLE).get(), BasicBlocks.STRIPPED_WOODS.get(MMWoodTypes.CRABAPPLE).get()}};
        BlockPos pos = new BlockPos(0, 64, 0);
        for (Block[] pair : pairs) {
            // The axis is set to X so the assertion below can check that stripping keeps it.
            level.setBlock(pos, pair[0].defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), 3);
            ItemStack axe = use(new ItemStack(Items.IRON_AXE), pos);
            assertEquals(pair[1].defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), level.getBlockState(pos));
            // Each strip costs one point of durability on a fresh axe.
            assertEquals(1, axe.getDamageValue());
        }
        // The position still holds stripped wood from the last pair, so this use changes nothing
        // and the axe stays undamaged.
        ItemStack axe = use(new ItemStack(Items.IRON_AXE), pos);
        assertEquals(pairs[1][1], level.getBlockState(pos).getBlock());
        assertEquals(0, axe.getDamageValue());
    }

    // Saplings of two woods and the ornamental mushroom go into empty flower pots, one from the stack, and an empty hand takes them back out.
    @Test
    void plantsGoIntoFlowerPotsAndComeBackOut() {
        BlockPos pos = new BlockPos(2, 64, 0);
        // Map.of gives no iteration order, so each round resets the position to an empty pot
        // first.
        Map<Block, Block> pots = Map.of(MMCustomWoodRegistrations.CRABAPPLE_SAPLING.get(), MMCustomWoodRegistrations.POTTED_CRABAPPLE_SAPLING.get(),
                MMCustomWoodRegistrations.CEDAR_SAPLING.get(), MMCustomWoodRegistrations.POTTED_CEDAR_SAPLING.get(),
                MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get(), MMCoreRegistrations.POTTED_ORNAMENTAL_MUSHROOM.get());
        pots.forEach((plant, potted) -> {
            level.setBlock(pos, Blocks.FLOWER_POT.defaultBlockState(), 3);
            // From a stack of 2, one plant goes into the pot and one stays in the stack.
            ItemStack plants = use(new ItemStack(plant, 2), pos);
            assertEquals(potted, level.getBlockState(pos).getBlock());
            assertEquals(1, plants.getCount());
            // Using an empty hand on the potted plant returns the pot to empty and puts the plant
            // in the player's inventory.
            use(ItemStack.EMPTY, pos);
            assertEquals(Blocks.FLOWER_POT, level.getBlockState(pos).getBlock());
            assertEquals(1, player.getInventory().countItem(plant.asItem()));
        });
    }

    // A sapling used on stone places nothing and keeps the stack; used on ornamental grass it is planted.
    @Test
    void saplingIsPlantedOnOrnamentalGrassNotOnStone() {
        // Both blocks are at y 63, so a sapling would be placed at y 64 above each.
        BlockPos stone = new BlockPos(4, 63, 0), grass = new BlockPos(6, 63, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(grass, MMCoreRegistrations.ORNAMENTAL_GRASS.get().defaultBlockState(), 3);
        ItemStack saplings = use(new ItemStack(MMCustomWoodRegistrations.CRABAPPLE_SAPLING.get(), 2), stone);
        assertTrue(level.getBlockState(stone.above()).isAir());
        assertEquals(2, saplings.getCount());
        // The same stack is used again, so a successful planting leaves it at 1.
        use(saplings, grass);
        assertEquals(MMCustomWoodRegistrations.CRABAPPLE_SAPLING.get(), level.getBlockState(grass.above()).getBlock());
        assertEquals(1, saplings.getCount());
    }
}
