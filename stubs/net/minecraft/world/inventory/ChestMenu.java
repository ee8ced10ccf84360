// Stand-in for Minecraft's ChestMenu: a menu over a container, which hears that the player opened it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(Inventory playerInventory, Container container) {
        this.container = container;
        container.startOpen(playerInventory.player);
    }

    public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) { return new ChestMenu(playerInventory, container); }

    public Container getContainer() { return container; }
}
