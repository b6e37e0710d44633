/*
 * Declares two key bindings under one category, defaulting to the apostrophe and semicolon keys;
 * init must be called to register them with the client registry.
 */
package com.melvitra.gameslabs.util;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {

	public static final KeyBinding hideCustomSidebar = new KeyBinding("gameslabs.keybind.hideCustomSidebar",
			GLFW.GLFW_KEY_APOSTROPHE, "gameslabs.keybind");
	public static final KeyBinding toggleSlayerDisplay = new KeyBinding("gameslabs.keybind.toggleSlayerDisplay",
			GLFW.GLFW_KEY_SEMICOLON, "gameslabs.keybind");

	
	public static void init() {
		ClientRegistry.registerKeyBinding(hideCustomSidebar);
		ClientRegistry.registerKeyBinding(toggleSlayerDisplay);
	}
}
