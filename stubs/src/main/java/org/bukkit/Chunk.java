// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class Chunk {
    private final World world;
    private final int x;
    private final int z;
    private final List<Entity> entities = new ArrayList<>();

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() { return world; }

    // x and z are relative to the chunk, 0 to 15.
    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt(this.x * 16 + x, y, this.z * 16 + z);
    }

    // The snapshot reads a copy of the world taken now.
    public ChunkSnapshot getChunkSnapshot() {
        World copy = new World(world.getMinHeight(), world.getMaxHeight());
        copy.blocks.putAll(world.blocks);
        return new ChunkSnapshot(copy.getChunkAt(x, z));
    }

    public Entity[] getEntities() { return entities.toArray(new Entity[0]); }

    public void addEntity(Entity entity) { entities.add(entity); }

    public boolean isLoaded() { return true; }
}
