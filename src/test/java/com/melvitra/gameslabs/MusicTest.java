/*
 * Checks that sounds of the records category are recorded while a song announced in chat plays,
 * and that a recording is played back. The first test reads rick.dat as an object stream of
 * entries: a zero byte followed by a short gap, or any other byte followed by a sound name and a
 * float pitch. The second replays recorded.dat through MusicInjector and checks the sounds it
 * plays and stops.
 */
package com.melvitra.gameslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melvitra.gameslabs.listener.MusicInjector;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class MusicTest {
	private static String sounds(String printed) {
		return Stream.of(printed.split("\n")).filter(l -> l.startsWith("[sound]")).collect(Collectors.joining("\n"));
	}

	@Test
	void soundsOfTheRecordsCategoryAreRecordedWithTheirGapsWhileRickPlays() throws Exception {
		Game.run("login", "chat chat {\"text\":\"Playing Never Gonna Give You Up by Rick\"}", "sound all.harp records 1.0", "tick 4",
				"sound all.bass records 0.5", "sound all.flute records 2.0", "sound all.pling master", "tick 6",
				"sound all.harp records 1.5", "chat chat {\"text\":\"Playing something else\"}", "sound all.bell records", "logout");
		List<String> recorded = new ArrayList<>();
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("rick.dat"))) {
			// read returns -1 at the end of the stream; gaps are 50 per tick, so tick 4 gives 200
			// and tick 6 gives 300.
			for (int op; (op = in.read()) != -1; )
				recorded.add(op == 0 ? "gap " + in.readShort() : in.readUTF() + " " + in.readFloat());
		}
		// Only records sounds between the two Playing lines are kept; the master pling and the
		// bell after the second line are absent.
		assertEquals("[harp 1.0, gap 200, bass 0.5, flute 2.0, gap 300, harp 1.5]", recorded.toString());
	}

	@Test
	void aTrackPlaysItsGroupsOverTicksAndSilencesRecordsMeanwhile() {
		Game.start();
		String printed = Game.capture(() -> {
			Main.run("login");
			// Constructing the injector after login starts playback of the file.
			new MusicInjector("recorded.dat");
			for (String line : new String[] {"tick 4", "sound all.pling records", "tick 6", "tick 15", "sound all.pling records", "logout"})
				Main.run(line);
		});
		// Bass and flute start together; a harp still sounding is stopped before the next harp
		// plays, and all are stopped at the end; the first records pling is silenced, while the
		// one after the track ends plays on RECORDS.
		assertEquals("[sound] play minecraft:all.harp MASTER pitch 1.0\n"
				+ "[sound] play minecraft:all.bass MASTER pitch 0.5\n[sound] play minecraft:all.flute MASTER pitch 2.0\n"
				+ "[sound] stop minecraft:all.harp MASTER\n[sound] play minecraft:all.harp MASTER pitch 1.5\n"
				+ "[sound] stop minecraft:all.bass MASTER\n[sound] stop minecraft:all.flute MASTER\n[sound] stop minecraft:all.harp MASTER\n"
				+ "[sound] play minecraft:all.pling RECORDS pitch 1.0", sounds(printed));
	}
}
