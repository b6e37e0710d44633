// Stand-in for Forge's ScrollPanel (stubs/): a panel that scrolls its content by the wheel and
// hands clicks to clickPanel relative to the content; what lies outside it is not drawn.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.Tessellator;

public abstract class ScrollPanel extends FocusableGui implements IRenderable {
    protected final Minecraft client;
    protected final int width, height, top, bottom, left, right;
    protected float scrollDistance;
    protected final int border = 6;

    public ScrollPanel(Minecraft client, int width, int height, int top, int left) {
        this.client = client;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.bottom = top + height;
        this.right = left + width;
    }

    protected abstract int getContentHeight();

    protected int getScrollAmount() { return 20; }

    protected void drawBackground() {}

    protected void drawPanel(int entryRight, int relativeY, Tessellator tess, int mouseX, int mouseY) {}
    /** drawPanel (1.16) */
    protected void drawPanel(MatrixStack matrixStack, int entryRight, int relativeY, Tessellator tess, int mouseX, int mouseY) {
        drawPanel(entryRight, relativeY, tess, mouseX, mouseY);
    }

    protected boolean clickPanel(double mouseX, double mouseY, int button) { return false; }

    private int maxScroll() { return Math.max(0, getContentHeight() - (height - border)); }

    /**
     * Forge's panel also draws a scrollbar; here only drawBackground and drawPanel run, and
     * drawPanel gets a null matrix stack.
     */
    @Override public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        Widget.clip = new int[] {top, bottom};
        try {
            drawPanel(null, right, top + border - (int) scrollDistance, Tessellator.func_178181_a(), mouseX, mouseY);
        } finally {
            Widget.clip = null;
        }
    }

    @Override public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom;
    }

    /**
     * Forge's panel can also start a scrollbar drag from a click; here clicks go only to
     * clickPanel.
     */
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!func_231047_b_(mouseX, mouseY)) return false;
        return clickPanel(mouseX - left, mouseY - top + scrollDistance - border, button);
    }

    @Override public boolean mouseScrolled(double mouseX, double mouseY, double scroll) {
        if (scroll == 0) return false;
        scrollDistance = Math.max(0, Math.min(maxScroll(), scrollDistance - (float) scroll * getScrollAmount()));
        return true;
    }
}
