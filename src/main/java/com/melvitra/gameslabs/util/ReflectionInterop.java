package com.melvitra.gameslabs.util;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.EditSignScreen;
import net.minecraft.client.renderer.texture.Texture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.SignTileEntity;

/**
 * Reflective access to Minecraft fields that are not otherwise exposed.
 * <br>
 * 
 * Fields are found by their type rather than by name.
 */
public class ReflectionInterop {
	
	// This reflection is fine since we preform it once
	public static final Field EditSignScreen_tileSign;
	/**
	 * Stays null until a matching map is found; while null, every call repeats the search.
	 */
	private static Map<?,?> TextureManager_mapTextureObjects;
	static {
		// Takes the first SignTileEntity-typed field. If none exists, EditSignScreen_tileSign
		// stays null.
		Field fEditSignScreen_tileSign = null;
		for (Field f : EditSignScreen.class.getDeclaredFields())
			if (f.getType() == SignTileEntity.class) {
				f.setAccessible(true);
				fEditSignScreen_tileSign = f;
				break;
			}
		EditSignScreen_tileSign = fEditSignScreen_tileSign;
	}
	
	/**
	 * Finds the map field of the texture manager that holds the loaded textures.
	 * 
	 * A map field is accepted if its first value is a {@link Texture}.
	 * The result is cached after the first successful lookup.
	 */
	public static Optional<Map> TextureManager_mapTextureObjects() {
		TextureManager textureManager = Minecraft.func_71410_x().field_71446_o;
		if (TextureManager_mapTextureObjects == null)
			try {
				// The JVM does not define getDeclaredFields order, hence matching on contents.
				// Empty maps are skipped, so before any texture is registered the lookup fails and
				// is retried on the next call.
				for (Field f : TextureManager.class.getDeclaredFields())
					if (f.getType() == Map.class) {
						f.setAccessible(true);
						Map<?,?> map = (Map<?,?>) f.get(textureManager);
						// if it isn't empty
						if (!map.isEmpty() && map.values().iterator().next() instanceof Texture) {
							TextureManager_mapTextureObjects = map;
							break;
						}
					}
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		if (TextureManager_mapTextureObjects == null)
			System.err.println("Failed to find texture manager!!!");
		return TextureManager_mapTextureObjects!=null?Optional.of(TextureManager_mapTextureObjects):Optional.empty();
	}
	
	/**
	 * Used to toggle the vanilla sidebar by enabling or disabling the objective to render.
	 * @param newState whether the sidebar objective should render
	 */
	@Deprecated
	public static void toggleSidebarDraw(boolean newState) {
		final IngameGui ingameGUI = Minecraft.func_71410_x().field_71456_v;
		try {
			// getField sees only public fields; a missing one throws NoSuchFieldException, which
			// is caught and printed, leaving the state unchanged.
			ingameGUI.getClass().getField("renderObjective").setBoolean(ingameGUI, newState);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
}
