// Stand-in for Forge's GuiUtils of 1.14 (stubs/): a tooltip is printed.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;

public class GuiUtils {
    public static void drawHoveringText(List<?> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
        System.out.println("[draw] tooltip (" + mouseX + ", " + mouseY + ") " + textLines);
    }
}
