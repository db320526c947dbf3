// Stand-in for the server API.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public record ChunkPopulateEvent(Chunk chunk) implements Event {
    public Chunk getChunk() { return chunk; }
}
