// Stand-in for Forge's PlaySoundEvent (stubs/): a sound about to play, which a handler may replace
// or, with null, silence.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundEngine;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
    private final SoundEngine manager;
    private final ISound sound;
    private ISound result;

    public PlaySoundEvent(SoundEngine manager, ISound sound) {
        this.manager = manager;
        this.sound = sound;
        this.result = sound;
    }

    public String getName() { return sound.func_184364_a().func_110623_a(); }

    public ISound getSound() { return sound; }

    public SoundEngine getManager() { return manager; }

    public ISound getResultSound() { return result; }

    public void setResultSound(ISound result) { this.result = result; }
}
