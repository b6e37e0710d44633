// Stand-in for the game's text Style (stubs/). Unset parts are null and come from the parent.
package net.minecraft.util.text;

public class Style {
    Color color;
    /**
     * Unlike in 1.14 and 1.15, where an unset value is read from the parent style, the getters
     * below read null as false, and a parent applies only through inherit.
     */
    Boolean bold, italic, underlined, strikethrough, obfuscated;

    /** getColor */
    public Color func_240711_a_() { return color; }
    /** getBold */
    public boolean func_150223_b() { return bold == Boolean.TRUE; }
    /** getItalic */
    public boolean func_150242_c() { return italic == Boolean.TRUE; }
    /** getUnderlined */
    public boolean func_150234_e() { return underlined == Boolean.TRUE; }
    /** getObfuscated */
    public boolean func_150233_f() { return obfuscated == Boolean.TRUE; }
    /** getStrikethrough */
    public boolean func_150236_d() { return strikethrough == Boolean.TRUE; }

    Style inherit(Style parent) {
        Style s = new Style();
        s.color = color != null ? color : parent.color;
        s.bold = bold != null ? bold : parent.bold;
        s.italic = italic != null ? italic : parent.italic;
        s.underlined = underlined != null ? underlined : parent.underlined;
        s.strikethrough = strikethrough != null ? strikethrough : parent.strikethrough;
        s.obfuscated = obfuscated != null ? obfuscated : parent.obfuscated;
        return s;
    }

    /** The legacy codes of this style, as 1.14 and 1.15 write them. */
    String formattingCode() {
        StringBuilder sb = new StringBuilder();
        TextFormatting c = color == null ? null : color.formatting();
        if (c != null) sb.append(c);
        if (func_150223_b()) sb.append(TextFormatting.BOLD);
        if (func_150242_c()) sb.append(TextFormatting.ITALIC);
        if (func_150234_e()) sb.append(TextFormatting.UNDERLINE);
        if (func_150233_f()) sb.append(TextFormatting.OBFUSCATED);
        if (func_150236_d()) sb.append(TextFormatting.STRIKETHROUGH);
        return sb.toString();
    }
}
