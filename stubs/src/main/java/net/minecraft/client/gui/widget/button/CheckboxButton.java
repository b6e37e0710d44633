// Stand-in for the game's CheckboxButton (stubs/): a press flips it.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

public class CheckboxButton extends AbstractButton {
    private boolean checked;

    public CheckboxButton(int x, int y, int width, int height, String text, boolean checked) {
        super(x, y, width, height, text);
        this.checked = checked;
    }

    public CheckboxButton(int x, int y, int width, int height, ITextComponent text, boolean checked) {
        super(x, y, width, height, text);
        this.checked = checked;
    }

    @Override public void onPress() { checked = !checked; }

    /** isChecked */
    public boolean func_212942_a() { return checked; }

    /**
     * The game's CheckboxButton keeps Object's toString; here "[x] " or "[ ] " comes before the
     * message.
     */
    @Override public String toString() { return (checked ? "[x] " : "[ ] ") + getMessage(); }
}
