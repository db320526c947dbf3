// Stand-in for the server API.
package org.bukkit.entity;

/**
 * Bukkit's Entity is an interface; this has no location.
 */
public class Entity {
    private String customName;
    private boolean customNameVisible;

    public String getCustomName() { return customName; }

    public void setCustomName(String name) { customName = name; }

    public boolean isCustomNameVisible() { return customNameVisible; }

    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
}
