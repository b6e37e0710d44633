package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * x and y are the anchor point; downward and alignRight choose which way lines stack from it and
 * which edge x marks.
 */
public interface Overlay {
	void render(RenderGameOverlayEvent.Post e, Config config, FontRenderer fRender, int x, int y, boolean downward, boolean alignRight);
	void update(Config config, FontRenderer fRender);
	int getWidth(FontRenderer fRender);
	int getHeight(FontRenderer fRender);
}
