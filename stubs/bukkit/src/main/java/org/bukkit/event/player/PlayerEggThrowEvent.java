// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
    public PlayerEggThrowEvent(Player who) {
        super(who);
    }
}
