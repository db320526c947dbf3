// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public record Block(World world, int x, int y, int z) {
    public Material getType() { return getBlockData().getMaterial(); }

    public void setType(Material type) { setBlockData(new BlockData(type)); }

    public BlockData getBlockData() { return world.getBlockData(x, y, z); }

    public void setBlockData(BlockData data) { world.setBlockData(x, y, z, data); }

    // The stand-in runs no physics, so applyPhysics changes nothing.
    public void setBlockData(BlockData data, boolean applyPhysics) { setBlockData(data); }
}
