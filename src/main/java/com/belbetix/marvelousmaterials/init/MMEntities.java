/*
 * Registers the mod's single entity type, a boat, under the "marvelousmaterials" namespace. It
 * also keeps arrays of wood-type and color names that match the lists in MMBlocks.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.entity.MMBoatEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMEntities {


    /**
     * These are plain arrays, so their contents can be changed even though the references are
     * final.
     */
    public static final String[] WOOD_TYPES = new String[]{"crabapple", "poinciana", "laburnum", "jade", "paulownia", "wisteria", "jacaranda", "dogwood", "silverbell", "cedar"};
    public static final String[] ALL_COLORS = new String[]{"red", "orange", "yellow", "lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink", "white", "light_gray", "gray", "black", "brown"};


    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "marvelousmaterials");
    /**
     * The builder runs inside a supplier, so the entity type is created only when the register
     * fires. Sized sets the hitbox to 1.375 blocks wide and 0.5625 blocks high, and the id passed
     * to build matches the "mm_boat" name in this namespace.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MMBoatEntity>> MM_BOAT_ENTITY = ENTITIES.register("mm_boat", () -> EntityType.Builder.<MMBoatEntity>of(MMBoatEntity::new, MobCategory.MISC)
            .sized(1.375F, 0.5625F)
            .build("marvelousmaterials:mm_boat"));

    /**
     * Attaches the entity register to the event bus; without this call, MM_BOAT_ENTITY is never
     * filled.
     */
    public static void init(IEventBus eventBus) {
        MMEntities.ENTITIES.register(eventBus);
    }

}
