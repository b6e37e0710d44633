/*
 * Swaps in a double-plant block whose shape is empty while ConnectionListener reports a Games Labs
 * connection and otherwise falls back to the parent's shape. One shared instance, large_fern, is
 * created when the class loads.
 */
package com.melvitra.gameslabs._1_16.blocks;

import com.melvitra.gameslabs.listener.ConnectionListener;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoublePlantBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class DoublePlantBlockOverride extends DoublePlantBlock {
	public static final DoublePlantBlock large_fern = new DoublePlantBlockOverride(Blocks.field_196805_gi);
	/**
	 * Private, so large_fern is the only instance; its properties are derived from the base block
	 * passed in.
	 */
	private DoublePlantBlockOverride(Block base) {super(AbstractBlock.Properties.func_200950_a(base));}

	// Empty shape while connected to Games Labs
	@Override public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return ConnectionListener.connectedToGamesLabs() ? VoxelShapes.func_197880_a() : super.func_220053_a(state, worldIn, pos, context);
	}
}
