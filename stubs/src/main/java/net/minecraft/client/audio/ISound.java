// Stand-in for the game's ISound (stubs/).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound {
    /** getSoundLocation */
    ResourceLocation func_184364_a();

    /** getCategory */
    SoundCategory func_184365_d();

    /** createAccessor: looks the sound up in the handler */
    Object func_184366_a(SoundHandler handler);

    /** getPitch */
    float func_147655_f();
}
