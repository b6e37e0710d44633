/*
 * Runs a Runnable after a countdown of client tick events, using a short-lived listener that
 * removes itself from the event bus before running the action.
 */
package com.melvitra.gameslabs.listener;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TickDelay { // utility class for delaying an action by n ticks
	private static final class TickDelayImpl extends TickDelay {
		private TickDelayImpl(int tickDelay, Runnable todo) {
			super(tickDelay, todo);
		}
		@SubscribeEvent
		public void onTick(TickEvent.ClientTickEvent e) {
			// The action fires only when the count reaches exactly zero, so a delay of n runs on
			// the nth event received.
			if (--this.tickDelay == 0) {
				MinecraftForge.EVENT_BUS.unregister(this);
				this.todo.run();
			}
		}
	}
	public static void queue(Runnable todo) {
		queue(1, todo);
	}
	public static void queue(int tickDelay, Runnable todo) {
		MinecraftForge.EVENT_BUS.register(new TickDelayImpl(tickDelay, todo));
	}
	
	protected int tickDelay;
	protected final Runnable todo;
	
	private TickDelay(int tickDelay, Runnable todo) {
		this.tickDelay = tickDelay;
		this.todo = todo;
	}
}
