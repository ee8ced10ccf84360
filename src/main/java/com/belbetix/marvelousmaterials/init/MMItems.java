package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.registration.MMRegistries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers items through the shared register and keeps a lookup of their holders by name.
 */
public class MMItems {

    /**
     * This is the same object as MMRegistries.ITEMS; register(eventBus) below does not attach it
     * to the bus.
     */
    public static final DeferredRegister<Item> ITEMS = MMRegistries.ITEMS;


    // Central map to store all registered Item DeferredHolders by their registration name.
    public static final Map<String, DeferredHolder<Item, ? extends Item>> ALL_ITEMS = new HashMap<>();

    /**
     * Retrieves the DeferredHolder for a given item name.
     * @param name The registration ID of the item (e.g., "red_color_grit").
     * @return The DeferredHolder for the item.
     * @throws IllegalArgumentException if no item was registered under the name.
     */
    public static DeferredHolder<Item, ? extends Item> getModItem(String name) {
        // Only names added through registerItem are found here. Items registered directly on ITEMS
        // are not in the map.
        DeferredHolder<Item, ? extends Item> item = ALL_ITEMS.get(name);
        if (item == null) {
            throw new IllegalArgumentException("Attempted to access unregistered item: " + name + ". Ensure it's registered and added to MMItems.ALL_ITEMS.");
        }
        return item;
    }

    /**
     * Registers an item and adds it to the central ALL_ITEMS map.
     * @param name The registration name for the item.
     * @param itemSupplier A Supplier that provides an instance of the item.
     * @param <T> The type of the item.
     * @return The DeferredHolder for the registered item.
     */
    public static <T extends Item> DeferredHolder<Item, T> registerItem(String name, Supplier<T> itemSupplier) {
        // If ITEMS.register throws, the map is left unchanged. Putting a name that is already
        // present replaces the earlier holder.
        DeferredHolder<Item, T> registeredItem = ITEMS.register(name, itemSupplier);
        ALL_ITEMS.put(name, registeredItem); // Add to the map
        return registeredItem;
    }


    // Only logs; the event bus is not used here.
    public static void register(IEventBus eventBus) {
        System.out.println("MMItems: DeferredRegister for Items prepared for registration!");
    }
}
