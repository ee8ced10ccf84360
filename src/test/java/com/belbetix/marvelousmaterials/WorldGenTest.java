/*
 * Checks the mod's world generation in five parts. A crabapple sapling grows into a tree under
 * fast random ticks. The vine tree feature places vines that hang from the tree and glow cups
 * beside its trunk. The ornamental flowers feature puts mushrooms only on ornamental grass. The
 * registered region and surface rule map one climate to the ornamental forest and its ground to
 * ornamental grass. The biome modifiers add the expected placed features to that biome. Placement
 * tests build their own ServerLevel and use a fixed seed so their layout can be repeated. The
 * three crabapple blocks are looked up once, after load.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.marvelousmaterials.init.MMConfiguredFeatures;
import com.belbetix.marvelousmaterials.init.MMPlacedFeatures;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.world.biome.MMBiomes;
import com.belbetix.marvelousmaterials.world.feature.tree.grower.MMTreeGrowers;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class WorldGenTest {
    /**
     * Set once in load(), after the loader has run, and read by the placement tests.
     */
    static Block log, leaves, vine;

    @BeforeAll
    static void load() throws Exception {
        // Any other value, or no property at all, gives the dedicated-server dist.
        StandInLoader.load("client".equals(System.getProperty("dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER); // -Ddist=client: the client dist
        log = MMCustomWoodRegistrations.BasicBlocks.LOGS.get(MMWoodTypes.CRABAPPLE).get();
        leaves = MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(MMWoodTypes.CRABAPPLE).get();
        vine = MMCustomWoodRegistrations.BasicBlocks.VINES.get(MMWoodTypes.CRABAPPLE).get();
    }

    @Test
    void crabappleSaplingGrowsIntoACrabappleTree() {
        ServerLevel level = new ServerLevel();
        // A high random tick speed gives the sapling many random ticks per level tick, so it grows
        // within a few ticks.
        level.randomTickSpeed = 4096;
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(pos, MMCustomWoodRegistrations.CRABAPPLE_SAPLING.get().defaultBlockState(), 3);
        // Ticks until a log stands at the sapling's spot, giving up after 2000 ticks so a sapling
        // that never grows fails the assert below instead of looping.
        for (int i = 0; i < 2000 && !level.getBlockState(pos).is(log); i++) level.tick();
        assertTrue(level.getBlockState(pos).is(log));
        int top = pos.getY();
        while (level.getBlockState(new BlockPos(0, top + 1, 0)).is(log)) top++;
        // Top at least three above the base means a trunk of four logs or more.
        assertTrue(top >= pos.getY() + 3);
        // Accepts leaves directly above the trunk or one block east of its top log.
        assertTrue(level.getBlockState(new BlockPos(0, top + 1, 0)).is(leaves) || level.getBlockState(new BlockPos(1, top, 0)).is(leaves));
    }

    @Test
    void crabappleVineTreeCarriesVinesAndFairyGlowCups() {
        ServerLevel level = new ServerLevel();
        ConfiguredFeature<?, ?> feature = level.registryAccess().lookup(Registries.CONFIGURED_FEATURE).orElseThrow()
                .get(MMTreeGrowers.VINE_CONFIGURED_FEATURE_KEYS.get(MMWoodTypes.CRABAPPLE)).orElseThrow().value();
        BlockPos origin = new BlockPos(0, 64, 0);
        level.setBlock(origin.below(), Blocks.DIRT.defaultBlockState(), 3);
        // Seed 18 fixes the layout, and place must report success. No chunk generator is passed.
        assertTrue(feature.place(level, null, RandomSource.create(18L), origin));
        int vines = 0, cups = 0;
        // Scans x and z from -8 to 8 and y from 60 to 80 around the origin, which the test takes
        // to hold the whole tree.
        for (int x = -8; x <= 8; x++) for (int y = 60; y <= 80; y++) for (int z = -8; z <= 8; z++) {
            BlockPos p = new BlockPos(x, y, z);
            BlockState state = level.getBlockState(p);
            if (state.is(vine)) {
                vines++;
                // A vine counts as held if a vine hangs above it, or if any horizontal face it is
                // attached to touches leaves or a log. The |= keeps a true result once any support
                // is found.
                boolean held = level.getBlockState(p.above()).is(vine);
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    if (state.getValue(VineBlock.getPropertyForFace(d))) {
                        BlockState support = level.getBlockState(p.relative(d));
                        held |= support.is(leaves) || support.is(log);
                    }
                }
                assertTrue(held, "vine at " + p + " hangs from the tree");
            } else if (state.is(MMCoreRegistrations.FAIRY_GLOW_CUP.get())) {
                cups++;
                boolean besideTrunk = false;
                // A glow cup passes if at least one of its four horizontal neighbours is a log.
                for (Direction d : Direction.Plane.HORIZONTAL) besideTrunk |= level.getBlockState(p.relative(d)).is(log);
                assertTrue(besideTrunk, "glow cup at " + p + " is beside the trunk");
            }
        }
        // With this seed, the tree must carry at least one vine and one glow cup.
        assertTrue(vines > 0);
        assertTrue(cups > 0);
    }

    // Seeded, the ornamental flowers grow mushrooms on ornamental grass, none on stone, and only where the spot is empty.
    @Test
    void ornamentalFlowersGrowOnOrnamentalGrassNotOnStone() {
        ServerLevel level = new ServerLevel();
        Block grass = MMCoreRegistrations.ORNAMENTAL_GRASS.get(), mushroom = MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get();
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            level.setBlock(new BlockPos(x, 62, z), Blocks.DIRT.defaultBlockState(), 3);
            // Columns with x from -8 to -1 get ornamental grass and those from 0 to 8 get stone,
            // so the origin sits on the edge between the two halves.
            level.setBlock(new BlockPos(x, 63, z), (x < 0 ? grass : Blocks.STONE).defaultBlockState(), 3);
        }
        ConfiguredFeature<?, ?> feature = level.registryAccess().lookup(Registries.CONFIGURED_FEATURE).orElseThrow()
                .get(MMConfiguredFeatures.ORNAMENTAL_FLOWERS).orElseThrow().value();
        assertTrue(feature.place(level, null, RandomSource.create(18L), new BlockPos(0, 64, 0)));
        int mushrooms = 0;
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            // The feature must not change the floor itself.
            assertTrue(level.getBlockState(new BlockPos(x, 62, z)).is(Blocks.DIRT));
            assertTrue(level.getBlockState(new BlockPos(x, 63, z)).is(x < 0 ? grass : Blocks.STONE));
            for (int y = 60; y <= 68; y++) {
                BlockPos p = new BlockPos(x, y, z);
                // The floor layers and air are skipped. Anything else must be a mushroom at y 64
                // over the grass half.
                if (y == 62 || y == 63 || level.getBlockState(p).isAir()) continue;
                assertTrue(y == 64 && x < 0 && level.getBlockState(p).is(mushroom), "only mushrooms, on ornamental grass: " + p);
                mushrooms++;
            }
        }
        assertTrue(mushrooms > 0);
    }

    @Test
    void registeredRegionAndSurfaceRuleMakeTheOrnamentalForest() {
        // Picks the first overworld region whose name is in the mod's namespace, and fails if
        // there is none.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().getNamespace().equals(MarvelousMaterials.MOD_ID)).findFirst().orElseThrow();
        // Climate.target takes temperature, humidity, continentalness, erosion, depth and
        // weirdness. With only temperature changed from 0.5 to -0.8, the region gives no biome.
        assertEquals(Optional.of(MMBiomes.ORNAMENTAL_FOREST), region.biomeAt(Climate.target(0.5F, 0.5F, 0.2F, -0.9F, 0F, 0F)));
        assertEquals(Optional.empty(), region.biomeAt(Climate.target(-0.8F, 0.5F, 0.2F, -0.9F, 0F, 0F)));

        // The same rule source must give ornamental grass for the ornamental forest and a plain
        // grass block for plains.
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MarvelousMaterials.MOD_ID);
        ResourceKey<Biome> plains = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));
        assertTrue(rules.tryApply(new SurfaceRules.Context(MMBiomes.ORNAMENTAL_FOREST, 70, 1, Integer.MIN_VALUE, 3))
                .is(MMCoreRegistrations.ORNAMENTAL_GRASS.get()));
        assertTrue(rules.tryApply(new SurfaceRules.Context(plains, 70, 1, Integer.MIN_VALUE, 3)).is(Blocks.GRASS_BLOCK));
    }

    @Test
    void biomeModifiersAddEachWoodsTreesAndTheFlowersToTheBiome() {
        Set<ResourceKey<PlacedFeature>> expected = new HashSet<>();
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            expected.add(MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(type));
            expected.add(MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(type));
            expected.add(MMPlacedFeatures.BUSH_PLACED_FEATURE_KEYS.get(type));
        }
        expected.add(MMPlacedFeatures.ORNAMENTAL_FLOWERS_PLACEMENT);
        // Each custom wood type adds three keys and the flowers add one, so 31 means ten wood
        // types whose keys are all distinct. A shared key would collapse in the set and lower the
        // count.
        assertEquals(31, expected.size());

        Set<ResourceKey<PlacedFeature>> added = new HashSet<>();
        for (BiomeModifier m : BuiltInRegistries.get(NeoForgeRegistries.Keys.BIOME_MODIFIERS)) {
            // Every registered biome modifier must be an add-features modifier. Any other kind
            // makes this cast throw.
            BiomeModifiers.AddFeaturesBiomeModifier add = (BiomeModifiers.AddFeaturesBiomeModifier) m;
            // Only modifiers whose biome set includes the ornamental forest count. Each of their
            // features must be a holder with a key, or unwrapKey throws.
            if (add.biomes().stream().anyMatch(b -> b.is(MMBiomes.ORNAMENTAL_FOREST)))
                add.features().forEach(h -> added.add(h.unwrapKey().orElseThrow()));
        }
        // Set equality means no expected feature is missing and no extra one is added.
        assertEquals(expected, added);
    }
}
