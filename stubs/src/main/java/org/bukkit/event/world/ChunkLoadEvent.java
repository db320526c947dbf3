// Stand-in for the server API.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's ChunkLoadEvent, this record has no handler list.
 */
public record ChunkLoadEvent(Chunk chunk, boolean newChunk) implements Event {
    public Chunk getChunk() { return chunk; }

    public World getWorld() { return chunk.getWorld(); }

    public boolean isNewChunk() { return newChunk; }
}
