// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemBreakEvent extends PlayerEvent {
    public PlayerItemBreakEvent(Player who) {
        super(who);
    }
}
