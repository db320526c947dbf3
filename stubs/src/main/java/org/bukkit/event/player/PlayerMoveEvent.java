// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Bukkit's event also carries getFrom and can be cancelled.
 */
public record PlayerMoveEvent(Player player, Location to) implements Event {
    public Player getPlayer() { return player; }

    public Location getTo() { return to; }
}
