// Stand-in for the server API.
package org.bukkit.generator;

import org.bukkit.block.data.BlockData;

public interface LimitedRegion {
    BlockData getBlockData(int x, int y, int z);

    void setBlockData(int x, int y, int z, BlockData data);
}
