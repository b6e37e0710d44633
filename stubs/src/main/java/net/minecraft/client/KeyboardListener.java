// Stand-in for the game's KeyboardListener (stubs/).
package net.minecraft.client;

public class KeyboardListener {
    public boolean repeatEvents;

    /** enableRepeatEvents */
    public void func_197967_a(boolean repeat) { repeatEvents = repeat; }
}
