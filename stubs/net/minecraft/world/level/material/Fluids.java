// Stand-in for Minecraft's Fluids: the empty fluid and water (source and flowing), registered under minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid WATER = register("water", new WaterFluid.Source());

    private static <T extends Fluid> T register(String id, T fluid) { return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid); }

    // NeoForge's fluid types are not part of the stand-in, so the vanilla fluids have none
    private static final class EmptyFluid extends Fluid {
        @Override public Item getBucket() { return Items.AIR; }
        @Override protected boolean canBeReplacedWith(FluidState s, BlockGetter l, BlockPos p, Fluid f, Direction d) { return true; }
        @Override public int getTickDelay(LevelReader level) { return 0; }
        @Override protected float getExplosionResistance() { return 0; }
        @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
        @Override public boolean isSource(FluidState state) { return false; }
        @Override public int getAmount(FluidState state) { return 0; }
        @Override public FluidType getFluidType() { return null; }
    }

    private abstract static class WaterFluid extends FlowingFluid {
        @Override public Fluid getFlowing() { return FLOWING_WATER; }
        @Override public Fluid getSource() { return WATER; }
        @Override public boolean isSame(Fluid fluid) { return fluid == WATER || fluid == FLOWING_WATER; }
        @Override public Item getBucket() { return Items.WATER_BUCKET; }
        /**
         * This stub always allows source conversion; Minecraft's water instead follows the
         * waterSourceConversion game rule.
         */
        @Override protected boolean canConvertToSource(Level level) { return true; }
        /**
         * Nothing happens here, while Minecraft's water drops the resources of the block it flows
         * into and destroys.
         */
        @Override protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {}
        @Override protected int getSlopeFindDistance(LevelReader level) { return 4; }
        @Override protected int getDropOff(LevelReader level) { return 1; }
        @Override public int getTickDelay(LevelReader level) { return 5; }
        @Override protected float getExplosionResistance() { return 100.0F; }
        @Override protected boolean canBeReplacedWith(FluidState s, BlockGetter l, BlockPos p, Fluid f, Direction d) { return d == Direction.DOWN && !isSame(f); }
        @Override public FluidType getFluidType() { return null; }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
        }

        static final class Source extends WaterFluid {
            @Override public int getAmount(FluidState state) { return 8; }
            @Override public boolean isSource(FluidState state) { return true; }
        }

        static final class Flowing extends WaterFluid {
            @Override
            protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
                super.createFluidStateDefinition(builder);
                builder.add(LEVEL);
            }

            @Override public int getAmount(FluidState state) { return state.getValue(LEVEL); }
            @Override public boolean isSource(FluidState state) { return false; }
        }
    }
}
