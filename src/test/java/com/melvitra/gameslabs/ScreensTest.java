/*
 * Checks the screens the mod shows or replaces: its config screen, reached from the Mods list and
 * from /config, with a child mod's entry and save hook; the enum cycler and the slider; the sign
 * editor turned into an amount selector; the anvil turned into a text input; and the booster and
 * skills chests the mod asked for. Game.click finds a label's position in a render's output, so
 * steps render before they click. Settings are read from Game.config() first because the file
 * persists from test to test.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvitra.gameslabs.gui.GuiConfig;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.GameslabsListener;

import net.minecraft.client.gui.IngameGui;
import net.minecraftforge.client.event.GuiOpenEvent;

import org.junit.jupiter.api.Test;

class ScreensTest {
	private static final String SIDEBAR_TOGGLE = "Override the scoreboard overlay";

	/** An item as the host takes it: its id and NBT, with a name and lore lines as text JSON. */
	private static String item(String name, String stellarId, String... lore) {
		JsonObject display = new JsonObject();
		display.addProperty("Name", "{\"text\":\"" + name + "\"}");
		JsonArray lines = new JsonArray();
		for (String line : lore)
			lines.add("{\"text\":\"" + line + "\"}");
		display.add("Lore", lines);
		JsonObject tag = new JsonObject();
		tag.add("display", display);
		// stellar_id is left out when null, as for the RNG item below.
		if (stellarId != null)
			tag.addProperty("stellar_id", stellarId);
		JsonObject item = new JsonObject();
		item.addProperty("id", "paper");
		item.add("tag", tag);
		return item.toString();
	}

	@Test
	void theConfigScreenFromTheModsListAndConfigChangesSettingsAndSavesThemWithAChildModsOnClose() {
		StringBuilder saved = new StringBuilder();
		GameslabsListener child = new GameslabsListener() {
			@Override public void appendConfigGui(GuiConfig gui, IWidgetScrollable scroll) {
				// Per the assert below, the child's toggle is drawn after the mod's last toggle
				// and before Done.
				scroll.addChild(gui.createToggleButton("child.setting", false, value -> {}));
			}
			@Override public void saveConfig() { saved.append("saved"); }
		};
		ChildMods.register(child);
		// Records the current value so the test works whether an earlier test left the override on
		// or off.
		boolean overridden = Game.config().contains("overrideSidebar = true");
		String out = Game.run("login", "mods", "scroll -20", "render");
		assertTrue(out.contains("[x] Enable seasonal effects\n[widget] (58, 172) [ ] child.setting\n[widget] (113, 210) \"Done\""), out);
		out = Game.run(Game.click(out, SIDEBAR_TOGGLE), "press escape");
		assertTrue(out.contains("[screen] closed"), out);
		// renderObjective ends up opposite to the new override value: with overridden false, the
		// override turns on and the game's objective is hidden, so renderObjective is false.
		assertEquals(overridden, IngameGui.renderObjective);
		assertTrue(Game.config().contains("overrideSidebar = " + !overridden), Game.config());
		// Closing with escape saved the config and called the child's saveConfig once.
		assertEquals("saved", saved.toString());
		out = Game.run("say /config", "tick", "scroll -20", "render");
		out = Game.run(Game.click(out, SIDEBAR_TOGGLE), "render");
		// Here the click applies before the screen is closed: renderObjective already shows the
		// second flip.
		assertEquals(!overridden, IngameGui.renderObjective);
		Game.run(Game.click(out, "\"Done\""), "logout");
		ChildMods.unregister(child);
		// Done saved the second flip, which brings the file back to its value at the start.
		assertTrue(Game.config().contains("overrideSidebar = " + overridden), Game.config());
	}

	@Test
	void theEnumCyclerWrapsAndTheSliderSnaps() {
		String out = Game.run("login", "mods", "render");
		String cycler = "Display position of DXP timer: ";
		out = Game.run(Game.click(out, cycler), "render");
		assertTrue(out.contains(cycler + "none"), out);
		out = Game.run(Game.click(out, cycler), Game.click(out, cycler), "render");
		// From left one click gives none and two more return to left, so the cycle has exactly
		// three values.
		assertTrue(out.contains(cycler + "left"), out);
		out = Game.run("scroll -4", "render");
		String slider = "Number of milliseconds to wait between each update: ";
		// Game.click returns "click x y", so word 2 is the slider row's y plus one.
		String row = Game.click(out, slider).split(" ")[2];
		// A click at x 163 gives 670; after it, the right arrow steps by 10 to 680, x 77 gives 100
		// and x 59 gives 0.
		out = Game.run("click 163 " + row, "render");
		assertTrue(out.contains(slider + "670"), out);
		out = Game.run("press right", "render", "click 77 " + row, "render", "click 59 " + row, "render", "press escape", "logout");
		assertTrue(out.contains(slider + "680"), out);
		assertTrue(out.contains(slider + "100"), out);
		// a click at the track's left end saves the value shown, within the range
		assertTrue(out.contains(slider + "0\""), out);
		// The value saved on escape is the 0 from the last click.
		assertTrue(Game.config().contains("counterUpdateDelay = 0"), Game.config());
	}

	@Test
	void theSignEditorBecomesTheAmountSelector() {
		String out = Game.run("login", "open sign 42", "render");
		assertTrue(out.contains("[screen] open GuiDisplay \"Amount\""), out);
		assertTrue(out.contains("text field \"42\""), out);
		// 42 + 10 - 100 would be -48; after these steps and typing 0 the field is expected empty
		// with its Amount hint.
		out = Game.run(Game.click(out, "\"+10\""), Game.click(out, "\"-100\""), "type 0", "render");
		assertTrue(out.contains("text field \"\" (Amount)"), out);
		// The 15-digit amount, beyond int range, is kept whole, and the +1 click leaves it
		// unchanged; enter sends it as the sign's first line and stores it as lastAmount.
		out = Game.run("type 999999999999999", Game.click(out, "\"+1\""), "render", "press enter", "close");
		assertTrue(out.contains("text field \"999999999999999\""), out);
		assertTrue(out.contains("[packet] update sign at 0,0,0 [\"999999999999999\""), out);
		assertTrue(Game.config().contains("lastAmount = 999999999999999"), Game.config());
		// Between them, the abc case and the escape case give the last amount and an empty line,
		// and 7 is never sent.
		out = Game.run("open sign abc", "press enter", "close", "open sign 7", "press escape", "close", "open sign 5", "paste x1", "press enter", "close", "logout");
		assertTrue(out.contains("[packet] update sign at 0,0,0 [\"999999999999999\""), out);
		// a pasted text that is no number is not taken
		assertTrue(out.contains("[packet] update sign at 0,0,0 [\"5\""), out);
		assertTrue(out.contains("[packet] update sign at 0,0,0 [\"\""), out);
		assertFalse(out.contains("[\"7\""), out);
	}

	@Test
	void theAnvilBecomesTheTextInput() {
		String out = Game.run("login", "open anvil", "type Hello", "press enter", "press escape", "logout");
		assertTrue(out.contains("[screen] open GuiDisplay \"Text\""), out);
		// Enter renames the item, then clicks result slot 2 and closes the window, in that order.
		assertTrue(out.contains("[packet] rename item \"Hello\"\n[packet] click window "), out);
		assertTrue(out.contains(" slot 2 button 0 PICKUP\n[packet] close window\n"), out);
		// The container under the text screen is still the game's anvil container.
		assertTrue(out.contains("[container] RepairContainer "), out);
	}

	@Test
	void theBoosterShopAndSkillsTheModAskedForAreReadAndClosed() {
		String boost = "\u00a77Ends after a total of \u00a7e1h30m0s \u00a77started by Bob\u00a77";
		// The MINESCAPE title, the booster row and 51 ticks after respawn make the mod send
		// /booster, and the chest that opens next is read as its reply.
		String out = Game.run("login", "sidebar title MINESCAPE", ChatAndSidebarTest.BOOSTER_LINE, "respawn", "tick 51",
				"open chest \"\u00a7eBuy \u00a7lglobal boosters \u00a77/boosters\" 3=" + item("DXP", "minescape.ui.dxpshop", "", "", "", "", boost)
						+ " 5=" + item("RNG", null, "", "", "", "", boost.replace("1h30m", "2h")), "render", "render");
		assertTrue(out.contains("[sent] /booster\n"), out);
		// The booster chest is closed once read, and only then is /skills sent.
		assertTrue(out.contains("[packet] close window\n[screen] closed\n[sent] /skills\n"), out);
		// 1h30m is drawn as 1:30 or 1:29 and 2h as 2:00 or 1:59, since time can pass before the
		// render.
		assertTrue(out.matches("(?s).*\\) \u00a731:(29|30) hours of dxp.*"), out);
		assertTrue(out.matches("(?s).*\\) \u00a73(1:59|2:00) hours of rng.*"), out);
		assertTrue(out.contains(") \u00a7c\uadcc\u00a77 to Bob"), out);
		// The skills chest gives S's XP to the next level from its lore, and two S gains three
		// ticks apart feed the XP/h line.
		out = Game.run("open chest \"\u00a7eSkills\" 0=" + item("Slayer S", null, "\u00a77Need 1500 XP to reach level 20"), "render",
				"chat game_info {\"text\":\"\u00a7e+10\u00a77 XP in \u00a7fS \"}", "tick 3",
				"chat game_info {\"text\":\"\u00a7e+10\u00a77 XP in \u00a7fS \"}", "render", "logout");
		assertTrue(out.contains("[packet] close window"), out);
		assertTrue(out.matches("(?s).*\\) \u00a7fS XP/h [0-9.]+ \\(\\d+ mins\\).*"), out);
	}

	@Test
	void aChildModHearsOfTheScreensTheModDoesNotReplace() {
		StringBuilder heard = new StringBuilder();
		GameslabsListener child = new GameslabsListener() {
			@Override public void onScreenOpen(GuiOpenEvent e) { heard.append(e.getGui().getTitle().getString()).append(';'); }
		};
		ChildMods.register(child);
		Game.run("login", "open chest Bank", "close", "open sign 1", "close", "logout");
		ChildMods.unregister(child);
		// The Bank chest reaches the child; the sign, replaced by the amount screen, does not.
		assertEquals("Bank;", heard.toString());
	}
}
