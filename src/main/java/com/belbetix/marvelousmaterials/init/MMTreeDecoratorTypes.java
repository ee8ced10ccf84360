/*
 * Creates the mod's tree decorator types in a deferred register under the "marvelousmaterials"
 * namespace, one each for leaf vines, trunk vines and fairy glow cups. Each type wraps its
 * decorator's codec so that tree features can name and decode that decorator. register(eventBus)
 * must be called during mod setup so the deferred entries are actually created when the registry
 * fills.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.world.feature.tree.decorator.leaf.MMLeafVineDecorator;
import com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk.FairyGlowCupDecorator;
import com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk.MMTrunkVineDecorator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MMTreeDecoratorTypes {

    /**
     * Every holder below is registered through this one deferred register, so all of them share
     * its registry key and namespace.
     */
    public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATORS =
            DeferredRegister.create(Registries.TREE_DECORATOR_TYPE, "marvelousmaterials");

    public static final DeferredHolder<TreeDecoratorType<?>, TreeDecoratorType<MMLeafVineDecorator>> MM_LEAF_VINES =
            TREE_DECORATORS.register("mm_leaf_vines", () -> new TreeDecoratorType<>(MMLeafVineDecorator.CODEC));

    public static final DeferredHolder<TreeDecoratorType<?>, TreeDecoratorType<MMTrunkVineDecorator>> MM_TRUNK_VINES =
            TREE_DECORATORS.register("mm_trunk_vines", () -> new TreeDecoratorType<>(MMTrunkVineDecorator.CODEC));

    public static final DeferredHolder<TreeDecoratorType<?>, TreeDecoratorType<FairyGlowCupDecorator>> FAIRY_GLOW_CUP_DECORATOR =
            TREE_DECORATORS.register("fairy_glow_cup_decorator", () -> new TreeDecoratorType<>(FairyGlowCupDecorator.CODEC));

    /**
     * Attaches the deferred register to the given bus; until this runs, the holders above stay
     * empty.
     */
    public static void register(IEventBus eventBus) {
        TREE_DECORATORS.register(eventBus);
    }
}
