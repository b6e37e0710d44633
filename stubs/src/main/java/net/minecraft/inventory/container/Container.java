// Stand-in for the game's Container (stubs/).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Container {
    /** windowId */
    public final int field_75152_c;

    protected Container(int windowId) { field_75152_c = windowId; }

    /** onContainerClosed */
    public void func_75134_a(PlayerEntity player) {
        // Only prints a line here; the game's Container also drops the stack still held on the
        // cursor.
        System.out.println("[container] " + getClass().getSimpleName() + " " + field_75152_c + " closed");
    }
}
