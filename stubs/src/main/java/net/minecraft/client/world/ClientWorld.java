// Stand-in for the game's ClientWorld (stubs/): the world the player is in, with its scoreboard.
package net.minecraft.client.world;

import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class ClientWorld extends World {
    private final Scoreboard scoreboard = new Scoreboard();

    /** getScoreboard */
    public Scoreboard func_96441_U() { return scoreboard; }

    public void addChunk(Chunk chunk) { chunks.put(key(chunk.func_76632_l().field_77276_a, chunk.func_76632_l().field_77275_b), chunk); }
}
