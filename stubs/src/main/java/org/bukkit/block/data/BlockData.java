// Stand-in for the server API.
package org.bukkit.block.data;

import org.bukkit.Material;

public record BlockData(Material material) {
    public Material getMaterial() { return material; }

    @Override
    public BlockData clone() { return new BlockData(material); }
}
