// Stand-in for Forge's TickEvent (stubs/).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's also holds type and side.
 */
public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    protected TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
