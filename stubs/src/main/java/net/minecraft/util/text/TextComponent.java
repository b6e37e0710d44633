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

    @Override public String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        appendFormatted(sb, this, new Style());
        return sb.toString();
    }

    private static void appendFormatted(StringBuilder sb, ITextComponent c, Style parent) {
        Style style = c.func_150256_b().inherit(parent);
        String text = c.func_150261_e();
        if (!text.isEmpty()) sb.append(style.formattingCode()).append(text).append(TextFormatting.RESET);
        for (ITextComponent s : c.func_150253_a()) appendFormatted(sb, s, style);
    }

    @Override public String toString() { return getString(); }
}
