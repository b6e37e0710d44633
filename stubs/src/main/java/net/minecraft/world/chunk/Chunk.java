// Stand-in for the game's Chunk (stubs/): 16 x 256 x 16 block states and its biomes, held as a
// Biome[] (as 1.14 did) and in a BiomeContainer (as 1.15 and 1.16 do).
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.biome.Biomes;

public class Chunk implements IChunk {
    private Biome[] blockBiomeArray;
    private BiomeContainer biomeContainer;
    private final ChunkPos pos;
    private final BlockState[] blocks = new BlockState[16 * 256 * 16];

    public Chunk(int x, int z) {
        pos = new ChunkPos(x, z);
        Arrays.fill(blocks, Blocks.AIR.func_176223_P());
        Biome[] biomes = new Biome[BiomeContainer.field_227049_a_];
        Arrays.fill(biomes, Biomes.PLAINS);
        blockBiomeArray = biomes.clone();
        biomeContainer = new BiomeContainer(biomes);
    }

    private static int index(BlockPos p) { return ((p.func_177956_o() * 16) + (p.func_177952_p() & 15)) * 16 + (p.func_177958_n() & 15); }

    @Override public BlockState func_180495_p(BlockPos p) {
        return p.func_177956_o() < 0 || p.func_177956_o() >= 256 ? Blocks.AIR.func_176223_P() : blocks[index(p)];
    }

    /**
     * Here isMoving is ignored and the old state always comes back; the game's Chunk returns null
     * when the state is unchanged.
     */
    @Override public BlockState func_177436_a(BlockPos p, BlockState state, boolean isMoving) {
        BlockState old = func_180495_p(p);
        blocks[index(p)] = state;
        return old;
    }

    @Override public ChunkPos func_76632_l() { return pos; }
    @Override public int func_217301_I() { return 256; }
    @Override public BiomeContainer func_225549_i_() { return biomeContainer; }

    /** The biome the running version's client reads. */
    public Biome getBiome() {
        return SharedConstants.func_215069_a().getName().startsWith("1.14") ? blockBiomeArray[0] : biomeContainer.getBiome(0);
    }
}
