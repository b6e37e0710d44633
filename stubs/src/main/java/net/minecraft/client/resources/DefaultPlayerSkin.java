// Stand-in for the game's DefaultPlayerSkin (stubs/).
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    /** getDefaultSkinLegacy */
    public static ResourceLocation func_177335_a() { return STEVE; }
}
