// Stand-in for the game's AbstractBlock (stubs/), which holds the block Properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    public static class Properties {
        final Material material;
        final VoxelShape shape;

        Properties(Material material, VoxelShape shape) {
            this.material = material;
            this.shape = shape;
        }

        /**
         * Takes an outline shape too, unlike the game, where create takes no shape and each block
         * gives its shape through getShape.
         */
        public static Properties create(Material material, VoxelShape shape) { return new Properties(material, shape); }

        /** from: the same properties as the given block */
        public static Properties func_200950_a(AbstractBlock block) { return new Properties(block.material, block.shape); }
    }

    final Material material;
    final VoxelShape shape;

    AbstractBlock(Properties properties) {
        this.material = properties.material;
        this.shape = properties.shape;
    }
}
