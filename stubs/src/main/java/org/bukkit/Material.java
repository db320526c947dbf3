// Stand-in for the server API.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS_BLOCK, CHEST, GLASS, VINE, OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES, JUNGLE_LEAVES, ACACIA_LEAVES, DARK_OAK_LEAVES;

    public boolean isAir() { return this == AIR; }
}
