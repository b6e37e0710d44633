// Stand-in for the game's Widget (stubs/). It holds the 1.14/1.15 fields (x, y, width, height) and
// the 1.16 ones (field_230690_l_, ...) side by side; constructors and setters keep both in step,
// and the stand-in reads those of the running version. Each 1.16 method falls back to the older
// one, and the stand-in calls the 1.16 forms, so an override of either is reached.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public abstract class Widget extends AbstractGui implements IRenderable, IGuiEventListener {
    public static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("textures/gui/widgets.png");
    /** WIDGETS_LOCATION (1.16) */
    protected static final ResourceLocation field_230687_i_ = WIDGETS_LOCATION;

    public int x, y, width, height;
    /** x, y, width, height (1.16) */
    public int field_230690_l_, field_230691_m_;
    protected int field_230688_j_, field_230689_k_;
    public boolean active = true, visible = true;
    /** The rows (top, bottom) a scroll panel is drawing into, or null: widgets outside print nothing. */
    public static int[] clip;
    private ITextComponent message;
    private boolean hovered, focused;

    public Widget(int x, int y, int width, int height, String message) {
        this(x, y, width, height, new StringTextComponent(message));
    }

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = field_230690_l_ = x;
        this.y = field_230691_m_ = y;
        this.width = field_230688_j_ = width;
        this.height = field_230689_k_ = height;
        this.message = message;
    }

    public int left() { return SharedConstants.is116() ? field_230690_l_ : x; }
    public int top() { return SharedConstants.is116() ? field_230691_m_ : y; }

    public int getWidth() { return SharedConstants.is116() ? field_230688_j_ : width; }
    public int getHeight() { return SharedConstants.is116() ? field_230689_k_ : height; }
    /** getWidth (1.16) */
    public int func_230998_h_() { return getWidth(); }
    /** getHeight (1.16) */
    public int func_238483_d_() { return getHeight(); }

    public void setWidth(int width) { this.width = field_230688_j_ = width; }
    public void setHeight(int height) { this.height = field_230689_k_ = height; }
    /** setWidth (1.16) */
    public void func_230991_b_(int width) { setWidth(width); }

    public String getMessage() { return message.getString(); }
    public void setMessage(String message) { this.message = new StringTextComponent(message); }
    /** getMessage (1.16) */
    public ITextComponent func_230458_i_() { return message; }
    /** setMessage (1.16) */
    public void func_238482_a_(ITextComponent message) { this.message = message; }

    /**
     * Gives the bare message; the game's widget wraps a non-empty message in its button narration
     * format and gives an empty string for an empty one.
     */
    protected Object getNarrationMessage() { return getMessage(); }
    /** getNarrationMessage (1.16) */
    protected IFormattableTextComponent func_230442_c_() { return new StringTextComponent(String.valueOf(getNarrationMessage())); }

    protected int getYImage(boolean hovered) { return active ? hovered ? 2 : 1 : 0; }
    /** getYImage (1.16) */
    protected int func_230989_a_(boolean hovered) { return getYImage(hovered); }

    public boolean isHovered() { return hovered || focused; }
    /** isHovered (1.16) */
    public boolean func_230449_g_() { return isHovered(); }

    public boolean isFocused() { return focused; }
    protected void setFocused(boolean focused) { this.focused = focused; }

    @Override public void render(int mouseX, int mouseY, float partialTicks) {
        if (!visible) return;
        hovered = mouseX >= left() && mouseY >= top() && mouseX < left() + getWidth() && mouseY < top() + getHeight();
        // The game's widget draws itself here; this one prints its position and toString instead,
        // skips a widget that lies outside clip's rows, and still runs renderButton.
        if (clip == null || top() >= clip[0] && top() + getHeight() <= clip[1])
            System.out.println("[widget] (" + left() + ", " + top() + ") " + this);
        func_230431_b_(null, mouseX, mouseY, partialTicks);
    }

    /** The label is printed with the widget (toString), not drawn. */
    public void renderButton(int mouseX, int mouseY, float partialTicks) {
        func_230441_a_(null, Minecraft.func_71410_x(), mouseX, mouseY);
    }

    /** renderButton (1.16) */
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) { renderButton(mouseX, mouseY, partialTicks); }

    protected void renderBg(Minecraft minecraft, int mouseX, int mouseY) {}
    /** renderBg (1.16) */
    protected void func_230441_a_(MatrixStack matrixStack, Minecraft minecraft, int mouseX, int mouseY) { renderBg(minecraft, mouseX, mouseY); }

    public void renderToolTip(int mouseX, int mouseY) {}
    /** renderToolTip (1.16) */
    public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) { renderToolTip(mouseX, mouseY); }

    public void onClick(double mouseX, double mouseY) {}
    /** onClick (1.16) */
    public void func_230982_a_(double mouseX, double mouseY) { onClick(mouseX, mouseY); }

    public void onRelease(double mouseX, double mouseY) {}
    /** onRelease (1.16) */
    public void func_231000_a__(double mouseX, double mouseY) { onRelease(mouseX, mouseY); }

    protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {}
    /** onDrag (1.16) */
    protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) { onDrag(mouseX, mouseY, dragX, dragY); }

    /**
     * Prints a line and ignores the handler; the game's widget plays the button-click sound
     * through it.
     */
    public void playDownSound(SoundHandler handler) { System.out.println("[sound] click"); }
    /** playDownSound (1.16) */
    public void func_230988_a_(SoundHandler handler) { playDownSound(handler); }

    @Override public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= left() && mouseY >= top() && mouseX < left() + getWidth() && mouseY < top() + getHeight();
    }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !func_231047_b_(mouseX, mouseY)) return false;
        func_230988_a_(Minecraft.func_71410_x().func_147118_V());
        func_230982_a_(mouseX, mouseY);
        return true;
    }

    @Override public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button != 0) return false;
        func_231000_a__(mouseX, mouseY);
        return true;
    }

    @Override public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0 || !active || !visible) return false;
        func_230983_a_(mouseX, mouseY, dragX, dragY);
        return true;
    }

    @Override public String toString() { return "\"" + getMessage() + "\""; }

    @Override public boolean changeFocus(boolean forward) {
        if (!active || !visible) return false;
        focused = !focused;
        return focused;
    }
}
