// Stand-in for the game's SimpleTexture (stubs/): an image from the class path.
package net.minecraft.client.renderer.texture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends Texture {
    /** textureLocation */
    protected final ResourceLocation field_110568_b;

    public SimpleTexture(ResourceLocation location) { field_110568_b = location; }

    @Override public void func_195413_a(IResourceManager manager) throws IOException {
        String path = "assets/" + field_110568_b.func_110624_b() + "/" + field_110568_b.func_110623_a();
        // Ignores the manager, reading the class path; the game reads via the resource manager.
        try (InputStream in = SimpleTexture.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(path);
            NativeImage.func_195713_a(in).func_195697_a(0, 0, 0, true);
        }
    }
}
