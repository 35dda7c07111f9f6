// Stand-in for the Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public class Player implements OfflinePlayer {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
