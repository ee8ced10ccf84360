/*
 * Mod entry point. NeoForge builds it with the mod event bus, and the constructor attaches the
 * deferred registers and registry helpers to that bus. It also loads the nested registration
 * classes whose static blocks add entries, then hooks common setup. Registers have to be attached
 * here, before the bus fires its registration events, or their entries never reach the game.
 * Common setup queues the leaf map build, the TerraBlender region and the overworld surface rules.
 * prefix is the shared way to build ids in this mod's namespace.
 */
package com.belbetix.marvelousmaterials;

import com.belbetix.marvelousmaterials.block.tree.foliage.MMLeafBlock;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMBlockEntities;
import com.belbetix.marvelousmaterials.init.MMCreativeTabs;
import com.belbetix.marvelousmaterials.init.MMEffects;
import com.belbetix.marvelousmaterials.init.MMEnchantments;
import com.belbetix.marvelousmaterials.init.MMEntities;
import com.belbetix.marvelousmaterials.init.MMFluidTypes;
import com.belbetix.marvelousmaterials.init.MMRecipes;
import com.belbetix.marvelousmaterials.init.MMTreeDecoratorTypes;
import com.belbetix.marvelousmaterials.particle.MMParticleTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.world.biome.MMBiomeSurfaceRuleData;
import com.belbetix.marvelousmaterials.world.biome.MMRegion1;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

@Mod(MarvelousMaterials.MOD_ID)
public class MarvelousMaterials {

    public static final String MOD_ID = "marvelousmaterials";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MarvelousMaterials(IEventBus modEventBus, ModContainer modContainer) {
        // MMFluids' static block adds the dye-bath blocks and buckets to the coloured-material registers.
        MMFluids.FLUIDS.register(modEventBus);
        MMCoreRegistrations.MMCORE_BLOCKS.register(modEventBus);
        MMCoreRegistrations.MMCORE_ITEMS.register(modEventBus);
        MMCustomWoodRegistrations.CUSTOM_WOOD_BLOCKS.register(modEventBus);
        MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.register(modEventBus);
        MMStainedWoodRegistrations.STAINED_BLOCKS.register(modEventBus);
        MMStainedWoodRegistrations.STAINED_ITEMS.register(modEventBus);
        MMCustomVanillaRegistrations.VANILLA_WOODS_BLOCKS.register(modEventBus);
        MMCustomVanillaRegistrations.VANILLA_WOODS_ITEMS.register(modEventBus);
        // Comes after MMFluids.FLUIDS, whose first use loads MMFluids, so the dye-bath blocks and
        // buckets are already in the coloured-material registers when those registers are
        // attached.
        MMColoredMaterialRegistrations.register(modEventBus);
        // Nested classes that register in their static blocks, each loaded after its outer class.
        loadClasses(MMCustomWoodRegistrations.Boats.class, MMStainedWoodRegistrations.BasicBlocks.class,
                MMStainedWoodRegistrations.Boats.class, MMCustomVanillaRegistrations.BasicBlocks.class);
        MMBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        MMEntities.init(modEventBus);
        MMRecipes.register(modEventBus);
        MMTreeDecoratorTypes.register(modEventBus);
        MMFluidTypes.register(modEventBus);
        MMParticleTypes.register(modEventBus);
        MMEffects.register(modEventBus);
        MMEnchantments.register(modEventBus);
        MMCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // commonSetup runs later, when FMLCommonSetupEvent fires on this bus.
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the task on the main thread rather than in the parallel setup dispatch
        // where the listener itself runs.
        event.enqueueWork(MMLeafBlock::initMap);
        event.enqueueWork(() -> {
            // The region id becomes marvelousmaterials:overworld through prefix.
            Regions.register(new MMRegion1(prefix("overworld"), 2));
            SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MOD_ID, MMBiomeSurfaceRuleData.makeRules());
        });
    }

    /**
     * Referring to X.class does not run X's static initialiser, but Class.forName with initialize
     * set to true does, so the nested classes register their entries now. A lookup failure becomes
     * an unchecked IllegalStateException that stops mod construction.
     */
    private static void loadClasses(Class<?>... classes) {
        for (Class<?> c : classes) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Builds an id in this mod's namespace; for example prefix("overworld") gives
     * marvelousmaterials:overworld. The path may hold only characters a ResourceLocation allows.
     */
    public static ResourceLocation prefix(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
