// Stand-in for LWJGL's GL11 (stubs/): the renderer is not rebuilt, so GL calls do nothing.
package org.lwjgl.opengl;

import java.nio.IntBuffer;

public class GL11 {
    public static final int GL_BLEND = 0x0BE2, GL_TEXTURE_2D = 0x0DE1, GL_RGBA = 0x1908, GL_UNSIGNED_BYTE = 0x1401,
            GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glBlendFunc(int src, int dst) {}
    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glBindTexture(int target, int texture) {}
    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {}
}
