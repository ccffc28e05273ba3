// Stand-in for Minecraft's GuiGraphics renderer: records each draw call as one line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawString(font, text.getString(), x, y, color, shadow);
    }

    /**
     * Records text and position, ignoring font, color and shadow; Minecraft renders it instead.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("'" + text + "' " + x + "," + y);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        drawn.add(sprite + " " + x + "," + y + " " + width + "x" + height);
    }
}
