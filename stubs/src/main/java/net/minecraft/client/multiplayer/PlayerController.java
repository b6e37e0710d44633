// Stand-in for the game's PlayerController (stubs/): window clicks go to the server (printed).
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;

public class PlayerController {
    /** windowClick */
    public void func_187098_a(int windowId, int slot, int button, ClickType type, PlayerEntity player) {
        System.out.println("[packet] click window " + windowId + " slot " + slot + " button " + button + " " + type);
    }
}
