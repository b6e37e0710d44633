// Stand-in for the game's DownloadingPackFinder (stubs/).
package net.minecraft.client.resources;

import net.minecraft.resources.VanillaPack;

public class DownloadingPackFinder {
    private final VanillaPack vanillaPack = new VanillaPack();

    /** getVanillaPack */
    public VanillaPack func_195746_a() { return vanillaPack; }
}
