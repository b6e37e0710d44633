// Stand-in for the game's AbstractButton (stubs/): a click presses it.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractButton extends Widget {
    public AbstractButton(int x, int y, int width, int height, String message) { super(x, y, width, height, message); }

    public AbstractButton(int x, int y, int width, int height, ITextComponent message) { super(x, y, width, height, message); }

    public void onPress() {}

    /** onPress (1.16) */
    public void func_230930_b_() { onPress(); }

    @Override public void onClick(double mouseX, double mouseY) { func_230930_b_(); }

    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!active || !visible || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        // Passes null, where the game passes its sound handler; this stub's click sound ignores
        // the handler.
        func_230988_a_(null);
        func_230930_b_();
        return true;
    }
}
