/*
 * Checks start-up and the basics of a session: the interop chosen for the game version, server
 * chat shown while commands the mod handles stay off the server, the config file filled with
 * defaults and comments around the value edited before start, and a changed setting written back.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theGameLoadsTheModWithTheInteropOfItsVersion() {
		String out = Game.start();
		// The interop is named by the first four characters of the version, so 1.16.4 gives 1.16.
		assertTrue(out.contains("Using interop for " + Game.VERSION.substring(0, 4)), out);
		assertTrue(out.contains("[host] game " + Game.VERSION + " started with mod gameslabs"), out);
	}

	@Test
	void aSessionShowsServerChatAndKeepsTheModsCommandsFromTheServer() {
		String out = Game.run("login", "say /resetcounter", "say hello all", "chat system {\"text\":\"hello\"}", "render", "logout");
		assertTrue(out.contains("[chat] hello\n"), out);
		assertTrue(out.contains("[sent] hello all\n"), out);
		// /resetcounter is handled by the mod and not sent, while plain chat is.
		assertFalse(out.contains("[sent] /resetcounter"), out);
		assertFalse(out.contains("[error]"), out);
	}

	@Test
	void theConfigFileGetsItsDefaultsAndCommentsAndKeepsTheEditedValue() {
		Game.start();
		String file = Game.config();
		assertTrue(file.contains("dxpTimer = \"left\""), file);
		assertTrue(file.contains("# Enable seasonal effects\nenableSeasons = true"), file);
		assertTrue(file.contains("[xpEstimate]"), file);
		assertTrue(file.contains("counterTimeout = 5"), file);
		// the edited value is what the mod holds: the dxp timer is drawn on the left
		String out = Game.run("login", "say /toggledxp 600 Tester", "render", "logout");
		// dxpTimer = "left", written before start, puts the timer line at x 3.
		assertTrue(out.matches("(?s).*\\[draw\\] \\(3, \\d+\\) [^\\n]*Tester.*"), out);
	}

	@Test
	void aSettingTheModChangesIsSavedToTheFile() {
		Game.start();
		boolean hidden = Game.config().contains("hideCustomSidebar = true");
		Game.run("login", "key gameslabs.keybind.hideCustomSidebar", "render", "logout");
		// The key press and a render are enough for the new value to reach the file.
		assertTrue(Game.config().contains("hideCustomSidebar = " + !hidden), Game.config());
	}
}
