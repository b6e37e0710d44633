// Stand-in for the game's Inventory (stubs/).
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    private final ItemStack[] stacks;

    public Inventory(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    /**
     * Only stores; the game also caps the count and marks dirty.
     */
    public void setInventorySlotContents(int index, ItemStack stack) { stacks[index] = stack; }

    @Override public ItemStack func_70301_a(int index) { return index >= 0 && index < stacks.length ? stacks[index] : ItemStack.EMPTY; }
    @Override public int func_70302_i_() { return stacks.length; }
}
