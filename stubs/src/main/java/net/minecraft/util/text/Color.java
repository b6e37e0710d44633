// Stand-in for the game's text Color (stubs/).
package net.minecraft.util.text;

public final class Color {
    private final int value;

    public Color(int value) { this.value = value; }

    /** getColor */
    public int func_240742_a_() { return value; }

    static Color parse(String name) {
        // A bad hex value throws here; the game's Color returns null.
        if (name.startsWith("#")) return new Color(Integer.parseInt(name.substring(1), 16));
        TextFormatting f = TextFormatting.getValueByName(name);
        return f != null && f.func_96302_c() ? new Color(f.func_211163_e()) : null;
    }

    TextFormatting formatting() {
        for (TextFormatting f : TextFormatting.values())
            if (f.func_96302_c() && f.func_211163_e() == value) return f;
        return null;
    }
}
