// Stand-in for the game's BiomeContainer (stubs/).
package net.minecraft.world.biome;

public class BiomeContainer {
    /** BIOMES_SIZE */
    public static final int field_227049_a_ = 1024;

    private Biome[] biomes;

    public BiomeContainer(Biome[] biomes) { this.biomes = biomes; }

    public Biome getBiome(int index) { return biomes[index]; }
}
