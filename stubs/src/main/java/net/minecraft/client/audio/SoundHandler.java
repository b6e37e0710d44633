// Stand-in for the game's SoundHandler (stubs/): Forge's PlaySoundEvent comes first, and what
// plays or stops is printed.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler {
    private final SoundEngine engine = new SoundEngine(this);

    /** play */
    public void func_147682_a(ISound sound) {
        PlaySoundEvent e = new PlaySoundEvent(engine, sound);
        MinecraftForge.EVENT_BUS.post(e);
        ISound result = e.getResultSound();
        if (result != null)
            System.out.println("[sound] play " + result.func_184364_a() + " " + result.func_184365_d() + " pitch " + result.func_147655_f());
    }

    /** stop */
    public void func_195478_a(ResourceLocation name, SoundCategory category) {
        System.out.println("[sound] stop " + name + " " + category);
    }
}
