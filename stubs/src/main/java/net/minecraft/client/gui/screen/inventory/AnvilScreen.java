// Stand-in for the game's AnvilScreen (stubs/).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.util.text.ITextComponent;

public class AnvilScreen extends ContainerScreen<RepairContainer> {
    /**
     * Takes no player inventory, unlike the game's constructor.
     */
    public AnvilScreen(RepairContainer container, ITextComponent title) { super(container, title); }
}
