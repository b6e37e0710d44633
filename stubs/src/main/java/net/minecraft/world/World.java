// Stand-in for the game's World (stubs/): loaded chunks and the rain strength.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public abstract class World implements IWorld {
    protected final Map<Long, Chunk> chunks = new HashMap<>();
    private float rainStrength;

    @Override public BlockState func_180495_p(BlockPos pos) {
        Chunk chunk = chunks.get(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
        return chunk == null ? Blocks.AIR.func_176223_P() : chunk.func_180495_p(pos);
    }

    /** setRainStrength */
    public void func_72894_k(float strength) {
        rainStrength = strength;
        // Printing the strength is this stub's own; the game's setter only stores it.
        System.out.println("[world] rain strength " + strength);
    }

    /** getRainStrength */
    public float func_72867_j(float partialTicks) { return rainStrength; }

    protected static long key(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }
}
