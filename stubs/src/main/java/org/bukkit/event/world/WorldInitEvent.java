// Stand-in for the server API.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;

public record WorldInitEvent(World world) implements Event {
    public World getWorld() { return world; }
}
