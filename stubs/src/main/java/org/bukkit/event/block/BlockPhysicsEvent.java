// Stand-in for the server API.
package org.bukkit.event.block;

public class BlockPhysicsEvent extends BlockEvent {
}
