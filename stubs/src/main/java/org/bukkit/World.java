// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.v1_13_R2.CraftChunk;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.LimitedRegion;
import org.bukkit.generator.WorldInfo;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

// The whole world is the region that a populator may write.
public class World implements WorldInfo, LimitedRegion {
    private final int minHeight;
    private final int maxHeight;
    private final List<BlockPopulator> populators = new ArrayList<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
    // Blocks by world x, y and z; a position never set is AIR.
    final Map<List<Integer>, BlockData> blocks = new HashMap<>();

    public World(int minHeight, int maxHeight) {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    @Override
    public int getMinHeight() { return minHeight; }

    @Override
    public int getMaxHeight() { return maxHeight; }

    public List<BlockPopulator> getPopulators() { return populators; }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), key -> new CraftChunk(this, x, z));
    }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    @Override
    public BlockData getBlockData(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), new BlockData(Material.AIR));
    }

    @Override
    public void setBlockData(int x, int y, int z, BlockData data) {
        if (y >= minHeight && y < maxHeight) blocks.put(List.of(x, y, z), data);
    }

    // Steps a block at a time along the direction, one block long as the plug-ins pass it.
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance) {
        for (int step = 0; step <= maxDistance; step++) {
            Block block = new Location(this, start.x() + direction.x() * step, start.y() + direction.y() * step, start.z() + direction.z() * step).getBlock();
            if (!block.getType().isAir()) return new RayTraceResult(block);
        }
        return null;
    }
}
