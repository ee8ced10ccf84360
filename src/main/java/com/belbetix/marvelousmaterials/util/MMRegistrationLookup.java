package com.belbetix.marvelousmaterials.util;

import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;

import net.minecraft.world.level.block.Block;

public class MMRegistrationLookup {
    /**
     * Gets the MMStainedDoorStyle for any custom, stained or vanilla-style registered door block,
     * mapped onto a common enum type.
     * @param block The door block to look up.
     * @return The corresponding MMStainedDoorStyle enum value, or null if not found.
     */
    public static MMStainedWoodRegistrations.MMStainedDoorStyle getDoorStyleFromAnyRegisteredBlock(Block block) {
        MMCustomWoodRegistrations.MMCustomDoorStyle customStyle = MMCustomWoodRegistrations.getDoorStyleFromBlock(block);
        if (customStyle != null) {
            // valueOf maps by constant name, so every custom style needs a same-named
            // MMStainedDoorStyle constant, or it throws IllegalArgumentException.
            return MMStainedWoodRegistrations.MMStainedDoorStyle.valueOf(customStyle.name());
        }
        MMStainedWoodRegistrations.MMStainedDoorStyle stainedStyle = MMStainedWoodRegistrations.getDoorStyleFromBlock(block);
        if (stainedStyle != null) {
            return stainedStyle;
        }
        MMCustomVanillaRegistrations.MMVanillaDoorStyle vanillaStyle = MMCustomVanillaRegistrations.getDoorStyleFromBlock(block);
        if (vanillaStyle != null) {
            // Same name-matching rule as for custom styles.
            return MMStainedWoodRegistrations.MMStainedDoorStyle.valueOf(vanillaStyle.name());
        }
        // Null when no registry knows the block, including non-door blocks.
        return null;
    }

    /**
     * Gets the MMStainedTrapdoorStyle for any custom, stained or vanilla-style registered trapdoor block,
     * mapped onto a common enum type.
     * @param block The trapdoor block to look up.
     * @return The corresponding MMStainedTrapdoorStyle enum value, or null if not found.
     */
    public static MMStainedWoodRegistrations.MMStainedTrapdoorStyle getTrapdoorStyleFromAnyRegisteredBlock(Block block) {
        MMCustomWoodRegistrations.MMCustomTrapdoorStyle customStyle = MMCustomWoodRegistrations.getTrapdoorStyleFromBlock(block);
        if (customStyle != null) {
            // Needs a same-named MMStainedTrapdoorStyle constant, or valueOf throws
            // IllegalArgumentException.
            return MMStainedWoodRegistrations.MMStainedTrapdoorStyle.valueOf(customStyle.name());
        }
        MMStainedWoodRegistrations.MMStainedTrapdoorStyle stainedStyle = MMStainedWoodRegistrations.getTrapdoorStyleFromBlock(block);
        if (stainedStyle != null) {
            return stainedStyle;
        }
        MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle vanillaStyle = MMCustomVanillaRegistrations.getTrapdoorStyleFromBlock(block);
        if (vanillaStyle != null) {
            return MMStainedWoodRegistrations.MMStainedTrapdoorStyle.valueOf(vanillaStyle.name());
        }
        // Null when no registry knows the block.
        return null;
    }
}
