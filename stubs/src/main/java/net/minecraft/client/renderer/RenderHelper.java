// Stand-in for the game's RenderHelper (stubs/).
package net.minecraft.client.renderer;

public class RenderHelper {
    /** disableStandardItemLighting */
    public static void func_74518_a() {}
}
