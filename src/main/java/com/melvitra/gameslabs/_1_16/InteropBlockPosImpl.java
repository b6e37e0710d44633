/*
 * Backs InteropBlockPos with one BlockPos.Mutable: set and move change it in place and return this
 * for chaining, clone copies it into a new instance from make, and the block-state methods pass it
 * to the given chunk or world.
 */
package com.melvitra.gameslabs._1_16;

import com.melvitra.gameslabs.vinterop.InteropBlockPos;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunk;

public class InteropBlockPosImpl extends InteropBlockPos
{
	
	private final BlockPos.Mutable pos;
	
	public InteropBlockPosImpl()
	{
		pos = new BlockPos.Mutable();
	}
	
	@Override
	protected InteropBlockPosImpl make()
	{
		return new InteropBlockPosImpl();
	}
	
	@Override
	public InteropBlockPos clone()
	{
		InteropBlockPosImpl res = make();
		// make creates a new instance with its own Mutable, so the copy never shares this pos
		// object.
		res.pos.func_189533_g(pos);
		return res;
	}
	
	@Override
	public InteropBlockPosImpl set(int x, int y, int z)
	{
		pos.func_181079_c(x, y, z);
		return this;
	}

	@Override
	public InteropBlockPosImpl move(int x, int y, int z)
	{
		pos.func_196234_d(x, y, z);
		return this;
	}
	
	@Override
	public BlockState getBlockState(IChunk chunk)
	{
		return chunk.func_180495_p(pos);
	}

	@Override
	public BlockState getBlockState(World world)
	{
		return world.func_180495_p(pos);
	}

	@Override
	public void setBlockState(IChunk chunk, BlockState state, boolean isMoving)
	{
		chunk.func_177436_a(pos, state, isMoving);
	}
	
}
