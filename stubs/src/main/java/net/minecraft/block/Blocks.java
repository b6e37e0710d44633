// Stand-in for the game's Blocks (stubs/): the vanilla blocks the mod and the host use.
package net.minecraft.block;

import net.minecraft.block.AbstractBlock.Properties;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 16, 16, 16);
    private static final VoxelShape PLANT = new VoxelShape(2, 0, 2, 14, 13, 14);

    public static final Block AIR = register("air", new Block(Properties.create(Material.field_151579_a, new VoxelShape())));
    public static final Block STONE = register("stone", new Block(Properties.create(Material.ROCK, FULL)));
    public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(Properties.create(Material.ORGANIC, FULL)));
    /**
     * A plain Block here, whereas the game's oak leaves are a LeavesBlock.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.create(Material.field_151584_j, FULL)));
    /** GRASS */
    public static final Block field_196804_gh = register("grass", new TallGrassBlock(Properties.create(Material.PLANTS, PLANT)));
    /** FERN */
    public static final Block field_196554_aH = register("fern", new TallGrassBlock(Properties.create(Material.PLANTS, PLANT)));
    /** LARGE_FERN */
    public static final Block field_196805_gi = register("large_fern", new DoublePlantBlock(Properties.create(Material.PLANTS, PLANT)));
    /** LILAC */
    public static final Block field_196801_ge = register("lilac", new TallFlowerBlock(Properties.create(Material.PLANTS, PLANT)));
    /** SNOW_BLOCK */
    public static final Block field_196604_cC = register("snow_block", new Block(Properties.create(Material.SNOW, FULL)));
    /** SNOW: the snow layer */
    public static final Block field_150433_aE = register("snow", new Block(Properties.create(Material.SNOW, new VoxelShape(0, 0, 0, 16, 2, 16))));

    /**
     * Registers through ForgeRegistries.BLOCKS, whereas the game's Blocks puts each block into the
     * vanilla block registry.
     */
    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft:" + name));
        return block;
    }

    public static void bootstrap() {}
}
