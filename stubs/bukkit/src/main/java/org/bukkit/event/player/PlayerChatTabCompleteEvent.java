// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatTabCompleteEvent extends PlayerEvent {
    public PlayerChatTabCompleteEvent(Player who) {
        super(who);
    }
}
