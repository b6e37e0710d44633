// Stand-in for Forge's ClientRegistry (stubs/).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) { KeyBinding.register(key); }
}
