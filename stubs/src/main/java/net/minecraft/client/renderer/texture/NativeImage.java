// Stand-in for the game's NativeImage (stubs/): decoded with ImageIO; uploading prints its size.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) { this.image = image; }

    /** read */
    public static NativeImage func_195713_a(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Bad image format");
        return new NativeImage(image);
    }

    /** getWidth */
    public int func_195702_a() { return image.getWidth(); }

    /** getHeight */
    public int func_195714_b() { return image.getHeight(); }

    /** uploadTextureSub */
    public void func_195697_a(int level, int x, int y, boolean autoClose) {
        // Only prints the size, ignoring every argument; the game uploads the pixels to OpenGL.
        System.out.println("[texture] upload " + image.getWidth() + "x" + image.getHeight());
    }
}
