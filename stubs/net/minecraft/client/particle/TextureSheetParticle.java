// Stand-in for Minecraft's TextureSheetParticle: a particle of size quadSize drawn with a sprite of its SpriteSet (the quad is recorded).
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

    private ResourceLocation sprite;

    public void setSpriteFromAge(SpriteSet sprites) { if (!removed) sprite = sprites.get(age, lifetime); }

    /** Records the quad: four corners quadSize around its position, in its colour, tagged with its sprite. */
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
        int argb = (int) (alpha * 255) << 24 | (int) (rCol * 255) << 16 | (int) (gCol * 255) << 8 | (int) (bCol * 255);
        VertexConsumer out = buffer.withSprite(sprite);
        float s = quadSize;
        float[][] corners = {{-s, -s}, {-s, s}, {s, s}, {s, -s}};
        for (float[] c : corners) out.addVertex((float) x + c[0], (float) y + c[1], (float) z).setColor(argb);
    }
}
