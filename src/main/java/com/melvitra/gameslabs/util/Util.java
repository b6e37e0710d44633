package com.melvitra.gameslabs.util;

import com.google.common.hash.Hashing;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraft.util.text.StringTextComponent;

/**
 * A set of utility functions to be reused in other features. This helps to avoid duplicate code.
 */
public final class Util {
	
	/**
	 * Add a message to the chat GUI.
	 */
	public static void addMsgToChat(String msg) {
		Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new StringTextComponent(msg));
	}
	
	/**
	 * Force a number to be within a range. Replaces values that
	 * are no longer within the range with the nearest within.
	 * 
	 * @param num the number to be clamped.
	 * @param min the minimum boundary that the num can take.
	 * @param max the maximum boundary that the num can take.
	 * @return the nearest number to num that is larger than or equal to min and smaller than or equal to max.
	 */
	public static long clamp(long num, long min, long max) {
		// If min > max, min wins: clamp(5, 10, 0) returns 10.
		if (num < min)
			return min;
		else if (num > max)
			return max;
		else
			return num;
	}
	
	/**
	 * Attempts to load data from a provided url if it exists.
	 * 
	 * @param url the resource to load
	 * @return Optional String containing the response of the URL or empty if no results are present
	 * @throws IOException
	 */
	public static Optional<String> loadUrl(String url) throws IOException {
		// "\\Z" makes the whole body one token. An empty body gives an empty Optional, and HTTP
		// error statuses surface as IOException.
		try (Scanner scanner = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8.toString()).useDelimiter("\\Z")) {
			if (scanner.hasNext()) {
				return Optional.of(scanner.next());
			}
		}
		return Optional.empty();
	}

	/**
	 * Attempts to load data from a provided url if it exists.
	 * 
	 * @param url the resource to load
	 * @param userAgent the user-agent to use for this call.
	 * @return Optional String containing the response of the URL or empty if no results are present
	 * @throws IOException
	 */
	public static Optional<String> loadUrl(String url, String userAgent) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestProperty("User-Agent", userAgent);
		try (Scanner scanner = new Scanner(con.getInputStream(), StandardCharsets.UTF_8.toString()).useDelimiter("\\Z")) {
			if (scanner.hasNext()) {
				return Optional.of(scanner.next());
			}
		}
		return Optional.empty();
	}

	/**
	 * Tests if the user input is the specified command.
	 * It will return true if the command is exactly the
	 * same or it is followed by a space.
	 *
	 * This means "/echoSomething" is not classed as
	 * a function to echo.
	 *
	 * @param toTest  the user's input to test
	 * @param command the command to match
	 * @return true if the input is that command
	 */
	public static boolean isCommand(String toTest, String command) {
		// Case-sensitive. charAt is safe because startsWith plus unequal lengths means toTest is
		// longer. Example: "/echo hi" matches "/echo", "/echoX" does not.
		return toTest.startsWith(command) && (toTest.length() == command.length() || toTest.charAt(command.length()) == ' ');
	}

	/**
	 * This function will get the arguments from a command. This is anything
	 * after the first space. If there is no space, or the space is the last
	 * character, the empty string array is returned.
	 *
	 * Example: "/toggleItem"  = []
	 * Example: "/toggleItem " = []
	 * Example: "/toggleItem arg1" = ["arg1"]
	 * Example: "/toggleItem arg1 arg2" = ["arg1", "arg2"]
	 *
	 * @param text the full command and arguments to be parsed.
	 * @return a string array of how the arguments have been split.
	 */
	public static String[] getArgs(String text) {
		int space = text.indexOf(' ');
		// note if a space is found and it is not the last character
		if (space != -1 && space != text.length() - 1) {
			// Repeated inner spaces give empty entries: "/t a  b" yields ["a", "", "b"]; leading
			// extra spaces are trimmed away.
			return text.substring(space + 1).trim().split(" ");
		} else {
			return Constants.EMPTY_STRING_ARRAY;
		}
	}
	
	/**
	 * Rounds a number to a number of decimals.
	 * 
	 * @param num the number to round
	 * @param deciamls the number of decimals to round to.
	 * @return num rounded to deciamls decimals.
	 */
	public static float round(float num, int deciamls) {
		// round(1.2345f, 2): 123.45 becomes 123, giving 1.23. Math.round(float) returns int, so
		// num * pow beyond int range saturates. Negative decimals round to tens: round(1234f, -2)
		// gives 1200.
		float pow = (float) Math.pow(10, deciamls);
		return Math.round(num * pow) / pow;
	}

	/*
	 * Textures are keyed and cached on disk by the SHA-1 of the image URL.
	 */
	public static DownloadingTexture downloadImage(String cacheFolder, String imageUrl) {
		// No callback.
		return downloadImage(cacheFolder, imageUrl, null);
	}
	public static DownloadingTexture downloadImage(String cacheFolder, String imageUrl, Runnable afterLoad) {
		String sha1 = Hashing.sha1().hashUnencodedChars(StringUtils.func_76338_a(imageUrl)).toString();
		// Has no namespace prefix, so the path is "gameslabs/<cacheFolder>/<sha1>" in the default
		// namespace.
		ResourceLocation resourceLocation = new ResourceLocation(Constants.MODID + '/' + cacheFolder + '/' + sha1);
		Optional<Map> mapTextureObjects = ReflectionInterop.TextureManager_mapTextureObjects();
		if (mapTextureObjects.isPresent()) {
			// Throws ClassCastException if a different texture type is already registered under
			// this key.
			DownloadingTexture texture = (DownloadingTexture) mapTextureObjects.get().get(resourceLocation);
			if (texture == null) {
				// The cache path is relative to the working directory.
				texture = new DownloadingTexture(resourceLocation,
						new File("mods/" + Constants.MODID + "/cache/" + cacheFolder + '/' + sha1), imageUrl, afterLoad);
				
				try {
					// Registered only if this call does not throw. Otherwise the unregistered
					// texture is still returned, and the next call builds another.
					texture.func_195413_a(Minecraft.func_71410_x().func_195551_G());
					mapTextureObjects.get().put(resourceLocation, texture);
				} catch (IOException e) { // may occur while reading the cache file
					e.printStackTrace();
				}
			} else if (afterLoad != null) { // we have a texture now we should call afterLoad
				afterLoad.run();
			}
			return texture;
		}
		// Null when the texture map could not be found.
		return null;
	}
	
	/**
	 * Exact, case-sensitive match. Unknown names give the empty string, and a null name throws
	 * NullPointerException. Results start with a space so they can be appended.
	 */
	public static String lookupMasterLocation(String slayerMaster) {
		switch (slayerMaster) {
			case "Turael":
				return " (Open World)";
			case "Achtryn":
				return " (Canifis)";
			case "Spria":
				return " (Lumbridge Catacombs)";
			case "Vannaka":
				return " (Edgeville Dungeon)";
			case "Raff":
				return " (Taverley Dungeon)";
			case "Catolax":
				return " (Desert)";
			case "Krystilia":
				return " (Wilderness)";
		}
		return Constants.EMPTY_STRING;
	}
	
	public static ListNBT getItemLore(ItemStack itemStack) {
		// Returns null for null, empty or untagged stacks, or when there is no compound "display"
		// tag (type 10) holding a "Lore" list.
		if (itemStack != null && !itemStack.func_190926_b() && itemStack.func_77942_o()) {
			CompoundNBT tag = itemStack.func_77978_p();
			if (tag.func_150297_b("display", 10)) {
				CompoundNBT list = tag.func_74775_l("display");
				if (list.func_150299_b("Lore") == 9) {
					// 9 is the list tag type, 8 the string tag type.
					return list.func_150295_c("Lore", 8);
				}
			}
		}
		return null;
	}

	
	/**
	 * Returns null unless a string "stellar_id" tag exists.
	 */
	public static String getItemStellarID(ItemStack itemStack) {
		if (itemStack != null && !itemStack.func_190926_b() && itemStack.func_77942_o()) {
			CompoundNBT tag = itemStack.func_77978_p();
			// 8 is the string tag type
			if (tag.func_150297_b("stellar_id", 8)) {
				return tag.func_74779_i("stellar_id");
			}
		}
		return null;
	}

	
	// This is a pure utility class so instantiation is pointless
	private Util() {
	}
}
