// Stand-in for the game's Texture (stubs/).
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.resources.IResourceManager;

public abstract class Texture {
    private static int nextId = 1;
    /**
     * Counted from 1, not generated by OpenGL.
     */
    private final int glTextureId = nextId++;

    /** getGlTextureId */
    public int func_110552_b() { return glTextureId; }

    /** loadTexture */
    public abstract void func_195413_a(IResourceManager manager) throws IOException;
}
