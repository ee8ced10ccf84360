// Stand-in for Minecraft's ColorParticleOption: a particle type with an ARGB colour.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ColorParticleOption implements ParticleOptions {
    private final ParticleType<ColorParticleOption> type;
    private final int color;

    private ColorParticleOption(ParticleType<ColorParticleOption> type, int color) {
        this.type = type;
        this.color = color;
    }

    public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int argb) {
        return new ColorParticleOption(type, argb);
    }

    public static MapCodec<ColorParticleOption> codec(ParticleType<ColorParticleOption> type) {
        // Decodes only a plain integer, whereas Minecraft's codec for this field also accepts a
        // list of four floats as the colour.
        return Codec.INT.xmap(color -> new ColorParticleOption(type, color), option -> option.color).fieldOf("color");
    }

    public static StreamCodec<FriendlyByteBuf, ColorParticleOption> streamCodec(ParticleType<ColorParticleOption> type) {
        return StreamCodec.of((buf, option) -> buf.writeInt(option.color), buf -> new ColorParticleOption(type, buf.readInt()));
    }

    @Override public ParticleType<ColorParticleOption> getType() { return type; }

    public float getRed() { return (color >> 16 & 0xFF) / 255.0F; }
    public float getGreen() { return (color >> 8 & 0xFF) / 255.0F; }
    public float getBlue() { return (color & 0xFF) / 255.0F; }
    public float getAlpha() { return (color >>> 24) / 255.0F; }
}
