// Stand-in for the Bukkit API: a player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    public AsyncPlayerChatEvent(Player who) {
        super(who);
    }
}
