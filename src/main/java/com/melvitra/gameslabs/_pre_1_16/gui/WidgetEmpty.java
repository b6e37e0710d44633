/*
 * Occupies a rectangle with an empty message while drawing nothing, making no press sound,
 * refusing focus and never reporting a hover.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;

public class WidgetEmpty extends Widget {

	public WidgetEmpty(int x, int y, int width, int height) {
		super(x, y, width, height, "");
	}

	@Override
	protected int getYImage(boolean isHovered) {
		return 0;
	}

	@Override
	public void playDownSound(SoundHandler soundHandler) {
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
	}

	@Override
	public boolean changeFocus(boolean next) {
		return false;
	}

	@Override
	public boolean isHovered() {
		return false;
	}

}
