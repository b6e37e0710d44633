// Stand-in for the game's IChunk (stubs/).
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.biome.BiomeContainer;

public interface IChunk extends IBlockReader {
    /** setBlockState */
    BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving);

    /** getPos */
    ChunkPos func_76632_l();

    /** getHeight */
    int func_217301_I();

    /** getBiomes */
    BiomeContainer func_225549_i_();
}
