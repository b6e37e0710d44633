/*
 * Shows white text wrapped to the widget's width, with height recomputed whenever the width is
 * set. A click goes to an optional OnClick callback, and once setToolTip has been called, hovering
 * draws a one-line tooltip near the cursor.
 */
package com.melvitra.gameslabs._1_16.gui;

import com.melvitra.gameslabs.gui.IWidgetExt;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.client.gui.GuiUtils;

import org.lwjgl.opengl.GL11;

public class WidgetText extends Widget implements IWidgetExt {
	private OnClick onClick;
	private StringTextComponent tooltip;

	public WidgetText(int xPos, int yPos, int width, String text) {
		super(xPos, yPos, width, 0, new StringTextComponent(text));
		// Height starts at 0 in the super call; going through the width setter replaces it with
		// the wrapped text height.
		this.func_230991_b_(width); // Use setter so the height is computed from the width
	}

	@Override
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Resets the GL colour to opaque white so a tint left by earlier drawing does not colour
		// the text.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
		int color = 0xFFFFFF;
		fontRenderer.func_238418_a_(this.func_230458_i_(), this.field_230690_l_, this.field_230691_m_, this.field_230688_j_, color);
	}

	@Override public void func_230991_b_(int width) { // Set height dynamically with width
		super.func_230991_b_(width);
		// super must run first so field_230688_j_ already holds the new width when getPrefHeight
		// measures the wrapped text.
		this.setHeight(this.getPrefHeight()); // Use setter to set actual field
	}

	@Override public void func_230988_a_(SoundHandler soundHandler) {} // Disables click sound
	@Override public int getPrefWidth() {return this.func_230998_h_();}
	@Override public int getPrefHeight() {return Minecraft.func_71410_x().field_71466_p.func_78267_b(this.func_230458_i_().func_150261_e(), this.field_230688_j_);}
	@Override public void setOnClick(OnClick onClick) {this.onClick = onClick;}
	@Override public void func_230982_a_(double x, double y) {if (this.onClick != null) this.onClick.onClick(x, y);}
	@Override public void setToolTip(String tooltip) {this.tooltip = new StringTextComponent(tooltip);}

	@Override public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
		if (this.tooltip != null) {
			FontRenderer font = Minecraft.func_71410_x().field_71466_p;
			Screen parent = Minecraft.func_71410_x().field_71462_r;
			// The tooltip is drawn 6 left of and 9 below the cursor: a mouse at 100, 50 puts it at
			// 94, 59, bounded by the current screen's size.
			final int offsetX = -6, offsetY = 9;

			GuiUtils.drawHoveringText(matrixStack, Arrays.asList(this.tooltip), mouseX + offsetX, mouseY + offsetY, parent.field_230708_k_, parent.field_230709_l_, -1, font);
		}
	}
}
