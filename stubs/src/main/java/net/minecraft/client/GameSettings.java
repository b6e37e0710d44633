// Stand-in for the game's GameSettings (stubs/).
package net.minecraft.client;

public class GameSettings {
    /** getTextBackgroundColor: black with the given opacity */
    public int func_216841_b(float opacity) { return (int) (opacity * 255) << 24; }
}
