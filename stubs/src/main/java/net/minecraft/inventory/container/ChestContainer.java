// Stand-in for the game's ChestContainer (stubs/).
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    private final IInventory inventory;

    /**
     * Adds no slots, unlike the game's chest container.
     */
    public ChestContainer(int windowId, IInventory inventory) {
        super(windowId);
        this.inventory = inventory;
    }

    /** getLowerChestInventory */
    public IInventory func_85151_d() { return inventory; }
}
