/*
 * Checks the winter effects while connected: replaced plant blocks without an outline shape, snow
 * and rain on loaded chunks that follow the seasons setting, and whitened block colours, each
 * compared with the state before login or after logout. Expected class names and chunk contents
 * depend on the game version.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WinterTest {
	/**
	 * The override classes live in a package per version family, 1.16 or older.
	 */
	private static final String FAMILY = Game.VERSION.startsWith("1.16") ? "._1_16.blocks." : "._pre_1_16.blocks.";

	private static final String SEASONS = "Enable seasonal effects";

	@Test
	void theFourPlantsAreReplacedAndHaveNoOutlineWhileConnected() {
		String out = Game.run("block grass", "login", "block grass", "block fern", "block large_fern", "block lilac", "logout");
		// Before login grass is already the override class but keeps its outline box; after login
		// it has none.
		assertTrue(out.contains("[block] grass com.melvitra.gameslabs" + FAMILY + "TallGrassBlockOverride, shape box(2.0,0.0,2.0 to 14.0,13.0,14.0)\n"), out);
		assertTrue(out.contains("[block] grass com.melvitra.gameslabs" + FAMILY + "TallGrassBlockOverride, shape empty\n"), out);
		assertTrue(out.contains("[block] fern com.melvitra.gameslabs" + FAMILY + "TallGrassBlockOverride, shape empty\n"), out);
		assertTrue(out.contains("[block] large_fern com.melvitra.gameslabs" + FAMILY + "DoublePlantBlockOverride, shape empty\n"), out);
		assertTrue(out.contains("[block] lilac com.melvitra.gameslabs" + FAMILY + "TallFlowerBlockOverride, shape empty\n"), out);
	}

	@Test
	void winterSnowsOnLoadedChunksUntilSeasonsAreTurnedOff() {
		// Snow needs seasons on, and an earlier test may have left them off.
		if (!Game.config().contains("enableSeasons = true")) {
			Game.run("login");
			Game.toggle(SEASONS);
			Game.run("logout");
		}
		String out = Game.run("login", "chunk 3 4");
		assertTrue(out.contains("[world] rain strength 0.25\n[chunk] 3 4: biome snowy_tundra, "
				+ (Game.VERSION.startsWith("1.14") ? "grass blocks 256, snow blocks 0, snow layers 0, leaves 5" : "grass blocks 0, snow blocks 256, snow layers 2, leaves 5")), out);
		// With seasons off the rain stops and a chunk loaded then stays plains with no snow.
		out = Game.toggle(SEASONS) + Game.run("chunk 5 5");
		assertTrue(out.contains("[world] rain strength 0.0\n"), out);
		assertTrue(out.contains("[chunk] 5 5: biome plains, grass blocks 256, snow blocks 0, snow layers 0, leaves 5"), out);
		// Switching seasons on again brings the 0.25 rain strength back.
		out = Game.toggle(SEASONS) + Game.run("logout");
		assertTrue(out.contains("[world] rain strength 0.25\n"), out);
	}

	@Test
	void blockColoursAreWhitenedWhileConnected() {
		String out = Game.run("color grass_block", "login", "color grass_block", "color oak_leaves", "color stone", "logout", "color oak_leaves");
		assertTrue(out.contains("[color] grass_block 79c05a\n"), out);
		// While connected, grass is white, oak leaves ffff78 and stone has no tint; after logout
		// oak leaves are back to 48b518.
		assertTrue(out.contains("[color] grass_block ffffff\n[color] oak_leaves ffff78\n[color] stone none\n"), out);
		assertTrue(out.contains("[color] oak_leaves 48b518\n"), out);
	}
}
