// Stand-in for the game's Block (stubs/): one state per block, a material and an outline shape.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class Block extends AbstractBlock {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    /** getDefaultState */
    public BlockState func_176223_P() { return defaultState; }

    /** getShape: the outline */
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return shape;
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
