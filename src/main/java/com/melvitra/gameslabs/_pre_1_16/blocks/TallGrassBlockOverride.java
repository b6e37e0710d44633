/*
 * Gives two grass-like plants a shape that depends on the connection state. While
 * ConnectionListener.connectedToGamesLabs() is true, the shape query returns
 * VoxelShapes.func_197880_a(); otherwise it falls back to TallGrassBlock. The instances grass and
 * fern each copy the properties of the block they are built from.
 */
package com.melvitra.gameslabs._pre_1_16.blocks;

import com.melvitra.gameslabs.listener.ConnectionListener;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class TallGrassBlockOverride extends TallGrassBlock {

	public static final TallGrassBlockOverride grass = new TallGrassBlockOverride(Blocks.field_196804_gh);
	public static final TallGrassBlockOverride fern = new TallGrassBlockOverride(Blocks.field_196554_aH);

	/**
	 * The constructor is private, so grass and fern are the only two instances.
	 */
	private TallGrassBlockOverride(Block base) {
		super(Block.Properties.func_200950_a(base));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The connection is checked on every call rather than stored, so both instances follow the
		// current state.
		return ConnectionListener.connectedToGamesLabs() ? VoxelShapes.func_197880_a() : super.func_220053_a(state, worldIn, pos, context);
	}

}
