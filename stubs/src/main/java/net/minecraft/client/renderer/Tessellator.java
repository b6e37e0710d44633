// Stand-in for the game's Tessellator (stubs/).
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    /** getInstance */
    public static Tessellator func_178181_a() { return INSTANCE; }
}
