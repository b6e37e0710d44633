// Stand-in for the game's Biome (stubs/).
package net.minecraft.world.biome;

public class Biome {
    private final String name;

    public Biome(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
