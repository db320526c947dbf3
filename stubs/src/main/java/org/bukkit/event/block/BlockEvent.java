// Stand-in for the server API.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Bukkit cancels only Cancellable subclasses; here every block event can.
 */
public abstract class BlockEvent implements Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
