// Stand-in for the game's TranslationTextComponent (stubs/): translated through I18n.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /**
     * This formats through I18n and String.format, not through the game's own argument parser.
     */
    @Override public String func_150261_e() { return I18n.func_135052_a(key, args); }
}
