/*
 * Checks /wiki against the local server that Game starts on the test pages, a fetch that fails,
 * the command tree the mod and a child mod add, and the image widget's download and disk cache.
 * The cache test stops the server and starts a second game in a new JVM through main, which
 * registers the image child first, so there the image can come only from the cache.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvitra.gameslabs.gui.GuiConfig;
import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.GameslabsListener;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Scanner;

import net.minecraft.client.main.Main;
import net.minecraft.command.ISuggestionProvider;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class WikiTest {
	/** A child mod whose config entry is an image from the wiki server. */
	private static final GameslabsListener IMAGE_CHILD = new GameslabsListener() {
		// The widget fetches cow.png from the URL in gameslabs.wiki and, through the callback,
		// prints its preferred size for the tests to read back.
		@Override public void appendConfigGui(GuiConfig gui, IWidgetScrollable scroll) {
			scroll.addChild(VersionInterop.createImageWidget(0, 0, 0, 0, "test", System.getProperty("gameslabs.wiki") + "/cow.png",
					w -> System.out.println("[child] image " + ((IWidgetPreferSize) w).getPrefWidth() + "x" + ((IWidgetPreferSize) w).getPrefHeight())));
		}
	};

	/** The game started again, in a JVM of its own, with the image test's child mod. */
	public static void main(String[] args) throws Exception {
		// Registered before Main.main so the child is there when the new game builds its config
		// screen.
		ChildMods.register(IMAGE_CHILD);
		Main.main(args);
	}

	@Test
	void wikiShowsAPageAndSaysWhenThereIsNone() {
		// tick 20 lets the fetch finish before the render; Dragon has no page, and /wiki_ and a
		// bare /wiki are each sent as a plain /wiki.
		String out = Game.run("login", "tick 10", "say /wiki goblin", "tick 20", "render", "press escape", "say /wiki Dragon", "say /wiki_", "say /wiki", "logout");
		assertTrue(out.contains("[screen] open GuiDisplay \"\u00a7a\u00a7lGoblin\""), out);
		assertTrue(out.contains(") \"Goblins are weak monsters.\"\n"), out);
		assertTrue(out.contains(") \"\u00a76\u00a7lDrops\"\n"), out);
		// None of Infobox, TOC or Category may appear in the shown page.
		assertFalse(out.matches("(?s).*(Infobox|TOC|Category).*"), out);
		assertTrue(out.contains("[chat] Page not found in wiki!"), out);
		assertTrue(out.contains("[sent] /wiki\n[sent] /wiki\n"), out);
	}

	@Test
	void aFailedFetchSaysWhyInChat() throws Exception {
		String out = Game.run("login", "tick 10", "say /wiki cow", "tick 20", "close");
		assertTrue(out.contains("[screen] open GuiDisplay \"\u00a7a\u00a7lCow\""), out);
		// Stopping the server makes the next fetch fail; the finally block restarts it on the same
		// port, so later tests still reach it.
		Game.wiki(false);
		try {
			out = Game.run("say /wiki cow", "tick 20", "logout");
		} finally {
			Game.wiki(true);
		}
		// The refused connection's message is passed on to chat.
		assertTrue(out.contains("[chat] /wiki failed to get data: Connection refused"), out);
	}

	@Test
	void aNewCommandTreeGetsTheModsAndAChildModsCommands() {
		GameslabsListener child = new GameslabsListener() {
			@Override public void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher) {
				dispatcher.register(LiteralArgumentBuilder.literal("child"));
			}
		};
		ChildMods.register(child);
		// commands and four ticks give a new tree; completion then offers goblin for /wiki g and
		// lists the mod's and the child's commands in alphabetical order.
		String out = Game.run("login", "tick 10", "commands", "tick 4", "complete /wiki g", "complete /", "logout");
		ChildMods.unregister(child);
		assertTrue(out.contains("[suggest] goblin\n"), out);
		assertTrue(out.contains("[suggest] addxp, child, config, resetcounter, toggledxp, wiki, wiki_\n"), out);
	}

	@Test
	void theImageWidgetIsDownloadedOnceAndThenReadFromTheCache() throws Exception {
		File cache = new File("mods/gameslabs/cache/test");
		// Emptying the cache makes this run download cow.png, which the server logs as 200.
		FileUtils.deleteDirectory(cache);
		ChildMods.register(IMAGE_CHILD);
		String out = Game.run("login", "mods", "tick 10", "press escape", "logout");
		ChildMods.unregister(IMAGE_CHILD);
		assertTrue(out.contains("[wiki] 200 /cow.png"), out);
		assertTrue(out.contains("[child] image 40x20"), out);
		// The first download leaves one file in the cache.
		assertEquals(1, cache.list().length);
		// With the server down, the second game can get the image only from the cache written
		// above.
		Game.wiki(false);
		try {
			// The new JVM gets the same class path and wiki URL and runs WikiTest.main with the
			// version; the host actions go to its standard input, ending with quit.
			Process game = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
					"-Dgameslabs.wiki=" + System.getProperty("gameslabs.wiki"), WikiTest.class.getName(), Game.VERSION).redirectErrorStream(true).start();
			try (Writer in = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
				in.write("login\nmods\ntick 10\nquit\n");
			}
			// The \Z delimiter reads all output as one token, so this waits until the process
			// closes its output.
			try (Scanner printed = new Scanner(game.getInputStream(), "UTF-8").useDelimiter("\\Z")) {
				out = printed.next();
			}
		} finally {
			Game.wiki(true);
		}
		// The same 40x20 size shows the cached file gave the same image.
		assertTrue(out.contains("[child] image 40x20"), out);
	}
}
