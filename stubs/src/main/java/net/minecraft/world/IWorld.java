// Stand-in for the game's IWorld (stubs/).
package net.minecraft.world;

public interface IWorld extends IBlockReader {}
