// Stand-in for the game's Material (stubs/).
package net.minecraft.block.material;

public final class Material {
    /** AIR */
    public static final Material field_151579_a = new Material("air");
    /** LEAVES */
    public static final Material field_151584_j = new Material("leaves");
    public static final Material ORGANIC = new Material("organic");
    public static final Material PLANTS = new Material("plants");
    public static final Material SNOW = new Material("snow");
    public static final Material ROCK = new Material("rock");

    private final String name;

    /**
     * Only a name, unlike the game's Material, which holds a map colour and flags such as solid
     * and liquid.
     */
    private Material(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
