/*
 * Client-side texture that starts from a location taken from DefaultPlayerSkin and then replaces
 * its pixels with an image read from a cache file or downloaded from a URL. The overridden
 * resource-manager method queues the base load on the client thread once, then tries the cache
 * file; a successful decode skips the download. Otherwise an async task fetches the URL, saves it
 * to the cache file if one is set, and decodes it. setImage then queues setupTexture on the client
 * thread, which sizes the GL texture, uploads the pixels and runs afterLoad.
 */
package com.melvitra.gameslabs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.IntBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/*
Texture that is loaded from a disk cache if present, otherwise downloaded from a URL
*/
@OnlyIn(Dist.CLIENT)
public class DownloadingTexture extends SimpleTexture {
	
	/**
	 * Hands the decoded image to ifLoaded only on success; a decode IOException is logged and
	 * reported as false so the caller can fall back to downloading. The stream is closed either way.
	 */
	private static boolean loadNativeImage(InputStream inputStream, Consumer<NativeImage> ifLoaded) {
		try (InputStream in = inputStream) {
			ifLoaded.accept(NativeImage.func_195713_a(in));
			return true;
		}
		catch (IOException ioexception) {
			LOGGER.warn("Error while loading the skin texture", ioexception);
			return false;
		}
	}
	private static final Logger LOGGER = LogManager.getLogger();
	public final ResourceLocation myLocation;
	
	// local disk cache of the downloaded image
	private final File cacheFile;
	private final String imageUrl;
	
	/**
	 * May be null; when set it runs on the client thread after every upload.
	 */
	private final Runnable afterLoad;
	
	
	/**
	 * Stays null after a cache hit; once set, later calls never start a second download.
	 */
	private CompletableFuture<Void> downloadTask;
	/**
	 * Set after the first base-load attempt even if it failed, so that load runs only once.
	 */
	private boolean textureUploaded;
	/**
	 * Zero until setupTexture has run, which is what getWidth and getHeight report before then.
	 */
	private int width, height;
	
	public DownloadingTexture(ResourceLocation resourceLocation, File cacheFile, String imageUrl, Runnable afterLoad) {
		super(DefaultPlayerSkin.func_177335_a());
		myLocation = resourceLocation;
		this.cacheFile = cacheFile;
		this.imageUrl = imageUrl;
		this.afterLoad = afterLoad;
	}
	
	
	private void setImage(NativeImage image) {
		// The download worker calls this too, so the GL work is handed to the client thread.
		Minecraft.func_71410_x().execute(() -> setupTexture(image));
	}
	
	private void setupTexture(NativeImage image) {

		this.width = image.func_195702_a();
		this.height = image.func_195714_b();
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.func_110552_b()); // equivalent to super.bindTexture
		
		// Allocates RGBA storage of the image's size with no data; the pixels come from the upload
		// call below.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.width, this.height, 0, GL11.GL_RGBA,
				GL11.GL_UNSIGNED_BYTE, (IntBuffer) null);
		
		image.func_195697_a(0, 0, 0, true); // do the upload
		
		if (afterLoad != null)
			afterLoad.run();// check if we have a callback to run
	}
	
	@Override
	public void func_195413_a(IResourceManager manager) throws IOException {
		// Queued rather than run directly, because this method is also called from code that may
		// not be on the client thread.
		Minecraft.func_71410_x().execute(() -> {
			if (!textureUploaded) {
				try {
					super.func_195413_a(manager);
				}
				catch (IOException ioexception) {
					// Logged, not rethrown, so a failing base load still lets the cache or
					// download path run.
					LOGGER.warn("Failed to load texture: {}", field_110568_b, ioexception);
				}
				
				textureUploaded = true;
			}
		});
		
		if (downloadTask == null) {
			if (cacheFile != null && cacheFile.isFile()) {
				LOGGER.debug("Loading http texture from local cache ({})", cacheFile);
				// False, for example on an unreadable cache file, falls through to downloading a
				// fresh copy.
				if (loadNativeImage(new FileInputStream(cacheFile), this::setImage))
					return;
			}
			
			downloadTask = CompletableFuture.runAsync(() -> {
				HttpURLConnection connection = null;
				LOGGER.debug("Downloading http texture from {} to {}", imageUrl, cacheFile);
				
				try {
					connection = (HttpURLConnection) new URL(imageUrl)
							.openConnection(Minecraft.func_71410_x().func_110437_J());
					connection.connect();
					// Any 2xx status counts as success: 200 / 100 = 2, but 404 / 100 = 4, which
					// loads nothing and logs nothing.
					if (connection.getResponseCode() / 100 == 2) {
						InputStream inputstream;
						if (cacheFile != null) {
							// The body is written to disk first and then decoded from that file,
							// so the cache holds exactly what was shown.
							FileUtils.copyInputStreamToFile(connection.getInputStream(), cacheFile);
							inputstream = new FileInputStream(cacheFile);
						}
						else {
							inputstream = connection.getInputStream();
						}
						
						// Decoded here, before the finally below disconnects; setImage queues the
						// upload on the client.
						loadNativeImage(inputstream, this::setImage);
					}
				}
				catch (Exception exception) {
					// The texture keeps its base image, and downloadTask stays set, so this
					// instance will not retry.
					LOGGER.error("Couldn't download http texture", exception);
				}
				finally {
					if (connection != null)
						connection.disconnect();
				}
			}, net.minecraft.util.Util.func_215072_e());
		}
		
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
}
