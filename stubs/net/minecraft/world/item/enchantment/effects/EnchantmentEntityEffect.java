// Stand-in for Minecraft's EnchantmentEntityEffect: an enchantment effect applied to an entity; written as its type id plus its codec's fields.
package net.minecraft.world.item.enchantment.effects;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.phys.Vec3;

public interface EnchantmentEntityEffect {
    /** Dispatches on "type" through the enchantment entity effect type registry. */
    @SuppressWarnings("unchecked")
    Codec<EnchantmentEntityEffect> CODEC = Codec.of(effect -> {
        ResourceLocation id = BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.getKey(effect.codec());
        if (id == null) throw new IllegalStateException("Unregistered enchantment effect type for " + effect);
        JsonObject json = new JsonObject();
        json.addProperty("type", id.toString());
        ((MapCodec<EnchantmentEntityEffect>) effect.codec()).encode(effect, json);
        return json;
    }, json -> {
        MapCodec<? extends EnchantmentEntityEffect> codec =
                BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        // An unknown type throws here; Minecraft's codec returns an error result instead.
        if (codec == null) throw new IllegalArgumentException("Unknown enchantment effect type in " + json);
        return codec.decode(json.getAsJsonObject());
    });

    void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin);

    /** As a location-based effect: applied when the wearer changes block. */
    default void onChangedBlock(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin, boolean becameActive) {
        apply(level, enchantmentLevel, item, entity, origin);
    }

    MapCodec<? extends EnchantmentEntityEffect> codec();
}
