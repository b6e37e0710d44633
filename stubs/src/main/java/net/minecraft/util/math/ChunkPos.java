// Stand-in for the game's ChunkPos (stubs/).
package net.minecraft.util.math;

public class ChunkPos {
    /** x */
    public final int field_77276_a;
    /** z */
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }
}
