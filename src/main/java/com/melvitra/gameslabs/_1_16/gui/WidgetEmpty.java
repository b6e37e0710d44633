package com.melvitra.gameslabs._1_16.gui;

import com.melvitra.gameslabs._1_16.Constants_1_16;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;

/** An empty invisible widget. */
public class WidgetEmpty extends Widget {
	/**
	 * Reserves space in a layout but draws nothing, plays no sound, never takes focus and never
	 * shows a tooltip.
	 */
	public WidgetEmpty(int x, int y, int width, int height) {super(x, y, width, height, Constants_1_16.EMPTY);}
	@Override protected int func_230989_a_(boolean mouseHovered)  {return 0;}
	@Override public void func_230988_a_(SoundHandler soundHandler) {} // Disables click sound
	@Override public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {} // Empty render method
	@Override public boolean func_231049_c__(boolean next) { return false; } // Never takes focus
	@Override public boolean func_230449_g_() { return false; } // The empty widget is not hovered for purposes of determining whether to show tooltips
}
