/*
 * Schedules a note track, read from a resource, across client ticks. The constructor parses the
 * stream into SoundTick steps. Each step holds a delay and the Note list that belongs to it.
 * onTick waits out each step's delay, passes that step's notes to func_147682_a, and passes the
 * notes from two steps back to func_195478_a, so prev holds at most two steps. stop clears
 * whatever prev still holds and unregisters, either when the steps run out or when it is called
 * directly.
 */
package com.melvitra.gameslabs.listener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MusicInjector {
	private static class Note {
		private final ResourceLocation id;
		private final float pitch;
		
		public static SoundCategory category() {
			return SoundCategory.MASTER;
		}
		
		private Note(String instrument, float pitch) {
			this.id = new ResourceLocation("minecraft:all." + instrument);
			this.pitch = pitch;
		}
		private ISound sound() {
			return SimpleSound.func_184371_a(new SoundEvent(id), pitch);
		}
	}
	private static class SoundTick {
		private final int delay;
		private final ArrayList<Note> notes = new ArrayList<>();
		
		private SoundTick(int delay) {
			this.delay = Math.max(0, delay);
		}
	}
	private final ArrayList<SoundTick> ticks = new ArrayList<>();
	private final ArrayList<ArrayList<Note>> prev = new ArrayList<>();
	private int timer = 0;
	
	public MusicInjector(String track) {
		// For each byte read, 0 starts a new step whose delay is the next short divided by 27 (540
		// gives 20 ticks). Any other byte adds a note, read as a UTF instrument name and a float
		// pitch, to the latest step.
		try(ObjectInputStream ois = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("assets/gameslabs/tracks/" + track))) {
			int op;
			ticks.add(new SoundTick(0)); // id 0
			while ((op = ois.read()) != -1) {
				if (op == 0) // next tick
					ticks.add(new SoundTick(ois.readShort() / 27));
				else // add to last tick
					ticks.get(ticks.size() - 1).notes.add(new Note(ois.readUTF(), ois.readFloat()));
			}
			// This trailing empty step lets the last notes run 30 ticks before onTick empties the
			// list and calls stop.
			ticks.add(new SoundTick(30));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Registration needs at least one step beyond the leading one and the trailing one.
		if (ticks.size() > 2) {
			prev.add(ticks.remove(0).notes); // remove id 0
			prev.get(0).forEach(n -> Minecraft.func_71410_x().func_147118_V().func_147682_a(n.sound()));
			MinecraftForge.EVENT_BUS.register(this);
		}
	}
	public void stop() {
		while (prev.size() > 0)
			prev.remove(0).forEach(n -> Minecraft.func_71410_x().func_147118_V().func_195478_a(n.id, Note.category()));
		MinecraftForge.EVENT_BUS.unregister(this);
	}
	
	@SubscribeEvent
	public void onTick(TickEvent.ClientTickEvent e) {
		// The delay belongs to the step about to be reached, so a delay of 0 fires on the next
		// tick.
		if (++timer >= ticks.get(0).delay) {
			timer = 0;
			if (prev.size() == 2)
				prev.remove(0).forEach(n -> Minecraft.func_71410_x().func_147118_V().func_195478_a(n.id, Note.category()));
			prev.add(ticks.remove(0).notes);
			prev.get(prev.size() - 1).forEach(n -> Minecraft.func_71410_x().func_147118_V().func_147682_a(n.sound()));
			if (ticks.size() == 0) {
				stop();
			}
		}
	}
	
	@SubscribeEvent
	public void onPlaySound(PlaySoundEvent e) {
		// Runs only while registered, and clears every RECORDS-category sound for that time.
		if (e.getSound().func_184365_d() == SoundCategory.RECORDS)
			e.setResultSound(null);
	}
}
