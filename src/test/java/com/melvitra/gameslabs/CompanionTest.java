/*
 * Checks that the Companion window, a desktop frame, opens and closes with the enableCompanion
 * setting and with the connection, and shows the slayer panel. What it shows is read by walking
 * the component tree of each displayable frame titled Companion and collecting titled-border
 * captions and label texts, one per line, in tree order.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class CompanionTest {
	private static final String TOGGLE = "Enable the GamesLabs' companion";

	/** The texts the open companion windows show: labels and box titles, a line each. */
	private static String companion() {
		StringBuilder texts = new StringBuilder();
		// Frame.getFrames also returns frames that have been disposed, so only displayable ones
		// count as open.
		for (Frame frame : Frame.getFrames())
			if (frame.isDisplayable() && frame.getTitle().equals("Companion"))
				collect(frame, texts.append("window\n"));
		return texts.toString();
	}

	private static void collect(Component c, StringBuilder texts) {
		// Titled borders give the box captions such as Slayer; both AWT Label and Swing JLabel
		// texts are taken, so expected strings follow the component order.
		if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder)
			texts.append(((TitledBorder) ((JComponent) c).getBorder()).getTitle()).append('\n');
		if (c instanceof Label)
			texts.append(((Label) c).getText()).append('\n');
		if (c instanceof JLabel)
			texts.append(((JLabel) c).getText()).append('\n');
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, texts);
	}

	@Test
	void theCompanionWindowFollowsTheSettingAndTheConnectionAndShowsTheSlayerPanel() {
		Game.run("login");
		// The setting may be left on by an earlier test, so it is switched off first to start with
		// no window.
		if (Game.config().contains("enableCompanion = true"))
			Game.toggle(TOGGLE);
		assertEquals("", companion());
		Game.toggle(TOGGLE);
		// With no known instance the window holds only the no-info line.
		assertEquals("window\nNo available info for current instance\n", companion());
		Game.run("logout");
		assertEquals("", companion());
		Game.run("login", "sidebar title MINESCAPE", "respawn", "tick 51",
				"chat system {\"text\":\"\\u00a7eSlayer \\u00a7rMaster Turael > You need to kill 25 Cows Lvl 2\"}",
				"chat system {\"text\":\"\\u00a7eSlayer \\u00a7rYou have 130 points\"}");
		String shown = companion();
		assertTrue(shown.startsWith("window\nSlayer\nPoints\n130\nTurael"), shown);
		assertTrue(shown.endsWith("Kill 25\nCows lvl 2\n"), shown);
		Game.toggle(TOGGLE);
		assertEquals("", companion());
		Game.toggle(TOGGLE);
		// Switching off and on again rebuilds exactly the earlier content from the slayer data the
		// mod still holds.
		assertEquals(shown, companion());
		// Leaves the setting off for the tests that follow.
		Game.toggle(TOGGLE);
		Game.run("logout");
	}
}
