// Stand-in for the game's ITextProperties (stubs/).
package net.minecraft.util.text;

public interface ITextProperties {
    String getString();
}
