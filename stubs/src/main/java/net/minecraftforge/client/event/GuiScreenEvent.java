// Stand-in for Forge's GuiScreenEvent (stubs/).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final Screen gui;

    GuiScreenEvent(Screen gui) { this.gui = gui; }

    public Screen getGui() { return gui; }

    /**
     * Unlike Forge's, carries no mouse position or partial ticks.
     */
    public static class DrawScreenEvent extends GuiScreenEvent {
        DrawScreenEvent(Screen gui) { super(gui); }

        public static class Pre extends DrawScreenEvent {
            public Pre(Screen gui) { super(gui); }
        }
    }
}
