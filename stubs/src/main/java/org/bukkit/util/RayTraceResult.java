// Stand-in for the server API.
package org.bukkit.util;

import org.bukkit.block.Block;

public record RayTraceResult(Block hitBlock) {
    public Block getHitBlock() { return hitBlock; }
}
