// Stand-in for Forge's ChunkEvent (stubs/).
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's ChunkEvent extends WorldEvent; this one does not.
 */
public class ChunkEvent extends Event {
    private final IWorld world;
    private final IChunk chunk;

    ChunkEvent(IWorld world, IChunk chunk) {
        this.world = world;
        this.chunk = chunk;
    }

    public IChunk getChunk() { return chunk; }

    public IWorld getWorld() { return world; }

    public static class Load extends ChunkEvent {
        public Load(IWorld world, IChunk chunk) { super(world, chunk); }
    }
}
