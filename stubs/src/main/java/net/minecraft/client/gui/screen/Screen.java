// Stand-in for the game's Screen (stubs/). Fields and methods of 1.14/1.15 and of 1.16 stand side
// by side; init fills both sets, and each 1.16 method falls back to the older one.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends FocusableGui implements IRenderable {
    protected final ITextComponent title;
    /** title (1.16) */
    protected final ITextComponent field_230704_d_;
    protected final List<IGuiEventListener> children = new ArrayList<>();
    /** children (1.16) */
    protected final List<IGuiEventListener> field_230705_e_ = children;
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    /** minecraft (1.16) */
    protected Minecraft field_230706_i_;
    public int width, height;
    /** width, height (1.16) */
    public int field_230708_k_, field_230709_l_;
    protected FontRenderer font;
    /** font (1.16) */
    protected FontRenderer field_230712_o_;

    protected Screen(ITextComponent title) {
        this.title = field_230704_d_ = title;
    }

    public ITextComponent getTitle() { return title; }
    /** getTitle (1.16) */
    public ITextComponent func_231171_q_() { return getTitle(); }

    public List<Widget> widgets() { return buttons; }

    public List<IGuiEventListener> children() { return children; }

    public String describe() { return getClass().getSimpleName() + " \"" + title.getString() + "\""; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = field_230706_i_ = minecraft;
        this.font = field_230712_o_ = minecraft.field_71466_p;
        this.width = field_230708_k_ = width;
        this.height = field_230709_l_ = height;
        // No Forge InitGuiEvent is posted around this, unlike Forge's Screen, where a cancelled
        // Pre skips the clearing and init.
        buttons.clear();
        children.clear();
        setFocused(null);
        func_231160_c_();
    }

    /** init (1.16) */
    public void func_231158_b_(Minecraft minecraft, int width, int height) { init(minecraft, width, height); }

    protected void init() {}
    /** init (1.16) */
    protected void func_231160_c_() { init(); }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    /** addButton (1.16) */
    protected <T extends Widget> T func_230480_a_(T button) { return addButton(button); }

    public void resize(Minecraft minecraft, int width, int height) { init(minecraft, width, height); }
    /** resize (1.16) */
    public void func_231152_a_(Minecraft minecraft, int width, int height) { resize(minecraft, width, height); }

    public void renderBackground() {}
    /** renderBackground (1.16) */
    public void func_230446_a_(MatrixStack matrixStack) { renderBackground(); }

    @Override public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) button.func_230430_a_(null, mouseX, mouseY, partialTicks);
    }

    public void onClose() { minecraft.func_147108_a(null); }
    /** onClose (1.16) */
    public void func_231175_as__() { onClose(); }

    public void removed() {}
    /** removed (1.16) */
    public void func_231164_f_() { removed(); }

    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, whereas the game's Screen asks shouldCloseOnEsc first and
        // moves focus on Tab; here Tab goes on to the focused listener.
        if (keyCode == 256) {
            func_231175_as__();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (IGuiEventListener child : new ArrayList<>(children))
            if (child.func_231044_a_(mouseX, mouseY, button)) {
                setFocused(child);
                return true;
            }
        return false;
    }

    @Override public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Goes to the focused listener, whereas the game's goes to the child under the pointer and
        // ends any drag.
        return getFocused() != null && getFocused().func_231048_c_(mouseX, mouseY, button);
    }

    @Override public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Forwards whenever something is focused, whereas the game forwards only during a
        // left-button drag begun by a click.
        return getFocused() != null && getFocused().func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        for (IGuiEventListener child : children)
            if (child.func_231047_b_(mouseX, mouseY) && child.func_231043_a_(mouseX, mouseY, delta)) return true;
        return false;
    }
}
