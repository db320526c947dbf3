// Stand-in for the server API.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * A class here; Bukkit's ChunkSnapshot is an interface.
 */
public class ChunkSnapshot {
    private final Chunk copy;

    ChunkSnapshot(Chunk copy) {
        this.copy = copy;
    }

    public BlockData getBlockData(int x, int y, int z) { return copy.getBlock(x, y, z).getBlockData(); }
}
