// Stand-in for the 1.13.2 server's internals.
package org.bukkit.craftbukkit.v1_13_R2;

import org.bukkit.Chunk;
import org.bukkit.World;

public class CraftChunk extends Chunk {
    public CraftChunk(World world, int x, int z) { super(world, x, z); }

    /**
     * New wrapper each call, unlike CraftBukkit.
     */
    public net.minecraft.server.v1_13_R2.Chunk getHandle() {
        return new net.minecraft.server.v1_13_R2.Chunk(this);
    }
}
