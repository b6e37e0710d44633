// Stand-in for the game's TextComponent (stubs/): text, style and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Style style = new Style();

    /** appendSibling (1.14, 1.15) */
    public TextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public TextComponent setColor(Color color) {
        style.color = color;
        return this;
    }

    @Override public IFormattableTextComponent func_230529_a_(ITextComponent sibling) { return func_150257_a(sibling); }
    @Override public Style func_150256_b() { return style; }
    @Override public List<ITextComponent> func_150253_a() { return siblings; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /** getFormattedText: codes are written where the style changes, with a reset before leaving a style, as the mod's 1.16 form does. */
    @Override public String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        appendFormatted(sb, this, new Style(), "");
        return sb.toString();
    }

    private static String appendFormatted(StringBuilder sb, ITextComponent c, Style parent, String prevCode) {
        Style style = c.func_150256_b().inherit(parent);
        String text = c.func_150261_e();
        if (!text.isEmpty()) {
            String code = style.formattingCode();
            // The game's 1.14 and 1.15 text writes each non-empty part's codes, then a reset after
            // it, even when the style repeats.
            if (!code.equals(prevCode)) {
                if (!prevCode.isEmpty()) sb.append(TextFormatting.RESET);
                sb.append(code);
            }
            sb.append(text);
            prevCode = code;
        }
        for (ITextComponent s : c.func_150253_a()) prevCode = appendFormatted(sb, s, style, prevCode);
        return prevCode;
    }

    @Override public String toString() { return getString(); }
}
