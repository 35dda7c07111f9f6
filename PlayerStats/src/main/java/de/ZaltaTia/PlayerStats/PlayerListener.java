/*
 * Forwards a fixed set of Bukkit player events to PlayerStats.logPlayerAction, passing the acting
 * player and the event's name. Each handler does the same two steps: it takes the player from the
 * event, then logs that player together with evt.getEventName(). No state is kept here beyond the
 * shared PlayerStats reference given at construction. The server calls the handlers only once an
 * instance is registered as a listener, and events that an earlier handler cancelled are skipped.
 */
package de.ZaltaTia.PlayerStats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChannelEvent;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRegisterChannelEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.player.PlayerUnregisterChannelEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public class PlayerListener implements Listener {

    /**
     * Every handler writes through this one reference, so all logged actions go to the same
     * PlayerStats instance that built the listener.
     */
    private PlayerStats playerStats;

    /**
     * The reference is stored as given and is not checked, so a null argument only fails later,
     * with a NullPointerException on the first event handled.
     */
    public PlayerListener(PlayerStats playerStats) {
        this.playerStats = playerStats;
    }

    /**
     * The warning is suppressed because no code here calls these methods; the server's event
     * system calls them by reflection. ignoreCancelled = true makes Bukkit skip the call when a
     * cancellable event was already cancelled by a handler that ran earlier, so cancelled actions
     * are not logged.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerBedEnterEvent(PlayerBedEnterEvent evt) {
        Player p = evt.getPlayer();
        // By default getEventName() gives the event class's simple name, so entering a bed logs
        // the string "PlayerBedEnterEvent" for this player.
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerBedLeaveEvent(PlayerBedLeaveEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerBucketEmptyEvent(PlayerBucketEmptyEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerBucketFillEvent(PlayerBucketFillEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerChangedWorldEvent(PlayerChangedWorldEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerChannelEvent(PlayerChannelEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * AsyncPlayerChatEvent can fire on a chat thread rather than the main server thread, so
     * logPlayerAction may be called here concurrently with the other handlers.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onAsyncPlayerChatEvent(AsyncPlayerChatEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerChatTabCompleteEvent(PlayerChatTabCompleteEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * PlayerDeathEvent cannot be cancelled, so ignoreCancelled has no effect here and every player
     * death is logged.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerDeathEvent(PlayerDeathEvent evt) {
        // Death is an entity event without getPlayer(); getEntity() on PlayerDeathEvent is already
        // typed as Player, so the value needs no cast.
        Player p = evt.getEntity();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerDropItemEvent(PlayerDropItemEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerEggThrowEvent(PlayerEggThrowEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerExpChangeEvent(PlayerExpChangeEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerFishEvent(PlayerFishEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerGameModeChangeEvent(PlayerGameModeChangeEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * PlayerInteractEvent can fire several times for one click, for example once per hand, so this
     * handler may log more than one entry per visible action.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteractEvent(PlayerInteractEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerItemBreakEvent(PlayerItemBreakEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Switching the selected hotbar slot fires this event, so scrolling through slots logs one
     * entry per step.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerItemHeldEvent(PlayerItemHeldEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Join and quit events cannot be cancelled, so the ignoreCancelled flag does not filter them
     * and each join is logged.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerJoinEvent(PlayerJoinEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerKickEvent(PlayerKickEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerLevelChangeEvent(PlayerLevelChangeEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * The login event fires before the player has joined the world, so the Player passed on here
     * is not yet fully online; a login that is later refused is still logged.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerLoginEvent(PlayerLoginEvent evt) {
        // The player is taken before any later handler can disallow the login, so the entry is
        // written regardless of the final login result.
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerPickupItemEvent(PlayerPickupItemEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerPortalEvent(PlayerPortalEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Quit is logged while the Player object is still available, which lets logPlayerAction read
     * the player's details one last time.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerQuitEvent(PlayerQuitEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Channel registration comes from the client's plugin messaging, not from gameplay, yet it is
     * logged the same way as any in-game action.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerRegisterChannelEvent(PlayerRegisterChannelEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerRespawnEvent(PlayerRespawnEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerShearEntityEvent(PlayerShearEntityEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerTeleportEvent(PlayerTeleportEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerToggleFlightEvent(PlayerToggleFlightEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Each toggle logs one entry, so a press and a release of sneak log two separate
     * "PlayerToggleSneakEvent" entries.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerToggleSneakEvent(PlayerToggleSneakEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerToggleSprintEvent(PlayerToggleSprintEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerUnregisterChannelEvent(PlayerUnregisterChannelEvent evt) {
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }

    /**
     * Velocity changes can fire often, for example on knockback, which makes this handler one of
     * the busier callers of logPlayerAction.
     */
    @SuppressWarnings("unused")
    @EventHandler(ignoreCancelled = true)
    public void onPlayerVelocityEvent(PlayerVelocityEvent evt) {
        // As in every other handler, only the player and the event name reach logPlayerAction;
        // velocity values and other event details are not passed on.
        Player p = evt.getPlayer();
        playerStats.logPlayerAction(p, evt.getEventName());
    }
}
