// Stand-in for the game's TextureManager (stubs/): its textures by location, never empty once the
// game has started.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public static final ResourceLocation MISSING = new ResourceLocation("missingno");

    private final Map<ResourceLocation, Texture> mapTextureObjects = new HashMap<>();

    public TextureManager() {
        mapTextureObjects.put(MISSING, new Texture() {
            @Override public void func_195413_a(IResourceManager manager) {}
        });
    }

    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {}

    public Texture getTexture(ResourceLocation location) { return mapTextureObjects.get(location); }
}
