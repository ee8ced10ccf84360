// Stand-in for Minecraft's ConstantInt: an int value provider that always gives the same value (written inline).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class ConstantInt {
    private final int value;

    private ConstantInt(int value) { this.value = value; }

    public static ConstantInt of(int value) { return new ConstantInt(value); }

    public int getValue() { return value; }

    public int sample(RandomSource random) { return value; }
}
