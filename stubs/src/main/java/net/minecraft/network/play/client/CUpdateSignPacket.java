// Stand-in for the game's CUpdateSignPacket (stubs/): components on 1.14 and 1.15, strings on 1.16.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class CUpdateSignPacket implements IPacket {
    private final BlockPos pos;
    private final String[] lines;

    public CUpdateSignPacket(BlockPos pos, ITextComponent l1, ITextComponent l2, ITextComponent l3, ITextComponent l4) {
        this(pos, l1.getString(), l2.getString(), l3.getString(), l4.getString());
    }

    public CUpdateSignPacket(BlockPos pos, String l1, String l2, String l3, String l4) {
        this.pos = pos;
        this.lines = new String[] {l1, l2, l3, l4};
    }

    @Override public String toString() { return "update sign at " + pos + " [\"" + String.join("\", \"", lines) + "\"]"; }
}
