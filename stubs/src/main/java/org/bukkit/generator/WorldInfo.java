// Stand-in for the server API.
package org.bukkit.generator;

public interface WorldInfo {
    int getMinHeight();

    int getMaxHeight();
}
