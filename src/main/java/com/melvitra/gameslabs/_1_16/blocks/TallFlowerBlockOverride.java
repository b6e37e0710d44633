/*
 * Swaps in a tall-flower block whose shape is empty while ConnectionListener reports a Games Labs
 * connection and otherwise matches the parent's. The single shared instance, lilac, is created
 * when the class loads.
 */
package com.melvitra.gameslabs._1_16.blocks;

import com.melvitra.gameslabs.listener.ConnectionListener;

import net.minecraft.block.AbstractBlock;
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
	private TallFlowerBlockOverride(Block base) {super(AbstractBlock.Properties.func_200950_a(base));}

	// Empty shape while connected to Games Labs
	@Override public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The connection is checked on every call, so the returned shape follows the current
		// connection state rather than one fixed at construction.
		return ConnectionListener.connectedToGamesLabs() ? VoxelShapes.func_197880_a() : super.func_220053_a(state, worldIn, pos, context);
	}
}
