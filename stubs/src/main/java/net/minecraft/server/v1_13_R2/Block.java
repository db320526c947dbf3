// Stand-in for the 1.13.2 server's internals.
package net.minecraft.server.v1_13_R2;

import org.bukkit.Material;

public record Block(Material material) {
    // Of the stand-in's materials only the chest is a block entity.
    public boolean isTileEntity() { return material == Material.CHEST; }
}
