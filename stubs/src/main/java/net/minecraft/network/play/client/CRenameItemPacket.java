// Stand-in for the game's CRenameItemPacket (stubs/).
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;

public class CRenameItemPacket implements IPacket {
    private final String name;

    public CRenameItemPacket(String name) { this.name = name; }

    /**
     * The game's packet has no such toString.
     */
    @Override public String toString() { return "rename item \"" + name + "\""; }
}
