package de.ZaltaTia.PlayerStats;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerStats extends JavaPlugin {

    private File playerStatsFile;
    private YamlConfiguration playerStatsConfig;

    @Override
    public void onEnable() {
        super.onEnable();
        // Counts are stored as Logging.Player.<name>.<event name>. A missing file loads as an
        // empty config, so every count starts at 0.
        playerStatsFile = new File(getDataFolder(), "playerStats.yml");
        playerStatsConfig = YamlConfiguration.loadConfiguration(playerStatsFile);

        PlayerListener pl = new PlayerListener(this);
        getServer().getPluginManager().registerEvents(pl, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (label.equalsIgnoreCase("pcount")) {
            // Returning false makes Bukkit show the command's usage text.
            if (args.length != 1) {
                return false;
            }

            OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
            sender.sendMessage(ChatColor.translateAlternateColorCodes('f', String.format(ChatColor.DARK_AQUA + "%s" + ChatColor.WHITE + " was " + ChatColor.GOLD + "%d" + ChatColor.WHITE + " times online", player.getName(), getPlayerLoginCount(player))));
        }

        return super.onCommand(sender, command, label, args);
    }

    public void logPlayerAction(Player p, String evtName) {
        String path = String.format("Logging.Player.%s.%s", p.getName(), evtName);
        // A missing path reads as 0, so the first event stores 1, and a stored 4 becomes 5.
        int cur = playerStatsConfig.getInt(path, 0);
        playerStatsConfig.set(path, ++cur);

        try {
            // The whole file is rewritten on every counted event. If saving fails, the new count
            // stays in memory and reaches disk with the next successful save.
            playerStatsConfig.save(playerStatsFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getPlayerLoginCount(OfflinePlayer player) {
        return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerLoginEvent", player.getName()), 0);
    }
}
