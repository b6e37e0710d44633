// Stand-in for the game's TallGrassBlock (stubs/).
package net.minecraft.block;

public class TallGrassBlock extends Block {
    public TallGrassBlock(Properties properties) { super(properties); }
}
