/*
 * Checks, with the dedicated server dist loaded, the files the data run wrote and how the loaded
 * game uses them. The checks cover lang, blockstate, model, loot, recipe, tag and atlas JSON on
 * the classpath. They also check that blockstate variants cover every state, that model parents
 * and textures resolve, and the tags, translations, mortar and pestle recipe, block drops and
 * compostables map in the running game. json reads a classpath resource, and present decides
 * whether a referenced asset exists. covers matches a variant key to a state, and breakAt breaks a
 * block as a player and counts what drops on its space.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.block.entity.vase.VaseBlockEntity;
import com.belbetix.marvelousmaterials.block.vase.VaseBlock;
import com.belbetix.marvelousmaterials.init.MMRecipes;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipeInput;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataGenTest {

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(Dist.DEDICATED_SERVER);
    }

    private static JsonObject json(String path) throws Exception {
        // A missing resource fails with its path as the message, and a file whose top level is not
        // an object makes getAsJsonObject throw.
        InputStream in = DataGenTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Item item(String path) { return BuiltInRegistries.ITEM.get(MarvelousMaterials.prefix(path)); }

    @Test
    void theDataRunWritesTheModsAssetsAndData() throws Exception {
        String assets = "assets/marvelousmaterials/", data = "data/marvelousmaterials/";
        JsonObject lang = json(assets + "lang/en_us.json");
        assertEquals("Crabapple Planks", lang.get("block.marvelousmaterials.crabapple_planks").getAsString());
        assertEquals("Red Stained Chest", lang.get("block.marvelousmaterials.red_stained_chest").getAsString());
        // The log's blockstate has one variant per value of its axis property: x, y and z.
        assertEquals(3, json(assets + "blockstates/crabapple_log.json").getAsJsonObject("variants").size());
        assertEquals("marvelousmaterials:item/red_pigment",
                json(assets + "models/item/red_pigment.json").getAsJsonObject("textures").get("layer0").getAsString());
        assertFalse(json(data + "loot_table/blocks/crabapple_leaves.json").getAsJsonArray("pools").isEmpty());
        // The mortar mixing recipe must name two ingredients and give a count of 2.
        JsonObject orange = json(data + "recipe/orange_pigment_from_mnp_mixing.json");
        assertTrue(orange.has("ingredient1") && orange.has("ingredient2"));
        assertEquals(2, orange.getAsJsonObject("result").get("count").getAsInt());
        assertTrue(json("data/minecraft/tags/block/planks.json").getAsJsonArray("values").toString().contains("marvelousmaterials:crabapple_planks"));
        assertTrue(json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values").toString().contains("marvelousmaterials:red_large_brick_block"));
        assertNotNull(json(data + "enchantment/floral_feet.json"));
        assertNotNull(json(data + "worldgen/biome/ornamental_forest.json"));
        // The serialized sources array is searched as text, so each texture id only has to appear
        // somewhere in it.
        String chests = json("assets/minecraft/atlases/chests.json").getAsJsonArray("sources").toString();
        for (String texture : new String[] {"crabapple/crabapple", "crabapple/left", "red_stained/right", "spruce/spruce"})
            assertTrue(chests.contains("marvelousmaterials:entity/chest/" + texture), texture);
    }

    // What the client loads exists: the vanilla pack (minecraft namespace) is the host's
    private static boolean present(String name, String folder, String ext) {
        // An id without a namespace parses as minecraft, and so counts as present.
        ResourceLocation id = ResourceLocation.parse(name);
        // For example, "marvelousmaterials:block/crabapple_planks" with "models/" and ".json" is
        // looked up as assets/marvelousmaterials/models/block/crabapple_planks.json.
        return id.getNamespace().equals("minecraft")
                || DataGenTest.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + folder + id.getPath() + ext) != null;
    }

    /**
     * An empty variant key covers every state. Otherwise each comma-separated key=value pair must
     * name a property of the state whose parsed value equals the state's own value; for example,
     * "axis=y" covers a log only when its axis is y.
     */
    private static boolean covers(String variant, BlockState state) {
        return variant.isEmpty() || Arrays.stream(variant.split(",")).map(kv -> kv.split("=")).allMatch(kv -> state.getValues().entrySet()
                .stream().anyMatch(e -> e.getKey().getName().equals(kv[0]) && e.getKey().getValue(kv[1]).equals(Optional.of(e.getValue()))));
    }

    @Test
    void everyBlockItemAndEffectHasWhatTheClientDraws() throws Exception {
        String ns = "marvelousmaterials";
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            if (!id.getNamespace().equals(ns)) continue;
            JsonObject blockstate = json("assets/" + ns + "/blockstates/" + id.getPath() + ".json");
            // Only blockstates with "variants" are checked for coverage; multipart files get just
            // the model check below.
            if (blockstate.has("variants")) for (BlockState state : BuiltInRegistries.BLOCK.get(id).getStateDefinition().getPossibleStates())
                assertTrue(blockstate.getAsJsonObject("variants").keySet().stream().anyMatch(v -> covers(v, state)), state.toString());
            // The regex pulls every model reference from the serialized JSON, including ones
            // nested in multipart parts.
            Matcher model = Pattern.compile("\"model\":\"([^\"]+)\"").matcher(blockstate.toString());
            while (model.find()) assertTrue(present(model.group(1), "models/", ".json"), model.group(1));
        }
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet())
            if (id.getNamespace().equals(ns)) assertTrue(present(id.withPrefix("item/").toString(), "models/", ".json"), id.toString());
        // Every registered mob effect is checked, and vanilla ones pass through present's
        // minecraft rule, so in effect only non-vanilla effects need
        // textures/mob_effect/<path>.png.
        for (ResourceLocation id : BuiltInRegistries.MOB_EFFECT.keySet())
            assertTrue(present(id.withPrefix("mob_effect/").toString(), "textures/", ".png"), id.toString());
        List<Path> models;
        // Path.of needs the resource URI to be a file URI, so the models folder must be a plain
        // directory on the classpath.
        try (Stream<Path> walk = Files.walk(Path.of(DataGenTest.class.getClassLoader().getResource("assets/" + ns + "/models").toURI()))) {
            models = walk.filter(Files::isRegularFile).toList();
        }
        for (Path path : models) {
            JsonObject model = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
            if (model.has("parent")) assertTrue(present(model.get("parent").getAsString(), "models/", ".json"), path + " parent");
            // A texture value starting with "#" points at another texture key in the model and is
            // not looked up as a file.
            if (model.has("textures")) model.getAsJsonObject("textures").asMap().forEach((key, texture) -> assertTrue(
                    texture.getAsString().startsWith("#") || present(texture.getAsString(), "textures/", ".png"), path + " " + key));
        }
    }

    @Test
    void theLoadedGameBindsTagsRecipesAndTranslations() {
        assertTrue(BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix("crabapple_planks")).defaultBlockState().is(BlockTags.PLANKS));
        assertTrue(BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix("red_large_brick_block")).defaultBlockState().is(BlockTags.MINEABLE_WITH_PICKAXE));
        assertEquals("Crabapple Planks", Component.translatable("block.marvelousmaterials.crabapple_planks").getString());

        ServerLevel level = new ServerLevel();
        assertFalse(level.getRecipeManager().getAllRecipesFor(MMRecipes.MORTAR_PESTLE_TYPE.get()).isEmpty());
        MortarPestleRecipeInput input = new MortarPestleRecipeInput(new ItemStack(item("red_pigment")), new ItemStack(item("yellow_pigment")));
        // orElseThrow fails the test if no recipe matches red plus yellow pigment.
        ItemStack out = level.getRecipeManager().getRecipeFor(MMRecipes.MORTAR_PESTLE_TYPE.get(), input, level).orElseThrow()
                .value().assemble(input, level.registryAccess());
        assertTrue(out.is(item("orange_pigment")));
        assertEquals(2, out.getCount());
    }

    private static Block block(String path) { return BuiltInRegistries.BLOCK.get(MarvelousMaterials.prefix(path)); }

    // A player breaks the block with an empty hand: the items that drop there, counted
    private static Map<Item, Integer> breakAt(ServerLevel level, BlockPos pos) {
        // destroyBlock must report that the block was broken before any drops are counted.
        assertTrue(new ServerPlayerGameMode(new Player(level, "steve")).destroyBlock(pos));
        Map<Item, Integer> drops = new HashMap<>();
        // The box is exactly the broken block's space, so drops from blocks set 3 apart do not mix
        // in.
        for (ItemEntity e : level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1)))
            drops.merge(e.getItem().getItem(), e.getItem().getCount(), Integer::sum);
        return drops;
    }

    @Test
    void brokenBlocksDropWhatTheGeneratedLootTablesGive() {
        ServerLevel level = new ServerLevel();
        // The five blocks stand 3 blocks apart along x.
        BlockPos cauldron = new BlockPos(0, 64, 0), blossoms = new BlockPos(3, 64, 0), slab = new BlockPos(6, 64, 0), chest = new BlockPos(9, 64, 0), vase = new BlockPos(12, 64, 0);
        level.setBlock(cauldron, block("dye_bath_cauldron").defaultBlockState(), 3);
        level.setBlock(blossoms, block("paulownia_blossoms").defaultBlockState(), 3);
        // A double slab must drop two slabs.
        level.setBlock(slab, block("wisteria_slab").defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE), 3);
        level.setBlock(chest, block("crabapple_chest").defaultBlockState(), 3);
        ((Container) level.getBlockEntity(chest)).setItem(0, new ItemStack(Items.STONE, 5));
        level.setBlock(vase, block("red_vase").defaultBlockState().setValue(VaseBlock.HAS_PLANT, true), 3);
        ((VaseBlockEntity) level.getBlockEntity(vase)).setPlantState(block("ornamental_mushroom").defaultBlockState());

        // The dye bath cauldron drops a vanilla cauldron item, not itself.
        assertEquals(Map.of(Blocks.CAULDRON.asItem(), 1), breakAt(level, cauldron));
        // The blossoms drop nothing when broken with an empty hand.
        assertEquals(Map.of(), breakAt(level, blossoms));
        assertEquals(Map.of(item("wisteria_slab"), 2), breakAt(level, slab));
        assertEquals(Map.of(item("crabapple_chest"), 1, Items.STONE, 5), breakAt(level, chest));
        // The vase drops itself and the plant set in its block entity.
        assertEquals(Map.of(item("red_vase"), 1, item("ornamental_mushroom"), 1), breakAt(level, vase));
    }

    @Test
    void theCompostablesMapNamesItemTagsThatHoldTheModsPlants() throws Exception {
        Set<Item> compostable = new HashSet<>();
        // Every key in the data map must be a tag reference (prefixed "#"), and each tag must hold
        // at least one item.
        for (String key : json("data/neoforge/data_maps/item/compostables.json").getAsJsonObject("values").keySet()) {
            assertTrue(key.startsWith("#"), key);
            Set<Item> held = TagKey.create(Registries.ITEM, ResourceLocation.parse(key.substring(1))).values();
            assertFalse(held.isEmpty(), key);
            compostable.addAll(held);
        }
        assertTrue(compostable.contains(item("ornamental_mushroom")));
        // For each custom wood, its blossoms, leaves, sapling and vine items must be compostable
        // through one of those tags.
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes())
            for (String part : List.of("_blossoms", "_leaves", "_sapling", "_vine"))
                assertTrue(compostable.contains(item(type.getSerializedName() + part)), type.getSerializedName() + part);
    }
}
