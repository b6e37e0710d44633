/*
 * Draws a DownloadingTexture stretched to the widget's bounds and reports the texture's own size
 * as the preferred size. The newer constructor starts the download through Util.downloadImage;
 * when it completes, afterLoad is queued with TickDelay and later receives this widget, typed as
 * T.
 */
package com.melvitra.gameslabs._1_16.gui;

import com.melvitra.gameslabs._1_16.Constants_1_16;
import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.listener.TickDelay;
import com.melvitra.gameslabs.util.DownloadingTexture;
import com.melvitra.gameslabs.util.Util;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;

import org.lwjgl.opengl.GL11;

public class WidgetImage extends Widget implements IWidgetPreferSize {
	private final DownloadingTexture texture;

	/** @deprecated Use the overload that accepts a cache folder and image url. */
	@Deprecated public WidgetImage(int xPos, int yPos, int width, int height, DownloadingTexture texture) {
		super(xPos, yPos, width, height, Constants_1_16.EMPTY);
		this.texture = texture;
	}

	public <T extends Widget & IWidgetPreferSize>WidgetImage(int xPos, int yPos, int width, int height, String cache, String imageUrl, Consumer<T> afterLoad) {
		super(xPos, yPos, width, height, Constants_1_16.EMPTY);
		// afterLoad is never called inside the download callback itself; it is queued with
		// TickDelay and runs from there.
		this.texture = Util.downloadImage(cache, imageUrl, () -> TickDelay.queue(() -> afterLoad.accept((T) this)));
	}

	@Override
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// A zero or negative width or height skips drawing entirely, leaving GL blending
		// untouched.
		if (this.field_230688_j_ > 0 && this.field_230689_k_ > 0) {
			// Alpha blending lets transparent pixels of the image show what lies behind it.
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			// Draws an area of texture scaled to our width and height
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture.myLocation);
			func_238463_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, 0, 0, this.field_230688_j_, this.field_230689_k_, this.field_230688_j_, this.field_230689_k_);
		}
	}

	@Override public void func_230988_a_(SoundHandler soundHandler) {}
	@Override public int getPrefWidth() {return texture.getWidth();}
	@Override public int getPrefHeight() {return texture.getHeight();}
}
