// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChannelEvent extends PlayerEvent {
    public PlayerChannelEvent(Player who) {
        super(who);
    }
}
