// Stand-in for Minecraft's BlockSetType: a named set of doors/trapdoors/buttons/plates with how they open and their sounds (stored, not played);
// registering keeps no list, since nothing in the stand-in looks the sets up.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows,
                           PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType,
                           SoundEvent doorClose, SoundEvent doorOpen, SoundEvent trapdoorClose, SoundEvent trapdoorOpen,
                           SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn, SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
    public static final BlockSetType OAK = register(new BlockSetType("oak"));
    public static final BlockSetType SPRUCE = register(new BlockSetType("spruce"));
    public static final BlockSetType BIRCH = register(new BlockSetType("birch"));
    public static final BlockSetType ACACIA = register(new BlockSetType("acacia"));
    public static final BlockSetType CHERRY = register(new BlockSetType("cherry"));
    public static final BlockSetType JUNGLE = register(new BlockSetType("jungle"));
    public static final BlockSetType DARK_OAK = register(new BlockSetType("dark_oak"));
    public static final BlockSetType CRIMSON = register(new BlockSetType("crimson"));
    public static final BlockSetType WARPED = register(new BlockSetType("warped"));
    public static final BlockSetType MANGROVE = register(new BlockSetType("mangrove"));
    public static final BlockSetType BAMBOO = register(new BlockSetType("bamboo"));

    // A wooden set: opened by hand, plates pressed by everything; the stand-in keeps no default sounds
    public BlockSetType(String name) {
        this(name, true, true, true, PressurePlateSensitivity.EVERYTHING, null, null, null, null, null, null, null, null, null);
    }

    public static BlockSetType register(BlockSetType type) { return type; }

    /**
     * Only EVERYTHING exists here; Minecraft also has MOBS.
     */
    public enum PressurePlateSensitivity { EVERYTHING }
}
