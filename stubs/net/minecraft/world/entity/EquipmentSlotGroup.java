// Stand-in for Minecraft's EquipmentSlotGroup: a set of equipment slots an enchantment or modifier applies in.
package net.minecraft.world.entity;

import java.util.List;

public enum EquipmentSlotGroup {
    FEET(EquipmentSlot.FEET);

    private final List<EquipmentSlot> slots;

    EquipmentSlotGroup(EquipmentSlot... slots) { this.slots = List.of(slots); }

    public boolean test(EquipmentSlot slot) { return slots.contains(slot); }
}
