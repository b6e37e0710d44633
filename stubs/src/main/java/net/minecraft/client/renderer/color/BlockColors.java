// Stand-in for the game's BlockColors (stubs/): colour handlers keyed by block delegate, with the
// game's grass and foliage tints registered from the start.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.IRegistryDelegate;

public class BlockColors {
    private final Map<IRegistryDelegate<Block>, IBlockColor> colors = new HashMap<>();

    public BlockColors() {
        IBlockColor grass = (state, reader, pos, tint) -> 0x79C05A;
        register(grass, Blocks.GRASS_BLOCK, Blocks.field_196804_gh, Blocks.field_196554_aH, Blocks.field_196805_gi);
        register((state, reader, pos, tint) -> 0x48B518, Blocks.OAK_LEAVES);
    }

    public void register(IBlockColor color, Block... blocks) {
        for (Block b : blocks) colors.put(b.delegate, color);
    }

    /** getColor: -1 for a block with no handler */
    public int func_216860_a(BlockState state, IBlockReader reader, BlockPos pos, int tint) {
        IBlockColor c = colors.get(state.func_177230_c().delegate);
        return c == null ? -1 : c.getColor(state, reader, pos, tint);
    }
}
