// Stand-in for the game's SignTileEntity (stubs/).
package net.minecraft.tileentity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity {
    private final ITextComponent[] lines = {new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};

    /** getText */
    public ITextComponent func_212366_a(int line) { return lines[line]; }

    public void setText(int line, ITextComponent text) { lines[line] = text; }
}
