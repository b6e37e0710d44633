// Stand-in for the game's GrassBlock (stubs/).
package net.minecraft.block;

public class GrassBlock extends Block {
    public GrassBlock(Properties properties) { super(properties); }
}
