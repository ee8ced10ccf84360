// Stand-in for Minecraft's GuiGraphics: records the strings and textures drawn, at their screen positions (through its PoseStack).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector3f;

public class GuiGraphics {
    public final List<Text> strings = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    private Vector3f screen(float x, float y) { return pose.last().pose().transformPosition(x, y, 0, new Vector3f()); }

    /** Records the string at its screen position. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // Colour and drop shadow are ignored and nothing is drawn; the game draws the text with
        // both.
        Vector3f p = screen(x, y);
        strings.add(new Text(text, p.x, p.y));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) { return drawString(font, ((Font.Line) text).text(), x, y, color, dropShadow); }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        drawString(font, s, centerX - font.width(s) / 2, y, color, true);
    }

    /**
     * The UV offsets, texture size and blit offset are ignored; the game uses them to pick the
     * texture region.
     */
    public void blit(ResourceLocation texture, int x, int y, int blitOffset, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Vector3f p = screen(x, y);
        blits.add(new Blit(texture, p.x, p.y, width, height));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) { blit(sprite, x, y, 0, 0, 0, width, height, width, height); }

    public record Text(String text, float x, float y) {}

    public record Blit(ResourceLocation texture, float x, float y, int width, int height) {}
}
