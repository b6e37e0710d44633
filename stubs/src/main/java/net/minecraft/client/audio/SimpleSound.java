// Stand-in for the game's SimpleSound (stubs/).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SimpleSound implements ISound {
    private final ResourceLocation location;
    private final SoundCategory category;
    private final float pitch;

    public SimpleSound(ResourceLocation location, SoundCategory category, float pitch) {
        this.location = location;
        this.category = category;
        this.pitch = pitch;
    }

    /** master: a sound of the MASTER category */
    public static SimpleSound func_184371_a(SoundEvent sound, float pitch) {
        return new SimpleSound(sound.func_187503_a(), SoundCategory.MASTER, pitch);
    }

    @Override public ResourceLocation func_184364_a() { return location; }
    @Override public SoundCategory func_184365_d() { return category; }
    /**
     * Returns the location without consulting the handler, unlike the game, which looks up the
     * sound's accessor there.
     */
    @Override public Object func_184366_a(SoundHandler handler) { return location; }
    @Override public float func_147655_f() { return pitch; }
}
