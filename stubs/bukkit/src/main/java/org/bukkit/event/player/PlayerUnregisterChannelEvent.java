// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerUnregisterChannelEvent extends PlayerEvent {
    public PlayerUnregisterChannelEvent(Player who) {
        super(who);
    }
}
