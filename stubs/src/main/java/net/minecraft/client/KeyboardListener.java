// Stand-in for the game's KeyboardListener (stubs/).
package net.minecraft.client;

public class KeyboardListener {
    public boolean repeatEvents;
    private String clipboard = "";

    /** enableRepeatEvents */
    public void func_197967_a(boolean repeat) { repeatEvents = repeat; }
    /** getClipboardString */
    public String func_197965_a() { return clipboard; }
    /** setClipboardString */
    public void func_197960_a(String text) { clipboard = text; }
}
