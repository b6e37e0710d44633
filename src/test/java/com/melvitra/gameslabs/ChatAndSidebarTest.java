/*
 * Drives client sessions through Game.run, which feeds host action lines to the game and returns
 * what they printed, and checks the mod's effects in that output. Covered are instance detection
 * from the sidebar title, the requests the mod sends and whose replies it hides, the slayer panel,
 * the custom sidebar with its ping row, the sorted player list, hidden tips, XP-per-hour lines and
 * the toggledxp and map commands. The game starts once per JVM and its config file persists, so a
 * test reads Game.config() before it relies on a setting that another test may have changed.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.GameslabsListener;

import net.minecraft.client.gui.IngameGui;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.junit.jupiter.api.Test;

class ChatAndSidebarTest {
	/**
	 * Host action that sets the sidebar title as text JSON; the first test expects this yellow
	 * bold MINESCAPE title to give currentInstanceType = minescape.
	 */
	private static final String MINESCAPE = "sidebar title {\"text\":\"MINESCAPE\",\"color\":\"yellow\",\"bold\":true}";
	/**
	 * Package-visible so ScreensTest can put the same global booster row on the sidebar before the
	 * mod asks for boosters.
	 */
	static final String BOOSTER_LINE = "sidebar line 9 {\"text\":\"Global booster: \",\"color\":\"yellow\",\"extra\":[{\"text\":\"Bob\",\"color\":\"white\"}]}";

	@Test
	void theInstanceIsTakenFromTheSidebarTitleAfterARespawnAndItsDataIsAskedFor() {
		// a logout during the wait leaves the next session's detection working
		String out = Game.run("login", "respawn", "tick 10", "logout", "login", "sidebar title scoreboard", "respawn", "tick 51");
		// Fifty-one ticks after the second respawn the title reads scoreboard, and nothing may be
		// sent for it; the first respawn's wait, cut short by logout, must not send anything
		// either.
		assertFalse(out.contains("[sent]"), out);
		// No respawn comes in this call, so the check started by the previous call's respawn is
		// still running and now reports the Lobby title as an unknown instance.
		out = Game.run("sidebar title Lobby", "tick 51");
		assertTrue(out.contains("currentInstanceType = unknown; retrying"), out);
		// One call carries the title, the booster row, the 51 ticks that let detection succeed, a
		// booster reply, a slayer task and two points replies; the asserts below all read this
		// output.
		out = Game.run(MINESCAPE, BOOSTER_LINE, "tick 51", "chat system {\"text\":\"\\u00a7e\\u00a7lBOOSTER \\u00a7rNo booster is running\"}",
				"chat system {\"text\":\"\\u00a7eSlayer \\u00a7rMaster Turael > You need to kill 25 Cows Lvl 2\"}",
				"chat system {\"text\":\"\\u00a7eSlayer \\u00a7rYou have 120 points\"}",
				"chat system {\"text\":\"\\u00a7eSlayer \\u00a7rYou have 130 points\"}");
		// The broadcast and the ticks after it are split over two calls so the asserts can tell
		// the output before the delayed /booster from the output after it: nothing within tick 4,
		// the send during the next tick 2.
		String broadcast = Game.run("chat system {\"text\":\"\\u00a7e\\u00a7lBROADCAST \\u00a7rBob activated a double EXP booster on Minescape\"}", "tick 4");
		String later = Game.run("tick 2");
		// If the file already holds slayerDisplay = true, a plain tick takes the place of the key
		// press that would otherwise switch the panel on; either way the render that follows shows
		// it.
		String panel = Game.run(Game.config().contains("slayerDisplay = true") ? "tick" : "key gameslabs.keybind.toggleSlayerDisplay", "render", "logout");
		assertTrue(out.contains("currentInstanceType = minescape"), out);
		// The two requests go out back to back, /booster first, once detection has named the
		// instance.
		assertTrue(out.contains("[sent] /booster\n[sent] /slayer\n"), out);
		// a booster reply in chat lets the skills request go that waited for it
		assertTrue(out.contains("[sent] /skills"), out);
		// the replies to the mod's own request stay out of chat, later ones do not
		assertFalse(out.contains("[chat] Slayer You have 120"), out);
		// The 130 reply comes after the 120 one, so only the first points reply after /slayer is
		// treated as its answer.
		assertTrue(out.contains("[chat] Slayer You have 130"), out);
		// a booster broadcast asks for the boosters ten tick events later
		assertFalse(broadcast.contains("[sent] /booster"), broadcast);
		assertTrue(later.contains("[sent] /booster"), later);
		// with slayerDisplay on, the slayer panel shows the points and the task
		assertTrue(panel.contains(") \u00a77Points: 130"), panel);
		assertTrue(panel.contains(") \u00a7925 \u00a7cCows lvl 2"), panel);
		assertTrue(panel.contains(") \u00a7aTurael (Open World)"), panel);
	}

	@Test
	void aChildModHearsEachServerMessage() {
		StringBuilder heard = new StringBuilder();
		// ChildMods is static and shared by the JVM, so the child is unregistered right after its
		// run to keep it from hearing later tests.
		GameslabsListener child = new GameslabsListener() {
			@Override public void onChatRecv(ClientChatReceivedEvent e) { heard.append(e.getMessage().getString()); }
		};
		ChildMods.register(child);
		Game.run("login", "chat chat {\"text\":\"hi there\"}", "logout");
		ChildMods.unregister(child);
		// Exactly the one chat line reaches the child; login and logout add nothing it hears.
		assertEquals("hi there", heard.toString());
	}

	@Test
	void theCustomSidebarShowsTheObjectiveWithAPingRowAndItsKeyHidesIt() {
		Game.run("login");
		// The test needs the sidebar shown, so a hidden state left in the file by another test is
		// undone first with the same key.
		if (Game.config().contains("hideCustomSidebar = true"))
			Game.run("key gameslabs.keybind.hideCustomSidebar");
		// Player is given ping 250 for the ping row; the score line starting with # is expected to
		// be left out of the drawn sidebar.
		String out = Game.run("player Player 250", "sidebar title Lobby", "sidebar line 2 Coins: 100", "sidebar score 1 #hidden", "render");
		// While the mod draws its own sidebar the game's objective rendering is off.
		assertFalse(IngameGui.renderObjective);
		assertTrue(out.contains(") Lobby"), out);
		assertTrue(out.contains(") Coins: 100"), out);
		assertFalse(out.contains("#hidden"), out);
		assertTrue(out.contains(") Ping: \u00a7c250"), out);
		// Ping 50 is drawn plain, 250 with one formatting code and 350 with two, so the thresholds
		// lie between these values.
		out = Game.run("player Player 50", "render", "player Player 350", "render");
		assertTrue(out.contains(") Ping: 50"), out);
		assertTrue(out.contains(") Ping: \u00a74\u00a7l350"), out);
		// Hide, show again, then clear the sidebar; the cleared title is expected as an empty
		// quoted line.
		out = Game.run("key gameslabs.keybind.hideCustomSidebar", "render", "key gameslabs.keybind.hideCustomSidebar", "render", "sidebar clear", "logout");
		assertTrue(out.contains(") '\n"), out);
		// After logout the game's own objective rendering is back on.
		assertTrue(IngameGui.renderObjective);
	}

	@Test
	void thePlayerListIsSortedByRank() {
		String out = Game.run("login", "player Zed 20 a {\"text\":\"Gold \",\"color\":\"gold\"}", "player Amy 20 b {\"text\":\"ADMIN \",\"color\":\"red\"}",
				"player Npc 0 -", "player zzzzzzzzzzzzzz 0 -", "tab", "logout");
		// By name Npc would come before Zed; Zed comes first only through its Gold prefix, which
		// shows the order is by rank before name.
		assertTrue(out.matches("(?s).*\\[tab\\] ADMIN Amy.*\\[tab\\] Gold Zed.*\\[tab\\] Npc.*"), out);
		// with hideNPCs on, the NPC entries are gone
		assertFalse(out.contains("[tab] zzz"), out);
	}

	@Test
	void tipsAreHiddenWithHideTipsOn() {
		// hideTips = true is written before start, so a TIPS system message gives a Hid tip line
		// and no chat line.
		String out = Game.run("login", "chat system {\"text\":\"\\u00a7e\\u00a7lTIPS \\u00a7r\\u00a7eUse /wiki\"}", "logout");
		assertTrue(out.contains("Hid tip: "), out);
		assertFalse(out.contains("[chat]"), out);
	}

	@Test
	void anActionBarGainFeedsTheXpPerHourLine() {
		// /resetcounter clears the counters so the XP/h line is built from the two M gains, 500
		// left and then 490 left.
		String out = Game.run("login", "say /resetcounter",
				"chat game_info {\"text\":\"\\u00a7e+10\\u00a77 XP in \\u00a7fM \\u00a77(500 left)\"}", "tick 2",
				"chat game_info {\"text\":\"\\u00a7e+10\\u00a77 XP in \\u00a7fM \\u00a77(490 left)\"}", "tick 4", "render", "logout");
		// The M line is expected at x 3; its rate and minutes depend on timing, hence the number
		// patterns.
		assertTrue(out.matches("(?s).*\\[draw\\] \\(3, \\d+\\) \u00a7fM XP/h [0-9.]+ \\(\\d+ mins\\).*"), out);
	}

	@Test
	void theActionBarGainListAndAddxpFeedTheXpPerHourLine() {
		// This form is a list of green +N amounts each followed by a skill name; X goes from 12 to
		// 20 between the two messages while Y stays at 5.
		String out = Game.run("login", "say /resetcounter",
				"chat game_info {\"text\":\"\",\"extra\":[{\"text\":\"+12\",\"color\":\"green\"},{\"text\":\"X \"},{\"text\":\"+5\",\"color\":\"green\"},{\"text\":\"Y \"}]}", "tick 2",
				"chat game_info {\"text\":\"\",\"extra\":[{\"text\":\"+20\",\"color\":\"green\"},{\"text\":\"X \"},{\"text\":\"+5\",\"color\":\"green\"},{\"text\":\"Y \"}]}",
				"say /addxp Q 50 1000", "tick 2", "say /addxp Q 50", "tick 2", "render", "logout");
		assertTrue(out.contains(") \u00a7fX XP/h "), out);
		// Y showed +5 both times, and this unchanged amount gives it no XP/h line, while X,
		// changed by 8, gets one.
		assertFalse(out.contains(") \u00a7fY XP/h "), out);
		// /addxp feeds Q directly, once with a third number and once without it.
		assertTrue(out.contains(") \u00a7fQ XP/h "), out);
	}

	@Test
	void toggledxpStartsAndClearsTheDxpTimer() {
		// 90 is drawn as a time starting with 1:, which fits ninety minutes shown as hours and
		// minutes.
		String out = Game.run("login", "say /toggledxp 90 Bob", "render", "say /toggledxp", "render", "logout");
		assertTrue(out.contains(") \u00a731:"), out);
		// Bob appears in exactly one render, because /toggledxp with no arguments clears the timer
		// before the second render.
		assertEquals(1, out.split("to Bob").length - 1, out);
	}

	@Test
	void mapWithArgumentsIsKeptFromTheServer() {
		// /map with an argument is handled by the mod and not sent, while a plain /map goes to the
		// server.
		String out = Game.run("login", "say /map here", "say /map", "logout");
		assertFalse(out.contains("[sent] /map here"), out);
		assertTrue(out.contains("[sent] /map\n"), out);
	}
}
