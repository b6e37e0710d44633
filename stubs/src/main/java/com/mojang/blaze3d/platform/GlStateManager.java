// Stand-in for blaze3d's GlStateManager (stubs/): GL state changes do nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void disableRescaleNormal() {}
    public static void disableLighting() {}
    public static void disableDepthTest() {}
}
