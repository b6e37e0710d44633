// Stand-in for the game's SoundEvent (stubs/).
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    /** getName */
    public ResourceLocation func_187503_a() { return name; }
}
