// Stand-in for Minecraft's FormattedCharSequence: a line of text ready to draw (the stand-in keeps it plain).
package net.minecraft.util;

public interface FormattedCharSequence {
}
