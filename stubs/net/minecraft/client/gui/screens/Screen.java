// Stand-in for Minecraft's Screen: a screen with a size, a font and its widgets; clicks go to the widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Font font;
    public int width, height;
    private final List<Button> widgets = new ArrayList<>();

    /**
     * The title is dropped; the game keeps it as the screen's title.
     */
    protected Screen(Component title) { }

    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.render(graphics, mouseX, mouseY, partialTick);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : widgets) if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }

}
