// Stand-in for the game's window (stubs/): its scaled size, and the icon (printed).
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class MainWindow {
    /** setWindowIcon */
    public void func_216529_a(InputStream icon16, InputStream icon32) {
        try {
            BufferedImage a = ImageIO.read(icon16), b = ImageIO.read(icon32);
            System.out.println("[window] icon " + a.getWidth() + "x" + a.getHeight() + ", " + b.getWidth() + "x" + b.getHeight());
        } catch (IOException | RuntimeException e) {
            System.out.println("[window] icon not set: " + e);
        }
    }

    /** getScaledWidth */
    public int func_198107_o() { return 427; }

    /** getScaledHeight */
    public int func_198087_p() { return 240; }
}
