/*
 * Defines a dye-bath liquid as an abstract FlowingFluid base plus Source and Flowing subclasses
 * that fix per-state behaviour. The base holds three suppliers, taken from a Properties object,
 * for the source fluid, the flowing fluid and the fluid type, and calls get() on them only when
 * the game queries the fluid. That lets each variant point at its counterpart without needing it
 * to exist at construction. When the game needs a block for a fluid state, createLegacyBlock maps
 * the fluid type's dye color through MMFluids.DYE_BATH_BLOCKS_MAP and falls back to vanilla water
 * if that fails.
 */
package com.belbetix.marvelousmaterials.fluid;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public abstract class DyeBathFluid extends FlowingFluid {

    /**
     * Resolved on every getFluidType call rather than stored as a value; a Source and a Flowing
     * built from one Properties share these same supplier objects.
     */
    private final Supplier<? extends FluidType> fluidTypeSupplier;
    private final Supplier<? extends FlowingFluid> sourceFluidSupplier;
    private final Supplier<? extends FlowingFluid> flowingFluidSupplier;

    /**
     * Bundles the three suppliers so both variants of one dye bath can be built from a single
     * object and agree on which fluids are their counterparts.
     */
    public static class Properties {
        private final Supplier<? extends FluidType> fluidTypeSupplier;
        private final Supplier<? extends FlowingFluid> sourceFluidSupplier;
        private final Supplier<? extends FlowingFluid> flowingFluidSupplier;

        public Properties(Supplier<? extends FluidType> fluidTypeSupplier, Supplier<? extends FlowingFluid> sourceFluidSupplier, Supplier<? extends FlowingFluid> flowingFluidSupplier) {
            this.fluidTypeSupplier = fluidTypeSupplier;
            this.sourceFluidSupplier = sourceFluidSupplier;
            this.flowingFluidSupplier = flowingFluidSupplier;
        }

        public Supplier<? extends FluidType> getFluidTypeSupplier() {
            return fluidTypeSupplier;
        }

        public Supplier<? extends FlowingFluid> getSourceFluidSupplier() {
            return sourceFluidSupplier;
        }

        public Supplier<? extends FlowingFluid> getFlowingFluidSupplier() {
            return flowingFluidSupplier;
        }
    }

    /**
     * Copies the suppliers without calling get(), so the counterpart fluids and the fluid type
     * need not exist yet when this constructor runs.
     */
    protected DyeBathFluid(final Properties properties) {
        this.fluidTypeSupplier = properties.getFluidTypeSupplier();
        this.sourceFluidSupplier = properties.getSourceFluidSupplier();
        this.flowingFluidSupplier = properties.getFlowingFluidSupplier();
    }


    @Override public Fluid getFlowing() { return this.flowingFluidSupplier.get(); }
    @Override public Fluid getSource() { return this.sourceFluidSupplier.get(); }
    @Override public FluidType getFluidType() { return this.fluidTypeSupplier.get(); }

    /**
     * Compares by identity against both variants, so source and flowing blocks of the same bath
     * count as one fluid, while a bath built from other suppliers does not.
     */
    @Override
    public boolean isSame(final @NotNull Fluid fluid) {
        return fluid == this.getSource() || fluid == this.getFlowing();
    }

    /**
     * Flowing liquid looks up to 4 blocks sideways for a downward path before spreading evenly in
     * all directions.
     */
    @Override protected int getSlopeFindDistance(final @NotNull LevelReader level) {
        return 4;
    }

    /**
     * Each spread step loses 1 amount: from a source at 8, flat ground is covered for 7 blocks
     * before the amount reaches zero.
     */
    @Override protected int getDropOff(final @NotNull LevelReader level) {
        return 1;
    }

    /**
     * Both failure branches only log a warning and fall through to the water state, so a missing
     * color or map entry renders as water instead of throwing.
     */
    @Override
    protected @NotNull BlockState createLegacyBlock(final @NotNull FluidState state) {
        if (this.getFluidType() instanceof MMBaseFluidType mmFluidType) {
            DyeColorProperties color = mmFluidType.getDyeColorProperties();

            if (color != null && MMFluids.DYE_BATH_BLOCKS_MAP.containsKey(color)) {
                // The map stores block suppliers, hence the second get(); getLegacyLevel turns the
                // fluid amount into the block's LEVEL value, so a source state gives level 0.
                return MMFluids.DYE_BATH_BLOCKS_MAP.get(color).get().defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
            } else {
                MarvelousMaterials.LOGGER.warn("DyeBathFluid.createLegacyBlock: No associated DyeColorProperties or block found for fluid type {}. Using fallback.", this.getFluidType().getDescriptionId());
            }
        } else {
            MarvelousMaterials.LOGGER.warn("DyeBathFluid.createLegacyBlock: FluidType is not an MMBaseFluidType (is {}). Cannot determine DyeColorProperties for block lookup. Using fallback.", this.getFluidType().getClass().getName());
        }

        return Blocks.WATER.defaultBlockState();
    }

    /**
     * Returns true for any fluid that is not this bath, from any direction, and false for its own
     * source or flowing form.
     */
    @Override protected boolean canBeReplacedWith(final @NotNull FluidState state, final @NotNull BlockGetter level, final @NotNull BlockPos pos, final @NotNull Fluid fluid, final @NotNull Direction direction) {
        return !fluid.isSame(this);
    }

    /**
     * Called just before the method destroys the block that the class replaces.
     * @param level The level the block is being placed in
     * @param pos The position the block is being placed at
     * @param state The BlockState of the block being destroyed
     */
    @Override protected void beforeDestroyingBlock(final @NotNull LevelAccessor level, final @NotNull BlockPos pos, final @NotNull BlockState state) { }

    /**
     * Reads the amount from the state; Source and Flowing both override this with their own rule.
     */
    @Override public int getAmount(final @NotNull FluidState state) { return state.getAmount(); }

    /**
     * Both subclasses override this with 0, so 5 applies only to a subclass that keeps the base
     * method.
     */
    @Override
    public int getTickDelay(final @NotNull LevelReader level) {
        return 5;
    }

    /**
     * Sets properties for the source fluid of DyeBathFluid.
     */
    public static class Source extends DyeBathFluid {
        public Source(final Properties properties) {
            super(properties);
        }
        /**
         * Always reports the full amount 8 whatever the state holds, and never turns flowing
         * neighbours into new sources.
         */
        @Override protected boolean canConvertToSource(final Level level) { return false; }
        @Override public int getAmount(final @NotNull FluidState state) { return 8; }
        @Override public Item getBucket() { return null; }
        @Override public int getTickDelay(final LevelReader levelReader) { return 0; }
        @Override protected float getExplosionResistance() { return 0F; }
        @Override public boolean isSource(final @NotNull FluidState state) { return true; }
    }

    /**
     * Sets properties for the flowing fluid of DyeBathFluid.
     */
    public static class Flowing extends DyeBathFluid {
        public Flowing(final Properties properties) {
            super(properties);
        }
        /**
         * Allows the vanilla rule where a flowing block between enough source blocks becomes a new
         * source.
         */
        @Override protected boolean canConvertToSource(final Level level) { return true; }
        /**
         * Uses the state's LEVEL property, which for a flowing state runs from 1 to 8.
         */
        @Override public int getAmount(final @NotNull FluidState state) { return state.getValue(LEVEL); }
        @Override public Item getBucket() { return null; }
        @Override public int getTickDelay(final LevelReader levelReader) { return 0; }
        @Override protected float getExplosionResistance() { return 0F; }
        @Override public boolean isSource(final @NotNull FluidState state) { return false; }
    }
}
