/*
 * Wraps a mutable block position behind an API that does not depend on the game version. When this
 * class initializes, it obtains one prototype from VersionInterop. create() asks that prototype
 * for a fresh instance, and set and move change the object in place and return it.
 */
package com.melvitra.gameslabs.vinterop;

import net.minecraft.block.BlockState;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunk;

public abstract class InteropBlockPos {
    protected static final InteropBlockPos impl = VersionInterop.InteropBlockPos();
    public static InteropBlockPos create() {
        return impl.make();
    }
    protected abstract InteropBlockPos make();

    @Override
    public abstract InteropBlockPos clone();

    public abstract InteropBlockPos set(int x, int y, int z);
    public abstract InteropBlockPos move(int x, int y, int z);

    public abstract BlockState getBlockState(IChunk chunk);
    public abstract BlockState getBlockState(World world);

    public abstract void setBlockState(IChunk chunk, BlockState blockstate, boolean isMoving);
}
