// Stand-in for the game's ItemGroup (stubs/).
package net.minecraft.item;

public class ItemGroup {
    /** DECORATIONS */
    public static final ItemGroup field_78031_c = new ItemGroup();
}
