// Stand-in for the game's BiomeMaker (stubs/).
package net.minecraft.world.biome;

public class BiomeMaker {
    /** makeSnowyBiome (temperature, depth-scale, ice spikes, mountains, igloos, ...) */
    public static Biome func_244221_a(float depth, float scale, boolean iceSpikes, boolean mountains, boolean b3, boolean b4) {
        return new Biome("snowy_tundra");
    }
}
