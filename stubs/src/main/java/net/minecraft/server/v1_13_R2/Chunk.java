// Stand-in for the 1.13.2 server's internals.
package net.minecraft.server.v1_13_R2;

// Reads and writes the same blocks as the server's chunk.
public record Chunk(org.bukkit.Chunk chunk) {
    public IBlockData getType(BlockPosition position) {
        return new IBlockData(chunk.getBlock(position.x(), position.y(), position.z()).getBlockData());
    }

    public IBlockData getBlockData(BlockPosition position) { return getType(position); }

    public void setType(BlockPosition position, IBlockData data, boolean applyPhysics) {
        chunk.getBlock(position.x(), position.y(), position.z()).setBlockData(data.data(), applyPhysics);
    }

    // The stand-in keeps no light, so there is nothing to rebuild.
    public void initLighting() {}
}
