/*
 * Holds the four overlays as static singletons and draws them for each overlay event. render first
 * updates the boost and xp/h overlays so their text matches the current time. It then places each
 * one at a bottom corner chosen by config, or skips it for none. When both share a side, xp/h sits
 * above the boost block. The sidebar is drawn when overrideSidebar is set, and the slayer overlay
 * for the three minescape instance types. overlayBoost is public so code outside can call
 * parseTime and setBoostTime.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.listener.EventListener;
import com.melvitra.gameslabs.util.InstanceType;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public final class OverlayRenderer {
	private static final OverlaySidebar overlaySidebar = new OverlaySidebar();
	private static final OverlaySlayer overlaySlayer = new OverlaySlayer();
	private static final OverlayXpH overlayXpH = new OverlayXpH();
	public static final OverlayBoost overlayBoost = new OverlayBoost();
	
	public static void render(RenderGameOverlayEvent.Post e, Config config) {
		MainWindow mainWindow = e.getWindow();
		Minecraft minecraft = Minecraft.func_71410_x();
		FontRenderer fRender = minecraft.field_71466_p;
		// Only an open screen whose class is exactly ChatScreen hides the left-side overlays;
		// subclasses do not.
		boolean hideLeft = Minecraft.func_71410_x().field_71462_r != null
			&& Minecraft.func_71410_x().field_71462_r.getClass() == ChatScreen.class;
		// This is also true when both positions are none, or both are left.
		boolean sameSide = config.dxpTimer == config.estimatedXpH;
		// update overlays
		overlayBoost.update(config, fRender);
		overlayXpH.update(config, fRender);
		
		switch (config.dxpTimer) {
		case none: break;
		case left:
			if (!hideLeft)
				overlayBoost.render(e, config, fRender, 3, mainWindow.func_198087_p() - 6, false, false);
			break;
		case right:
			overlayBoost.render(e, config, fRender, mainWindow.func_198107_o() - 3, mainWindow.func_198087_p() - 6, false, true);
			break;
		}
		switch (config.estimatedXpH) {
		case none: break;
		case left:
			if (!hideLeft) {
				if (sameSide) {
					// The anchor is raised by the boost block's height, so a height of 39 puts it
					// at func_198087_p() - 44, above the boost lines.
					overlayXpH.render(e, config, fRender, 3, mainWindow.func_198087_p() - 5 - overlayBoost.getHeight(fRender), false, false);
				} else {
					overlayXpH.render(e, config, fRender, 3, mainWindow.func_198087_p() - 2, false, false);
				}
			}
			break;
		case right:
			if (sameSide) {
				overlayXpH.render(e, config, fRender, mainWindow.func_198107_o() - 3, mainWindow.func_198087_p() - 5 - overlayBoost.getHeight(fRender), false, true);
			} else {
				overlayXpH.render(e, config, fRender, mainWindow.func_198107_o() - 3, mainWindow.func_198087_p() - 2, false, true);
			}
			break;
		}
		if (config.overrideSidebar) {
			overlaySidebar.update(config, fRender);
			overlaySidebar.render(e, config, fRender, 0, 0, true, true);
		}
		if (EventListener.currentInstanceType() == InstanceType.minescape || EventListener.currentInstanceType() == InstanceType.minescapeIM
				|| EventListener.currentInstanceType() == InstanceType.minescapeLeagues) {
			overlaySlayer.update(config, fRender);
			overlaySlayer.render(e, config, fRender, 0, 0, true, false);
		}
	}
	
	private OverlayRenderer() {}
}
