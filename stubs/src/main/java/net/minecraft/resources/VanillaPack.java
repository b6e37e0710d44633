// Stand-in for the game's VanillaPack (stubs/): the game's own resources, from the class path.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class VanillaPack {
    /** getResourceStream */
    public InputStream func_195761_a(ResourcePackType type, ResourceLocation location) throws IOException {
        String path = type.getDirectoryName() + "/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = VanillaPack.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(path);
        return in;
    }
}
