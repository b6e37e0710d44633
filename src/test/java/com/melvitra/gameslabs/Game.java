package com.melvitra.gameslabs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;

import wiki.WikiServer;

/**
 * Starts the stand-in game once a JVM, in the version the game.version property names, the way its
 * own start does (net.minecraft.client.main.Main), and runs host actions, returning what they
 * printed. Before the start, the client config holds edited lines: dxpTimer = "left", and tips and
 * NPCs hidden; the replacement wiki serves the pages of src/test/resources/wiki.
 */
public final class Game {
	public static final Path CONFIG = Paths.get("config", "gameslabs-client.toml");
	public static final String VERSION = System.getProperty("game.version", "1.16.4");

	private static String startOutput;
	private static HttpServer wiki;

	public static synchronized String start() {
		if (startOutput == null) {
			startOutput = capture(() -> {
				Files.createDirectories(CONFIG.getParent());
				Files.write(CONFIG, "dxpTimer = \"left\"\nhideTips = true\nhideNPCs = true\n".getBytes(StandardCharsets.UTF_8));
				wiki(true);
				System.setProperty("gameslabs.wiki", "http://localhost:" + wiki.getAddress().getPort());
				Main.load(VERSION);
			});
		}
		return startOutput;
	}

	public static String run(String... lines) {
		start();
		return capture(() -> {
			for (String line : lines)
				Main.run(line);
		});
	}

	/** Starts the replacement wiki server on the test pages (again on its port), or stops it. */
	public static void wiki(boolean up) throws Exception {
		if (!up)
			wiki.stop(0);
		else
			wiki = WikiServer.start(Paths.get(Game.class.getResource("/wiki").toURI()), wiki == null ? 0 : wiki.getAddress().getPort());
	}

	public static String config() {
		start();
		try {
			return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The host action that clicks the widget whose line, in a render's output, holds the label. */
	public static String click(String rendered, String label) {
		Matcher m = Pattern.compile("\\[widget\\] \\((\\d+), (\\d+)\\) [^\\n]*" + Pattern.quote(label)).matcher(rendered);
		if (!m.find())
			throw new AssertionError(label + " is not shown:\n" + rendered);
		return "click " + (Integer.parseInt(m.group(1)) + 1) + " " + (Integer.parseInt(m.group(2)) + 1);
	}

	/** Flips a toggle near the end of the config screen (opened from the Mods list) and closes the
	 * screen, which saves the setting; returns what that printed. */
	public static String toggle(String label) {
		String out = run("mods", "scroll -20", "render");
		return run(click(out, label), "press escape");
	}

	interface Action {
		void run() throws Exception;
	}

	/** Runs the action, returning what it printed. */
	static String capture(Action action) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			System.setOut(old);
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		old.print(printed);
		return printed;
	}

	private Game() {}
}
