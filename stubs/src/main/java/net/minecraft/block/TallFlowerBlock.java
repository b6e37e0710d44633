// Stand-in for the game's TallFlowerBlock (stubs/).
package net.minecraft.block;

public class TallFlowerBlock extends DoublePlantBlock {
    public TallFlowerBlock(Properties properties) { super(properties); }
}
