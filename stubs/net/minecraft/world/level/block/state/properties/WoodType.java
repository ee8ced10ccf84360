// Stand-in for Minecraft's WoodType: a named wood set with its block set type; registering keeps no list, since nothing in
// the stand-in looks the types up.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));

    public static WoodType register(WoodType type) { return type; }
}
