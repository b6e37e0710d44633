// Stand-in for the game's TextFieldWidget (stubs/): typing, Backspace, Delete, arrows, Home and
// End edit its text while it has focus; drawing prints it (toString).
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private String text = "", suggestion;
    private int cursor, maxLength = 32;
    private boolean canLoseFocus = true;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
    }

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height, message);
    }

    /** getText */
    public String func_146179_b() { return text; }

    /** setText */
    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    /** setSuggestion */
    public void func_195612_c(String suggestion) { this.suggestion = suggestion; }
    /** setCanLoseFocus */
    public void func_146205_d(boolean canLoseFocus) { this.canLoseFocus = canLoseFocus; }
    /** setTextColor */
    public void func_146193_g(int color) {}
    /** setEnableBackgroundDrawing */
    public void func_146185_a(boolean enable) {}
    /** setMaxStringLength */
    public void func_146203_f(int length) { maxLength = length; }
    /** getCursorPosition */
    public int func_146198_h() { return cursor; }
    /** setCursorPosition */
    public void func_146199_i(int position) { cursor = Math.max(0, Math.min(text.length(), position)); }
    /** setFocused2 */
    public void func_146195_b(boolean focused) { setFocused(focused); }
    /** isFocused (1.16) */
    public boolean func_230999_j_() { return isFocused(); }

    @Override public boolean changeFocus(boolean forward) {
        if (isFocused() && !canLoseFocus) return true;
        return super.changeFocus(forward);
    }

    @Override public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || c < ' ' || c == 127 || text.length() >= maxLength) return false;
        text = text.substring(0, cursor) + c + text.substring(cursor);
        cursor++;
        return true;
    }

    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isFocused()) return false;
        switch (keyCode) {
            case 259: // backspace
                if (cursor > 0) {
                    text = text.substring(0, cursor - 1) + text.substring(cursor);
                    cursor--;
                }
                return true;
            case 261: // delete
                if (cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1);
                return true;
            case 262: func_146199_i(cursor + 1); return true; // right
            case 263: func_146199_i(cursor - 1); return true; // left
            case 268: cursor = 0; return true; // home
            case 269: cursor = text.length(); return true; // end
            default: return false;
        }
    }

    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean over = func_231047_b_(mouseX, mouseY);
        if (canLoseFocus) setFocused(over);
        return over;
    }

    @Override public String toString() { return "text field \"" + text + "\"" + (text.isEmpty() && suggestion != null ? " (" + suggestion + ")" : ""); }
}
