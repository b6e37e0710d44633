// Stand-in for the game's font (stubs/): 6 pixels a character, § codes take none, lines 9 high.
// Drawing prints each string with its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.StringUtils;
import net.minecraft.util.text.ITextProperties;

public class FontRenderer {
    /** FONT_HEIGHT */
    public final int field_78288_b = 9;

    /** getStringWidth */
    public int func_78256_a(String text) { return text == null ? 0 : StringUtils.func_76338_a(text).length() * 6; }

    private int draw(String text, float x, float y, boolean shadow) {
        System.out.println("[draw] (" + (int) x + ", " + (int) y + ") " + text);
        // Returns the end x with no extra pixel for a shadow, whereas the game's shadowed draw
        // returns one more.
        return (int) x + func_78256_a(text);
    }

    /** drawString (1.14, 1.15) */
    public int func_211126_b(String text, float x, float y, int color) { return draw(text, x, y, false); }
    /** drawStringWithShadow (1.14, 1.15) */
    public int func_175063_a(String text, float x, float y, int color) { return draw(text, x, y, true); }
    /** drawString (1.16) */
    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) { return draw(text, x, y, false); }
    /** drawStringWithShadow (1.16) */
    public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) { return draw(text, x, y, true); }

    /** The text broken into lines of at most the given width, at spaces where it can. */
    public List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String next = line.length() == 0 ? word : line + " " + word;
                // A word wider than the width still gets a line of its own and overflows it,
                // whereas the game's wrapping cuts such a word; for example, width 30 and an
                // 8-character word give one 48-pixel line.
                if (line.length() > 0 && func_78256_a(next) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else line = new StringBuilder(next);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** drawSplitString (1.14, 1.15) */
    public void func_78279_b(String text, int x, int y, int width, int color) {
        for (String line : wrap(text, width)) {
            draw(line, x, y, false);
            y += field_78288_b;
        }
    }

    /** drawSplitString (1.16) */
    public void func_238418_a_(ITextProperties text, int x, int y, int width, int color) { func_78279_b(text.getString(), x, y, width, color); }

    /** getWordWrappedHeight */
    public int func_78267_b(String text, int width) { return wrap(text, width).size() * field_78288_b; }
}
