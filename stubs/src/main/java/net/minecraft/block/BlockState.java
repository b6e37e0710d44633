// Stand-in for the game's BlockState (stubs/).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    /** getBlock */
    public Block func_177230_c() { return block; }

    /** getMaterial */
    public Material func_185904_a() { return block.material; }
}
