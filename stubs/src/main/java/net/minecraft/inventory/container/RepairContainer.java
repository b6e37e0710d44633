// Stand-in for the game's RepairContainer, the anvil (stubs/).
package net.minecraft.inventory.container;

public class RepairContainer extends Container {
    public RepairContainer(int windowId) { super(windowId); }
}
