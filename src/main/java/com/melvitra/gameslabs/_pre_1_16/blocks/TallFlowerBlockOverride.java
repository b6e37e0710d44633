/*
 * Gives one tall flower a shape that depends on the connection state. While
 * ConnectionListener.connectedToGamesLabs() is true, the shape query returns
 * VoxelShapes.func_197880_a(); otherwise it falls back to TallFlowerBlock. The only instance,
 * lilac, copies its properties from the block passed in.
 */
package com.melvitra.gameslabs._pre_1_16.blocks;

import com.melvitra.gameslabs.listener.ConnectionListener;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TallFlowerBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class TallFlowerBlockOverride extends TallFlowerBlock {

	public static final TallFlowerBlockOverride lilac = new TallFlowerBlockOverride(Blocks.field_196801_ge);

	/**
	 * The constructor is private, so lilac is the only instance of this class.
	 */
	private TallFlowerBlockOverride(Block base) {
		super(Block.Properties.func_200950_a(base));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The connection is checked on every call rather than stored, so the result follows the
		// current state.
		return ConnectionListener.connectedToGamesLabs() ? VoxelShapes.func_197880_a() : super.func_220053_a(state, worldIn, pos, context);
	}

}
