/*
 * Game modes, each paired with a scoreboard title; several modes share one title, and unknown has
 * none (null).
 */
package com.melvitra.gameslabs.util;

public enum InstanceType {
	boardGames("GAMESLABS - MINI GAMES"),
	minescape("MINESCAPE"),
	minescapeIM("\uAE90MINESCAPE"),
	minescapeLeagues("\uADAF MINESCAPE"),
	partyGames("GAMESLABS - MINI GAMES"),
	zombies("GAMESLABS - MINI GAMES"),

	lobby("GAMESLABS"),
	
	unknown(null);

	public final String scoreboardTitle;

	private InstanceType(String scoreboardTitle) {
		this.scoreboardTitle = scoreboardTitle;
	}
}
