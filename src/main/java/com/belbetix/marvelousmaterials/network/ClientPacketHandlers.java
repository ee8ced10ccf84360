package com.belbetix.marvelousmaterials.network;

import com.belbetix.marvelousmaterials.data.components.MMBoatSpawnPacket;
import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.particle.MMParticleTypes;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.slf4j.Logger;

/**
 * Handles client-side processing of custom network packets.
 * The static handler methods in this class are registered as payload
 * handlers and are executed only on the client.
 */
@OnlyIn(Dist.CLIENT)
public class ClientPacketHandlers {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Copies the boat variant and chest flag from the server onto the client's instance of the
     * entity. If the entity has not arrived yet or is another type, nothing is set and only a
     * warning is logged.
     */
    public static void handleMMBoatSpawnPacket(final MMBoatSpawnPacket data, final IPayloadContext context) {
        // Ensure the code runs on the main client thread
        context.enqueueWork(() -> {
            // The level is read inside the queued task, on the main client thread, not on the
            // network thread that delivered the packet.
            ClientLevel level = Minecraft.getInstance().level;
            if (level != null) {
                Entity entity = level.getEntity(data.entityId());
                // instanceof also rejects a null entity, so an unknown id goes to the warning
                // branch.
                if (entity instanceof MMBoatEntity mmBoat) {
                    // Set the boat type and chest status on the client-side entity instance
                    mmBoat.setMMBoatType(data.boatType());
                    mmBoat.setChestBoat(data.isChestBoat());
                    LOGGER.debug("Received MMBoatSpawnPacket for entity ID {}. Set type to {} and chest status to {}.",
                            data.entityId(), data.boatType().getSerializedName(), data.isChestBoat());
                } else {
                    LOGGER.warn("Received MMBoatSpawnPacket for entity ID {} but entity was not found or was not an MMBoatEntity. Found: {}",
                            data.entityId(), entity != null ? entity.getClass().getName() : "null");
                }
            } else {
                LOGGER.warn("ClientLevel was null when handling MMBoatSpawnPacket for entity ID {}.", data.entityId());
            }
        });
    }

    /**
     * Handles the DyeBathEffectPacket on the client by spawning particles and playing sounds.
     * This method runs only on the physical client.
     */
    public static void handleDyeBathEffectPacket(ModPackets.DyeBathEffectPacket msg, IPayloadContext msgContext) {
        // Particles and sounds touch the client level, so this work is queued onto the main client
        // thread.
        msgContext.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            Level level = mc.level;

            // Basic check for level and player existence
            if (level == null || mc.player == null) {
                // A packet that arrives while no world or player is loaded is dropped without any
                // effect.
                return;
            }

            BlockPos pos = msg.pos();
            RandomSource random = level.getRandom();

            // --- Determine Dye Color and Particle Type ---
            int fluidColorARGB = msg.fluidColorARGB();
            int particleColorARGB = msg.particleColorARGB(); // ARGB color from packet, currently unused
            DyeColorProperties fluidDyeColorProps = DyeColorProperties.fromARGB(fluidColorARGB);

            // Get the tint color from DyeColorProperties for main splash particles
            int splashAndAmbientParticleTintARGB = fluidDyeColorProps.getSplashTint();

            // This is where the generic MMParticleType (DYE_BATH_SURFACE_SPLASH) is used
            ParticleOptions mainSplashParticle = ColorParticleOption.create(MMParticleTypes.DYE_BATH_SURFACE_SPLASH.get(), splashAndAmbientParticleTintARGB);

            // Get vanilla DyeColor for bubble particles (MMParticleTypes.getQuickBubbleParticle still needs this)
            DyeColor fluidDyeColor = DyeColorProperties.fromARGB(fluidColorARGB).getVanillaDyeColor();

            // --- Sound Parameters ---
            SoundEvent[] normalSplashSounds = {
                    SoundEvents.WATER_AMBIENT,    // Subtle ambient water sound
                    SoundEvents.PLAYER_SWIM
            };
            SoundEvent[] highVelocitySplashSounds = {
                    SoundEvents.PLAYER_SPLASH,
                    SoundEvents.GENERIC_SPLASH,
                    SoundEvents.PLAYER_SPLASH_HIGH_SPEED,
                    SoundEvents.FISHING_BOBBER_SPLASH
            };
            // Dedicated sounds for boat splashes
            SoundEvent[] boatSplashSounds = {
                    SoundEvents.BOAT_PADDLE_WATER, // Common boat sound
                    SoundEvents.GENERIC_SPLASH,
                    SoundEvents.BUBBLE_COLUMN_UPWARDS_INSIDE // A deeper, bubbly sound
            };

            // Base volume and a small random range
            float baseVolume = 0.2f;
            // Volume varies by plus or minus this amount. 0.2 + (r - 0.5) * 0.1 ranges from 0.15
            // to 0.25, which is well inside the 0.05 to 0.5 clamp.
            float volumeVariance = 0.05f;

            SoundEvent soundToPlay;
            float finalVolume;
            float finalPitch;

            // The boat flag is checked before the high-velocity flag, here and again in the
            // particle section. A packet with both flags set is always treated as a boat splash.
            if (msg.isBoatSplash()) {
                soundToPlay = boatSplashSounds[random.nextInt(boatSplashSounds.length)];
                // For boat splashes, a fixed louder volume
                finalVolume = baseVolume * 1.5f; // Make it a bit louder
                // Boat volume is a fixed 0.2 * 1.5 = 0.3. Pitch is 0.8 + r * 0.4, which spans 0.8
                // to 1.2 and so stays inside the 0.7 to 1.3 clamp.
                finalPitch = Mth.clamp(0.8f + random.nextFloat() * 0.4f, 0.7f, 1.3f); // Slightly wider pitch variation
            } else if (msg.isHighVelocity()) {
                soundToPlay = highVelocitySplashSounds[random.nextInt(highVelocitySplashSounds.length)];
                // Apply minimal random variation to volume
                finalVolume = baseVolume + (random.nextFloat() - 0.5f) * (2 * volumeVariance);
                finalVolume = Mth.clamp(finalVolume, 0.05f, 0.5f);
                // 0.9 + (r - 0.5) * 0.2 gives a pitch from 0.8 to 1.0.
                finalPitch = Mth.clamp(0.9f + (random.nextFloat() - 0.5f) * 0.2f, 0.8f, 1.2f);
            } else {
                soundToPlay = normalSplashSounds[random.nextInt(normalSplashSounds.length)];
                // Apply minimal random variation to volume
                finalVolume = baseVolume + (random.nextFloat() - 0.5f) * (2 * volumeVariance);
                finalVolume = Mth.clamp(finalVolume, 0.05f, 0.5f);
                finalPitch = Mth.clamp(0.9f + (random.nextFloat() - 0.5f) * 0.2f, 0.8f, 1.2f);
            }

            // --- Particle Spawning ---
            if (msg.isBoatSplash()) {
                // --- Splash particles for boat interaction ---
                // These should be visually larger and more dramatic than player splashes
                for (int i = 0, count = 30 + random.nextInt(20); i < count; i++) { // Significantly more particles
                    // Spawns 30 to 49 particles. On x and z they are spread ±0.9 around pos + 0.1,
                    // covering about pos - 0.8 to pos + 1.0, which is wider than the other
                    // branches.
                    double offsetX = pos.getX() + 0.1 + (random.nextDouble() - 0.5) * 1.8; // Wider spread
                    double offsetY = pos.getY() - 0.2 + random.nextDouble() * 0.1;
                    double offsetZ = pos.getZ() + 0.1 + (random.nextDouble() - 0.5) * 1.8; // Wider spread

                    // Significantly increase particle movement for a big, dramatic splash
                    double vx = (random.nextDouble() - 0.5) * 0.4; // Much wider horizontal spread
                    // An upward speed of 0.30 to 0.50 per tick lifts these higher than the other
                    // splashes, which use 0.10 to 0.35.
                    double vy = 0.30 + random.nextDouble() * 0.20;  // Much stronger upward velocity
                    double vz = (random.nextDouble() - 0.5) * 0.4; // Much wider horizontal spread

                    level.addParticle(mainSplashParticle, offsetX, offsetY, offsetZ, vx, vy, vz);
                }
                // Also add a burst of bubbles for boat splash
                for (int i = 0, count = 40 + random.nextInt(10); i < count; i++) { // Lots of bubbles
                    // Spawns 40 to 49 bubbles, spread ±0.6 around the block corner and rising up
                    // to 0.2 above pos.
                    double bubbleX = pos.getX() + 0.0 + (random.nextDouble() - 0.5) * 1.2;
                    double bubbleY = pos.getY() + 0.0 + random.nextDouble() * 0.2;
                    double bubbleZ = pos.getZ() + 0.0 + (random.nextDouble() - 0.5) * 1.2;

                    double bVx = (random.nextDouble() - 0.5) * 0.08;
                    // Bubbles sink at 0.05 to 0.08 per tick, faster than the 0.01 to 0.03 used by
                    // the other branches.
                    double bVy = -0.05 - random.nextDouble() * 0.03; // Float down
                    double bVz = (random.nextDouble() - 0.5) * 0.08;

                    level.addParticle(MMParticleTypes.getQuickBubbleParticle(fluidDyeColor), bubbleX, bubbleY, bubbleZ, bVx, bVy, bVz);
                }

            } else if (msg.isHighVelocity()) {
                // --- High velocity splash particles ---
                for (int i = 0, count = 5 + random.nextInt(2); i < count; i++) {
                    // Spawns 5 or 6 particles, centred on the block middle with a spread of ±0.5.
                    double offsetX = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 1.0;
                    // Every particle starts at the same height, 0.7 below the block's base.
                    double offsetY = pos.getY() - 0.7; // Lower splash
                    double offsetZ = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 1.0;
                    double vx = (random.nextDouble() - 0.5) * 0.25;
                    double vy = 0.2 + random.nextDouble() * 0.15;
                    double vz = (random.nextDouble() - 0.5) * 0.25;
                    level.addParticle(mainSplashParticle, offsetX, offsetY, offsetZ, vx, vy, vz);
                }
                // Quick bubbles for high velocity
                for (int i = 0, count = 25 + random.nextInt(15); i < count; i++) {
                    // Spawns 25 to 39 bubbles, spread ±0.4 around pos + 0.3, starting 1.1 to 1.2
                    // below the base.
                    double bubbleX = pos.getX() + 0.3 + (random.nextDouble() - 0.5) * 0.8;
                    double bubbleY = pos.getY() - 1.2 + random.nextDouble() * 0.1; // Concentrated below water surface
                    double bubbleZ = pos.getZ() + 0.3 + (random.nextDouble() - 0.5) * 0.8;
                    double bVx = (random.nextDouble() - 0.5) * 0.05;
                    double bVy = -0.01 - random.nextDouble() * 0.02; // Float down
                    double bVz = (random.nextDouble() - 0.5) * 0.05;
                    level.addParticle(MMParticleTypes.getQuickBubbleParticle(fluidDyeColor), bubbleX, bubbleY, bubbleZ, bVx, bVy, bVz);
                }
            } else {
                // --- Normal splash particles ---
                for (int i = 0, count = 3 + random.nextInt(2); i < count; i++) {
                    // Spawns 3 or 4 particles. The spread is ±0.4 on x but ±0.5 on z, so the
                    // splash is slightly longer along z.
                    double offsetX = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.8;
                    double offsetY = pos.getY() - 0.6; // Standard splash height
                    double offsetZ = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 1.0;
                    double vx = (random.nextDouble() - 0.5) * 0.15;
                    double vy = 0.1 + random.nextDouble() * 0.08;
                    double vz = (random.nextDouble() - 0.5) * 0.15;
                    level.addParticle(mainSplashParticle, offsetX, offsetY, offsetZ, vx, vy, vz);
                }
                // Gentle bubbles for normal splash
                for (int i = 0, count = 10 + random.nextInt(20); i < count; i++) {
                    // Spawns 10 to 29 bubbles. The spread is ±0.3 on x and ±0.5 on z, starting 0.7
                    // to 0.8 below the base.
                    double bubbleX = pos.getX() + 0.3 + (random.nextDouble() - 0.5) * 0.6;
                    double bubbleY = pos.getY() - 0.8 + random.nextDouble() * 0.1; // Concentrated below water surface
                    double bubbleZ = pos.getZ() + 0.3 + (random.nextDouble() - 0.5) * 1.0;
                    double bVx = (random.nextDouble() - 0.5) * 0.02;
                    double bVy = -0.01 - random.nextDouble() * 0.01; // Float down
                    double bVz = (random.nextDouble() - 0.5) * 0.02;
                    level.addParticle(MMParticleTypes.getQuickBubbleParticle(fluidDyeColor), bubbleX, bubbleY, bubbleZ, bVx, bVy, bVz);
                }
            }

            // Play the selected sound
            level.playLocalSound(
                    pos.getX() + 0.5,
                    pos.getY() + 0.5,
                    pos.getZ() + 0.5,
                    soundToPlay,
                    SoundSource.BLOCKS,
                    finalVolume,
                    finalPitch,
                    false
            );
        });
    }
}
