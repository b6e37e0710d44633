// Stand-in for the game's TextFormatting (stubs/): the legacy § codes and their colours.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0', 0, 0x000000), DARK_BLUE('1', 1, 0x0000AA), DARK_GREEN('2', 2, 0x00AA00), DARK_AQUA('3', 3, 0x00AAAA),
    DARK_RED('4', 4, 0xAA0000), DARK_PURPLE('5', 5, 0xAA00AA), GOLD('6', 6, 0xFFAA00), GRAY('7', 7, 0xAAAAAA),
    DARK_GRAY('8', 8, 0x555555), BLUE('9', 9, 0x5555FF), GREEN('a', 10, 0x55FF55), AQUA('b', 11, 0x55FFFF),
    RED('c', 12, 0xFF5555), LIGHT_PURPLE('d', 13, 0xFF55FF), YELLOW('e', 14, 0xFFFF55), WHITE('f', 15, 0xFFFFFF),
    OBFUSCATED('k', -1, null), BOLD('l', -1, null), STRIKETHROUGH('m', -1, null), UNDERLINE('n', -1, null),
    ITALIC('o', -1, null), RESET('r', -1, null);

    private final char code;
    private final int colorIndex;
    private final Integer color;

    TextFormatting(char code, int colorIndex, Integer color) {
        this.code = code;
        this.colorIndex = colorIndex;
        this.color = color;
    }

    /** isColor */
    public boolean func_96302_c() { return color != null; }

    /** getColor */
    public Integer func_211163_e() { return color; }

    /** getColorIndex */
    public int func_175746_b() { return colorIndex; }

    /**
     * This matches the enum name only, ignoring case; the game also drops non-letters first, so
     * darkred finds DARK_RED there but not here.
     */
    public static TextFormatting getValueByName(String name) {
        for (TextFormatting f : values())
            if (f.name().equalsIgnoreCase(name)) return f;
        return null;
    }

    @Override public String toString() { return "\u00a7" + code; }
}
