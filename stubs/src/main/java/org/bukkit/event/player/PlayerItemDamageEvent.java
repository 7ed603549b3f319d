// Stand-in.
package org.bukkit.event.player;

public class PlayerItemDamageEvent extends PlayerEvent {
}
