/*
 * Swaps in a tall-grass block whose shape is empty while ConnectionListener reports a Games Labs
 * connection and otherwise matches the parent's. Two shared instances, grass and fern, each built
 * from a different base block, are created when the class loads.
 */
package com.melvitra.gameslabs._1_16.blocks;

import com.melvitra.gameslabs.listener.ConnectionListener;

import net.minecraft.block.AbstractBlock;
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
	 * Private, so grass and fern are the only instances; each takes its properties from the base
	 * block passed in.
	 */
	private TallGrassBlockOverride(Block base) {super(AbstractBlock.Properties.func_200950_a(base));}

	// Empty shape while connected to Games Labs
	@Override public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return ConnectionListener.connectedToGamesLabs() ? VoxelShapes.func_197880_a() : super.func_220053_a(state, worldIn, pos, context);
	}
}
