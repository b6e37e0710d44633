package com.melvitra.gameslabs.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Holds only static constants; nothing here is meant to be instantiated.
 */
public class Constants {

	/**
	 * A boolean flag indicating whether debugging features are enabled.
	 */
	public static final boolean DEBUGGING = true;
	
	/**
	 * the formatting character used by minecraft
	 */
	public static final char FORMAT_CHAR = 167;
	/**
	 * The symbol for slayer tasks
	 */
	public static final char SKILL_SLAYER = 0xae79;

	/**
	 * An empty string. Useful in places where null is disallowed.
	 */
	public static final String EMPTY_STRING = "";

	/**
	 * The mods modid
	 */
	public static final String MODID = "gameslabs";
	/**
	 * Base URL of the realminescape wiki; the system property gameslabs.wiki points it elsewhere.
	 */
	public static final String URL_WIKI = System.getProperty("gameslabs.wiki", "https://realminescape.fandom.com");
	/**
	 * URL to the realminescape wiki API to list all pages.
	 */
	public static final String URL_WIKI_PAGES = URL_WIKI + "/api/v1/Articles/List?limit=9999";

	/**
	 * URL to a realminescape wiki page by ID.
	 */
	public static final String URL_WIKI_ARTICLE =
			URL_WIKI + "/api.php?action=query&prop=revisions&rvprop=content&format=json&rvlimit=1&pageids=";

	/**
	 * Colour formatting for error messages.
	 */
	public static final String FORMAT_ERROR_MSG = TextFormatting.RED.toString();

	/**
	 * Colour formatting for Wiki articles
	 */
	public static final String FORMAT_ARTICLE = "" + TextFormatting.GREEN + TextFormatting.BOLD;

	/**
	 * Colour formatting for Wiki titles
	 */
	public static final String FORMAT_TITLE = "" + TextFormatting.GOLD+ TextFormatting.BOLD;

	/**
	 * An empty String array. Useful in places where null is disallowed.
	 */
	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	/**
	 * An empty String text component.
	 */
	public static final StringTextComponent EMPTY_TEXT_COMPONENT = new StringTextComponent(Constants.EMPTY_STRING);

	/**
	 * A set of useful time constants that need no combination.
	 */
	public static final int SEC_IN_MILLIS = 1000;
	/**
	 * 60 x 1000 = 60,000.
	 */
	public static final int MIN_IN_MILLIS = 60000;
	/**
	 * 60 x 60,000 = 3,600,000.
	 */
	public static final int HOUR_IN_MILLIS = 3600000;
	/**
	 * 24 x 3,600,000 = 86,400,000, which still fits in an int (max about 2.1 billion).
	 */
	public static final int DAY_IN_MILLIS = 86400000;
	
	/**
	 * The default padding used by GUI
	 */
	public static final int GUI_PADDING = 6;
	
	public static final int HOP_EVENT_DELAY = 100;
	
	public static final int TEXT_FIELD_HEIGHT = 12;

	/**
	 * The maximum amount to store on a sign.
	 */
	public static final long MAX_SIGN_AMOUNT = 999_999_999_999_999L;

	/**
	 * Built in the static block below and wrapped as unmodifiable, so callers that try to add or
	 * remove hosts get UnsupportedOperationException.
	 */
	public static final List<String> DEFAULT_WHITELIST;
	static {
		List<String> l = new ArrayList<>();
		l.add("eu.server-network.example");
		l.add("play.server-network.example");
		l.add("us.server-network.example");
		l.add("game-host.example");
		l.add("play.game-host.example");

		// The wrapper is the only reference that escapes, so the list cannot change after class
		// initialisation.
		DEFAULT_WHITELIST = Collections.unmodifiableList(l);
	}
	
	/**
	 * publicly accessible GSON instance.
	 */
	public static final Gson GSON = new Gson();
}
