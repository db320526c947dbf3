// Stand-in for the server API.
package org.bukkit.event.block;

public class BlockSpreadEvent extends BlockEvent {
}
