// Stand-in for the server API.
package org.bukkit.event.block;

public class BlockFromToEvent extends BlockEvent {
}
