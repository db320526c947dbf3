// Stand-in for the 1.13.2 server's internals.
package net.minecraft.server.v1_13_R2;

import org.bukkit.block.data.BlockData;

public record IBlockData(BlockData data) {
    public Block getBlock() { return new Block(data.getMaterial()); }
}
