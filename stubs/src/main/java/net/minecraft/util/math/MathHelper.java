// Stand-in for the game's MathHelper (stubs/).
package net.minecraft.util.math;

public class MathHelper {
    /** clamp */
    public static double func_151237_a(double num, double min, double max) {
        return num < min ? min : Math.min(num, max);
    }
}
