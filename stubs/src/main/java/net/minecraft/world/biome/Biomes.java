// Stand-in for the game's Biomes (stubs/).
package net.minecraft.world.biome;

public class Biomes {
    public static final Biome PLAINS = new Biome("plains");
    /** SNOWY_TUNDRA */
    public static final Biome field_76774_n = new Biome("snowy_tundra");
}
