// Stand-in for the server API.
package org.bukkit.generator;

import java.util.Random;

public abstract class BlockPopulator {
    public void populate(WorldInfo worldInfo, Random random, int chunkX, int chunkZ, LimitedRegion limitedRegion) {}
}
