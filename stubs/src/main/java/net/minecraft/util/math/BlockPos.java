// Stand-in for the game's BlockPos (stubs/), with the 1.14 MutableBlockPos and the later Mutable.
package net.minecraft.util.math;

public class BlockPos {
    /** ZERO */
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    @Override public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Gives x,y,z here; the game's BlockPos prints a BlockPos{x=.., y=.., z=..} form.
     */
    @Override public String toString() { return x + "," + y + "," + z; }

    public static class Mutable extends BlockPos {
        public Mutable() { super(0, 0, 0); }

        /** setPos (a copy) */
        public Mutable func_189533_g(BlockPos pos) { return func_181079_c(pos.x, pos.y, pos.z); }

        /** setPos */
        public Mutable func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** move */
        public Mutable func_196234_d(int dx, int dy, int dz) { return func_181079_c(x + dx, y + dy, z + dz); }
    }

    /** The 1.14 name of Mutable. */
    public static class MutableBlockPos extends Mutable {}
}
