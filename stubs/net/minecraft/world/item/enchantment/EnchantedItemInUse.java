// Stand-in for Minecraft's EnchantedItemInUse: the enchanted stack, the slot it is in and who holds it.
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record EnchantedItemInUse(ItemStack itemStack, @Nullable EquipmentSlot inSlot, @Nullable LivingEntity owner) {
}
