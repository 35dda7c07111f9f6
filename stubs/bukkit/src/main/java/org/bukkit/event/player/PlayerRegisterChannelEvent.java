// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerRegisterChannelEvent extends PlayerEvent {
    public PlayerRegisterChannelEvent(Player who) {
        super(who);
    }
}
