// Stand-in for the game's ChestScreen (stubs/).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.text.ITextComponent;

public class ChestScreen extends ContainerScreen<ChestContainer> {
    /**
     * Takes no player inventory, unlike the game's constructor.
     */
    public ChestScreen(ChestContainer container, ITextComponent title) { super(container, title); }
}
