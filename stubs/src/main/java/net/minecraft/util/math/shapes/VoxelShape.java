// Stand-in for the game's VoxelShape (stubs/): an axis-aligned box, or none.
package net.minecraft.util.math.shapes;

public class VoxelShape {
    private final double[] box;

    public VoxelShape(double... box) { this.box = box; }

    public boolean isEmpty() { return box.length == 0; }

    @Override public String toString() {
        return isEmpty() ? "empty" : "box(" + box[0] + "," + box[1] + "," + box[2] + " to " + box[3] + "," + box[4] + "," + box[5] + ")";
    }
}
