/*
 * Keeps a per-player count of game events in playerStats.yml and answers chat commands that report
 * some of those counts. onEnable loads the file into an in-memory YamlConfiguration and registers
 * a PlayerListener built with this plugin; onEnable must run first, because both fields are null
 * until then. logPlayerAction adds one to the value at Logging.Player.<name>.<evtName> and writes
 * the whole configuration back to disk. The getters read the same paths, and onCommand turns the
 * labels it knows into one coloured reply line each.
 */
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

	/**
	 * Lives inside the plugin's own data folder; every save writes the whole configuration back to
	 * this path.
	 */
	private File playerStatsFile;
	/**
	 * Shared by logPlayerAction, which writes to it, and by every getter, which reads from it.
	 */
	private YamlConfiguration playerStatsConfig;

	@Override
	public void onEnable() {
		super.onEnable();

		// A missing file loads as an empty configuration, so every count starts at 0 until the
		// first save creates the file.
		playerStatsFile = new File(getDataFolder(), "playerStats.yml");
		playerStatsConfig = YamlConfiguration.loadConfiguration(playerStatsFile);

		// The listener is registered only after the configuration is loaded, so an event can never
		// reach logPlayerAction while playerStatsConfig is still null.
		this.getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// The typed label is compared, not a command name, and case is ignored. "/PCOUNT Steve"
		// therefore matches here, but an alias declared for this command would fall to the final
		// else.
		if (label.equalsIgnoreCase("pcount")) {
			// pcount is the only branch that returns early. Zero or two arguments give false, and
			// the server then prints the usage.
			if (args.length != 1) {
				return false;
			}

			OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
			// The colour constants are formatted in first. The '&' translation then also turns an
			// "&" plus a code character inside the player name into a colour code. For Steve with
			// 3 logins the reply is "§3Steve§f was §63§f times online".
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(ChatColor.DARK_AQUA + "%s" + ChatColor.WHITE + " was " + ChatColor.GOLD + "%d" + ChatColor.WHITE + " times online", player.getName(), getPlayerLoginCount(player))));
			return true;
		}
		// Gives exactly the same reply as pcount, but it reaches its return value through the
		// shared line at the end of the method.
		if (label.equalsIgnoreCase("plogin")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " was " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times online",
								player.getName(),
								getPlayerLoginCount(player))));
			}
		} else if (label.equalsIgnoreCase("pdeath")) {

			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " died " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times", player
								.getName(), getPlayerDeathCount(player))));
			}
		} else if (label.equalsIgnoreCase("pbedenter")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " walked " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times to bed",
								player.getName(), getPlayerBedEnterEvent(player))));
			}
		} else if (label.equalsIgnoreCase("pbedleave")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " leaved " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times his bed",
								player.getName(), getPlayerBedLeaveEvent(player))));
			}
		} else if (label.equalsIgnoreCase("pchangeworld")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " changed the World " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times",
								player.getName(), getPlayerChangedWorldEvent(player))));
			}
		} else if (label.equalsIgnoreCase("pcompletetab")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " completed " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times with Tab",
								player.getName(), getPlayerChatTabCompleteEvent(player))));
			}
		} else if (label.equalsIgnoreCase("pkick")) {
			if (args.length == 1) {
				OfflinePlayer player = getServer().getOfflinePlayer(args[0]);
				sender.sendMessage(ChatColor.translateAlternateColorCodes(
						'&',
						String.format(ChatColor.DARK_AQUA + "%s"
								+ ChatColor.WHITE + " was kicked " + ChatColor.GOLD
								+ "%d" + ChatColor.WHITE + " times",
								player.getName(), getPlayerKickEvent(player))));
			}
		} else {
			// Labels not handled above return true. A handled label returns true after its reply,
			// and false, so that Bukkit shows the usage, when it sent none.
			return true;
		}
		return args.length == 1;
	}

	/**
	 * Synchronized so that two calls cannot both read the same old value and lose one increment.
	 * The getters are not synchronized. For example, for Steve and "PlayerDeathEvent" the path is
	 * Logging.Player.Steve.PlayerDeathEvent, and a first call turns the default 0 into 1.
	 */
	public synchronized void logPlayerAction(Player p, String evtName) {
		// '.' is the section separator in these paths, so a name or evtName containing a dot is
		// stored in deeper, nested sections.
		String path = String.format("Logging.Player.%s.%s", p.getName(), evtName);
		int cur = playerStatsConfig.getInt(path, 0);
		// The new value is set before saving, so the in-memory count is already up to date even
		// when the save fails.
		playerStatsConfig.set(path, ++cur);
		try {
			// Writes the entire file on every counted event, so the cost grows with the number of
			// players and event kinds stored.
			playerStatsConfig.save(playerStatsFile);
		} catch (IOException e) {
			// The count stays incremented in memory after a failure, and the next successful save
			// writes it out.
			e.printStackTrace();
		}
	}
	
	/**
	 * Each getter rebuilds the path that logPlayerAction writes and returns 0 when nothing was
	 * logged. The suffix here must equal the evtName passed when logging, character for character,
	 * or the count always reads 0.
	 */
	public int getPlayerLoginCount(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerLoginEvent", player.getName()), 0);
	}
	
	public int getPlayerDeathCount(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerDeathEvent", player.getName()), 0);
	}
	
	public int getPlayerBedEnterEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerBedEnterEvent", player.getName()), 0);
	}
	
	public int getPlayerBedLeaveEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerBedLeaveEvent", player.getName()), 0);
	}
	
	public int getPlayerBucketEmptyEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerBucketEmptyEvent", player.getName()), 0);
	}
	
	public int getPlayerBucketFillEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerBucketFillEvent", player.getName()), 0);
	}
	
	public int getPlayerChangedWorldEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerChangedWorldEvent", player.getName()), 0);
	}
	
	public int getPlayerChannelEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerChannelEvent", player.getName()), 0);
	}
	
	public int getPlayerChatTabCompleteEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerChatTabCompleteEvent", player.getName()), 0);
	}
	
	public int getPlayerDropItemEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerDropItemEvent", player.getName()), 0);
	}
	
	public int getPlayerInteractEntityEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerInteractEntityEvent", player.getName()), 0);
	}
	
	public int getPlayerInteractEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerInteractEvent", player.getName()), 0);
	}
	
	public int getPlayerItemBreakEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerItemBreakEvent", player.getName()), 0);
	}
	
	public int getPlayerItemHeldEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerItemHeldEvent", player.getName()), 0);
	}
	
	public int getPlayerKickEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerKickEvent", player.getName()), 0);
	}
	
	public int getPlayerEggThrowEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerEggThrowEvent", player.getName()), 0);
	}
	
	public int getPlayerExpChangeEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerExpChangeEvent", player.getName()), 0);
	}
	
	public int getPlayerLevelChangeEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerLevelChangeEvent", player.getName()), 0);
	}
	
	public int getPlayerPickupItemEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerPickupItemEvent", player.getName()), 0);
	}
	
	public int getPlayerPortalEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerPortalEvent", player.getName()), 0);
	}
	
	public int getPlayerFishEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerFishEvent", player.getName()), 0);
	}
	
	public int getPlayerGameModeChangeEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.PlayerGameModeChangeEvent", player.getName()), 0);
	}
	
	/**
	 * Reads the key AsyncPlayerChatEvent, without the Player prefix the other keys use. The logged
	 * name has to be exactly that string for this count to be found.
	 */
	public int getAsyncPlayerChatEvent(OfflinePlayer player){
		return playerStatsConfig.getInt(String.format("Logging.Player.%s.AsyncPlayerChatEvent", player.getName()), 0);
	}
	
}
