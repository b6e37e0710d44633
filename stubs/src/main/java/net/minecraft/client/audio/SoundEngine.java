// Stand-in for the game's SoundEngine (stubs/).
package net.minecraft.client.audio;

public class SoundEngine {
    /** sndHandler */
    public final SoundHandler field_148622_c;

    SoundEngine(SoundHandler handler) { field_148622_c = handler; }
}
