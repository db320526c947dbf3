// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public record EntitySpawnEvent(Entity entity) implements Event {
    public Entity getEntity() { return entity; }
}
