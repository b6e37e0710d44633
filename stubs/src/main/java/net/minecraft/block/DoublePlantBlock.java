// Stand-in for the game's DoublePlantBlock (stubs/).
package net.minecraft.block;

public class DoublePlantBlock extends Block {
    public DoublePlantBlock(Properties properties) { super(properties); }
}
