// Stand-in for the game's Item (stubs/).
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    public static class Properties {
        ItemGroup group;

        /** group */
        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }

    /**
     * Properties are ignored here, unlike the game's Item.
     */
    public Item(Properties properties) {}
}
