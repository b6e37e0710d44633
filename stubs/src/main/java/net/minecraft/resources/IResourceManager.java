// Stand-in for the game's IResourceManager (stubs/).
package net.minecraft.resources;

public interface IResourceManager {}
