// Stand-in for Forge's GuiOpenEvent (stubs/): the screen about to open, which a handler may swap.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Event;

public class GuiOpenEvent extends Event {
    private Screen gui;

    public GuiOpenEvent(Screen gui) { this.gui = gui; }

    public Screen getGui() { return gui; }

    public void setGui(Screen gui) { this.gui = gui; }
}
