// Stand-in for the game's IRenderable (stubs/): render (1.14, 1.15) and func_230430_a_ (1.16).
// The stand-in calls the 1.16 form, which falls back to the older one.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IRenderable {
    default void render(int mouseX, int mouseY, float partialTicks) {}

    default void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        render(mouseX, mouseY, partialTicks);
    }
}
