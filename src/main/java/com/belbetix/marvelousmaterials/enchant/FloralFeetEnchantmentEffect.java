/*
 * Plants the mod's walk-flower block on empty air above grass blocks in a disc around a living
 * entity that is standing on the ground, and schedules a block tick for each flower it places. The
 * record's own level field sets the disc radius; the enchantmentLevel passed to apply is not used.
 * The codec reads and writes that single integer, so the radius comes from the enchantment's data.
 */
package com.belbetix.marvelousmaterials.enchant;

import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public record FloralFeetEnchantmentEffect(int level) implements EnchantmentEntityEffect {
    /**
     * Maps the effect to an object with one integer "level" field, which becomes the record
     * component that later sets the radius.
     */
    public static final MapCodec<FloralFeetEnchantmentEffect> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    Codec.INT.fieldOf("level").forGetter(FloralFeetEnchantmentEffect::level)
            ).apply(instance, FloralFeetEnchantmentEffect::new)
    );

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    @Override
    public void apply(ServerLevel serverLevel, int enchantmentLevel, EnchantedItemInUse enchantedItemInUse, Entity entity, Vec3 position) {
        // Only server-side worlds are changed; any other world returns before a block is touched.
        if (!(entity.level() instanceof ServerLevel)) return;

        if (entity instanceof LivingEntity livingEntity) {
            if (livingEntity.onGround()) {
                if (livingEntity.isSpectator()) return;


                Level world = livingEntity.level();
                // The radius is one more than the stored level: level 1 gives radius 2, so offsets
                // from -2 to 2 scan a 5 by 5 square.
                int radius = level+1;
                var entityGroundPos = livingEntity.getOnPos();

                // places flowers in a circle of (level + 1) blocks centered at the entity
                for (int x = -radius; x <= radius; x++) {
                    for (int z = -radius; z <= radius; z++) {
                        var targetBlockPos = entityGroundPos.offset(x, 0, z);

                        // Both positions share the same y, so this compares x*x + z*z with radius
                        // squared: at radius 2, offset (2, 0) gives 4 and is kept, while (2, 1)
                        // gives 5 and is skipped.
                        if (targetBlockPos.distSqr(entityGroundPos) > radius*radius) continue; // only use blocks within a circular radius

                        var groundBlockState = world.getBlockState(targetBlockPos);
                        var flowerPlacementPos = targetBlockPos.above();

                        if (groundBlockState.getBlock() == Blocks.GRASS_BLOCK || groundBlockState.getBlock() instanceof GrassBlock) {
                            var potentialFlowerState = MMCoreRegistrations.WALK_FLOWERS.get().defaultBlockState();

                            // A flower is set only where the space above the grass is air, the
                            // flower can survive there, and no entity blocks it, so occupied spots
                            // stay as they are.
                            if (world.getBlockState(flowerPlacementPos).isAir() && potentialFlowerState.canSurvive(world, flowerPlacementPos) && world.isUnobstructed(potentialFlowerState, flowerPlacementPos, CollisionContext.empty())) {
                                world.setBlockAndUpdate(flowerPlacementPos, potentialFlowerState);
                                // The tick delay is a random whole number of ticks from 60 to 120
                                // inclusive, drawn from the entity's own random source.
                                serverLevel.scheduleTick(flowerPlacementPos, MMCoreRegistrations.WALK_FLOWERS.get(), Mth.nextInt(livingEntity.getRandom(), 60, 120));
                            }
                        }

                    }
                }
            }

        }
    }
}
