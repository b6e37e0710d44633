// Stand-in for the game's Button (stubs/).
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

public class Button extends AbstractButton {
    public interface IPressable {
        void onPress(Button button);
    }

    private final IPressable onPress;

    /**
     * Each game version has only one of these two constructors.
     */
    public Button(int x, int y, int width, int height, String text, IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    public Button(int x, int y, int width, int height, ITextComponent text, IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    @Override public void onPress() { onPress.onPress(this); }
}
