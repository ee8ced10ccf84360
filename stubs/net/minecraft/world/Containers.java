// Stand-in for Minecraft's Containers: drops what a container holds where an entity stands, emptying its slots.
package net.minecraft.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, Entity entity, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.getItem(slot);
            // Whole stacks, unscattered, unlike Minecraft.
            if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, entity.getX(), entity.getY(), entity.getZ(), stack.split(stack.getCount())));
        }
    }
}
