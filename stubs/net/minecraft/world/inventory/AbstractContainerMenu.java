// Stand-in for Minecraft's AbstractContainerMenu: an open menu (the stand-in has no slots or screens).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
