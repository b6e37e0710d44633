// Stand-in for the game's AbstractGui (stubs/): drawing prints text only; fills and images draw
// nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    public static void fill(int minX, int minY, int maxX, int maxY, int color) {}

    /** fill (1.16) */
    public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {}

    public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    /** blit (1.16) */
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}

    public void blit(int x, int y, int u, int v, int width, int height) {}

    /** getBlitOffset */
    public int func_230927_p_() { return 0; }

    /**
     * Both forms halve in float, so a width of 7 at x 100 starts at 96.5, where the game's integer
     * halving gives 97.
     */
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2f, y, color);
    }

    /** drawCenteredString (1.16) */
    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2f, y, color);
    }
}
