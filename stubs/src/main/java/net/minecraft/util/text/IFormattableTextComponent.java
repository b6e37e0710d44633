// Stand-in for the game's IFormattableTextComponent (stubs/).
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    /** append (1.16) */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}
