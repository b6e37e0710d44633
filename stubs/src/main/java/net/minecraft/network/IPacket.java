// Stand-in for the game's IPacket (stubs/): what the client sends to the server.
package net.minecraft.network;

public interface IPacket {}
