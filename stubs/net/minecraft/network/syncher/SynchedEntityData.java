// Stand-in for Minecraft's SynchedEntityData: an entity's synched values by accessor id; a change tells the entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Object[] values;

    private SynchedEntityData(Entity entity, Object[] values) { this.entity = entity; this.values = values; }

    // Ids follow on from the highest id any superclass defined
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        // There is no upper bound here, whereas Minecraft rejects any id above 254.
        int id = lastId(clazz) + 1;
        LAST_ID.put(clazz, id);
        return new EntityDataAccessor<>(id);
    }

    private static int lastId(Class<?> clazz) {
        if (clazz == null) return -1;
        Integer id = LAST_ID.get(clazz);
        return id != null ? id : lastId(clazz.getSuperclass());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values[accessor.id()]; }

    public <T> void set(EntityDataAccessor<T> accessor, T value) { set(accessor, value, false); }

    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        if (force || !Objects.equals(value, values[accessor.id()])) {
            values[accessor.id()] = value;
            entity.onSyncedDataUpdated(accessor);
        }
    }

    public static class Builder {
        private final Entity entity;
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(Entity entity) { this.entity = entity; }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.putIfAbsent(accessor.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            return this;
        }

        public SynchedEntityData build() {
            // Ids that were never defined are left null, whereas Minecraft's build throws for any
            // id the entity's classes declared but did not define.
            Object[] array = new Object[values.keySet().stream().mapToInt(i -> i + 1).max().orElse(0)];
            values.forEach((i, v) -> array[i] = v);
            return new SynchedEntityData(entity, array);
        }
    }
}
