// Stand-in for the game's VoxelShapes (stubs/).
package net.minecraft.util.math.shapes;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape();

    /** empty */
    public static VoxelShape func_197880_a() { return EMPTY; }
}
