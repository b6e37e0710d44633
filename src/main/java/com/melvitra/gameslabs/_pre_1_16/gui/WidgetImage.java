/*
 * Draws a DownloadingTexture stretched to the widget's size and reports the texture's own size as
 * the preferred size. The non-deprecated constructor starts a download through Util.downloadImage.
 * When that download's callback fires, it queues afterLoad on TickDelay, passing this widget cast
 * to T.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.listener.TickDelay;
import com.melvitra.gameslabs.util.DownloadingTexture;
import com.melvitra.gameslabs.util.Util;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;

import org.lwjgl.opengl.GL11;

public class WidgetImage extends Widget implements IWidgetPreferSize {

	private final DownloadingTexture texture;

	@Deprecated
	public WidgetImage(int x, int y, int width, int height, DownloadingTexture texture) {
		super(x, y, width, height, "");
		this.texture = texture;
	}

	public <T extends Widget & IWidgetPreferSize> WidgetImage(int x, int y, int width, int height, String cacheFolder, String imageUrl, Consumer<T> afterLoad) {
		super(x, y, width, height, "");
		texture = Util.downloadImage(cacheFolder, imageUrl, () -> {
			// afterLoad does not run inside the download callback itself; it is queued through
			// TickDelay.
			TickDelay.queue(() -> afterLoad.accept((T) this));
		});
	}

	@Override
	public void renderButton(int mouseX, int mouseY, float partialTicks) {
		// A zero or negative size skips drawing. Because the texture size passed to blit equals
		// the widget size, the whole image is scaled to fit: a 64x32 image in a 128x64 widget is
		// doubled.
		if (width > 0 && height > 0) {
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture.myLocation);
			blit(x, y, 0, 0, width, height, width, height);
		}
	}

	@Override
	public void playDownSound(SoundHandler soundHandler) {
	}

	@Override
	public int getPrefWidth() {
		// The preferred width and height come from the texture, so they can differ before and
		// after the download completes.
		return texture.getWidth();
	}

	@Override
	public int getPrefHeight() {
		return texture.getHeight();
	}

}
