// Stand-in for the game's KeyBinding (stubs/): registered bindings, and the presses each has not
// yet handed out.
package net.minecraft.client.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final Map<String, KeyBinding> BINDINGS = new LinkedHashMap<>();

    private final String description, category;
    private final InputMappings.Input key;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.key = new InputMappings.Input(keyCode);
        this.category = category;
    }

    public static void register(KeyBinding binding) { BINDINGS.put(binding.description, binding); }

    /** The binding registered under the description, or null. */
    public static KeyBinding byDescription(String description) { return BINDINGS.get(description); }

    public void press() { pressTime++; }

    /** isPressed: hands out one press */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public InputMappings.Input getKey() { return key; }

    /** getTranslationKey of the bound key */
    public String func_197982_m() { return key.getTranslationKey(); }
}
