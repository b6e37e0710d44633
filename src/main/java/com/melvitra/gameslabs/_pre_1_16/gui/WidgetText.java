/*
 * Draws word-wrapped white text within the widget's width and keeps the height equal to the
 * wrapped text's height. It also takes an optional click callback and an optional tooltip. Height
 * is derived only through setWidth, which measures the text at the new width. The tooltip is drawn
 * through VersionInterop, offset from the mouse and sized to the current screen.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import com.melvitra.gameslabs.gui.IWidgetExt;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;

import org.lwjgl.opengl.GL11;

public class WidgetText extends Widget implements IWidgetExt {

	private OnClick onClick;
	private String tooltip;

	public WidgetText(int x, int y, int width, String text) {
		super(x, y, width, 0, text);

		// The height passed to the parent is 0; this call replaces it with the measured height.
		setWidth(width);
	}

	@Override
	public void renderButton(int mouseX, int mouseY, float partialTicks) {
		GL11.glColor4f(1, 1, 1, 1);
		Minecraft.func_71410_x().field_71466_p.func_78279_b(getMessage(), x, y, width, 0xFFFFFF);
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		// Every width change re-measures the text, so narrower widths give more lines and a taller
		// widget.
		setHeight(getPrefHeight());
	}

	@Override
	public void playDownSound(SoundHandler soundHandler) {
	}

	@Override
	public int getPrefWidth() {
		return getWidth();
	}

	@Override
	public int getPrefHeight() {
		return Minecraft.func_71410_x().field_71466_p.func_78267_b(getMessage(), width);
	}

	@Override
	public void setOnClick(OnClick onClick) {
		this.onClick = onClick;
	}

	@Override
	public void onClick(double x, double y) {
		// With no callback set, a click does nothing.
		if (onClick != null)
			onClick.onClick(x, y);
	}

	@Override
	public void setToolTip(String tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public void renderToolTip(int mouseX, int mouseY) {
		if (tooltip != null) {
			FontRenderer font = Minecraft.func_71410_x().field_71466_p;
			Screen parent = Minecraft.func_71410_x().field_71462_r;
			// The tooltip is drawn 6 left of and 9 below the mouse, within the width and height of
			// the Screen held in Minecraft.func_71410_x().field_71462_r.
			VersionInterop.drawHoveringText(null, Arrays.asList(tooltip), mouseX - 6, mouseY + 9, parent.width, parent.height, -1, font);
		}
	}

}
