// Stand-in for the game's TextFieldWidget (stubs/): typing, Backspace, Delete, arrows, Home and
// End edit its text while it has focus, and Ctrl+V pastes the clipboard; typing, Backspace, Delete
// and pasting replace a selection (from the cursor to the selection's other end), moving the cursor
// drops it, and a text the validator refuses is not taken; drawing prints it (toString).
package net.minecraft.client.gui.widget;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private String text = "", suggestion;
    private int cursor, selectionEnd, maxLength = 32;
    private boolean canLoseFocus = true;
    private Predicate<String> validator = s -> true;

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
        if (!validator.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        moveCursor(this.text.length());
    }

    /** setValidator */
    public void func_200675_a(Predicate<String> validator) { this.validator = validator; }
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
    /** setSelectionPos: the selection's other end; the cursor stays */
    public void func_146199_i(int position) { selectionEnd = Math.max(0, Math.min(text.length(), position)); }

    /** setCursorPosition, which drops the selection */
    private void moveCursor(int position) {
        cursor = Math.max(0, Math.min(text.length(), position));
        selectionEnd = cursor;
    }

    /** Puts the string in place of the selection, the cursor after it. */
    private void replaceSelection(String s) {
        int from = Math.min(cursor, selectionEnd), to = Math.max(cursor, selectionEnd);
        String changed = text.substring(0, from) + s + text.substring(to);
        if (!validator.test(changed)) return;
        text = changed;
        moveCursor(from + s.length());
    }
    /** setFocused2 */
    public void func_146195_b(boolean focused) { setFocused(focused); }
    /** isFocused (1.16) */
    public boolean func_230999_j_() { return isFocused(); }

    @Override public boolean changeFocus(boolean forward) {
        if (isFocused() && !canLoseFocus) return true;
        return super.changeFocus(forward);
    }

    @Override public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || c < ' ' || c == 127 || text.length() - Math.abs(cursor - selectionEnd) >= maxLength) return false;
        replaceSelection(String.valueOf(c));
        return true;
    }

    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isFocused()) return false;
        switch (keyCode) {
            case 259: // backspace
                if (cursor == selectionEnd) func_146199_i(cursor - 1);
                replaceSelection("");
                return true;
            case 261: // delete
                if (cursor == selectionEnd) func_146199_i(cursor + 1);
                replaceSelection("");
                return true;
            case 262: moveCursor(cursor + 1); return true; // right
            case 263: moveCursor(cursor - 1); return true; // left
            case 268: moveCursor(0); return true; // home
            case 269: moveCursor(text.length()); return true; // end
            case 86: // Ctrl+V: the clipboard's printable characters, as many as fit
                if ((modifiers & 2) == 0) return false;
                String paste = Minecraft.func_71410_x().field_195559_v.func_197965_a().replaceAll("[\\x00-\\x1f\\x7f\u00a7]", "");
                replaceSelection(paste.substring(0, Math.min(paste.length(), maxLength - text.length() + Math.abs(cursor - selectionEnd))));
                return true;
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
