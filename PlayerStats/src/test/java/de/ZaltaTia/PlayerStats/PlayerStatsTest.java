/*
 * Packs the compiled classes into a jar under a temporary plugins folder, starts a Server over
 * that folder, and drives the plug-in only by firing events and typing commands. Results are read
 * back from the saved playerStats.yml or from the messages a command sends. Each start() builds a
 * new Server that loads the jar and the saved file again, so two calls in one test act as a
 * restart.
 */
package de.ZaltaTia.PlayerStats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** Runs the plug-in on the stand-in server, loaded from plugins/ as the start loads it. */
class PlayerStatsTest {

    /**
     * JUnit gives each test its own empty folder, so every test starts with no jar and no counts.
     */
    @TempDir
    Path folder;

    /** Jars the module's compiled classes into plugins/, once, and starts a server over the folder. */
    private Server start() throws Exception {
        // This path is relative to the working directory, so the module must be compiled first,
        // and the plugin.yml that Server reads from the jar has to be among these files.
        Path classes = Path.of("target", "classes");
        Path jar = folder.resolve("plugins/PlayerStats.jar");
        // A second start() in the same test reuses this jar, so only the Server and its loaded
        // file are new.
        if (!Files.exists(jar)) {
            Files.createDirectories(jar.getParent());
            try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
                    Stream<Path> files = Files.walk(classes).filter(Files::isRegularFile)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    out.putNextEntry(new JarEntry(classes.relativize(file).toString()));
                    Files.copy(file, out);
                }
            }
        }
        return new Server(folder.toFile());
    }

    private static List<String> type(Server server, String line) {
        List<String> got = new ArrayList<>();
        server.dispatchCommand(got::add, line);
        return got;
    }

    private static void fire(Server server, Class<?> event, String name, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            // Each event class needs a public constructor taking one Player. A fresh Player with
            // the same name is enough, since counts are keyed by name.
            server.getPluginManager().callEvent((Event) event.getConstructor(Player.class).newInstance(new Player(name)));
        }
    }

    /** Fires each event that PlayerListener handles and gives their classes. */
    private static List<Class<?>> fireEveryEvent(Server server, String name, int times) throws Exception {
        List<Class<?>> events = new ArrayList<>();
        // Takes the first parameter of each @EventHandler method, so the events fired here follow
        // the listener without a list kept in the test.
        for (Method handler : PlayerListener.class.getDeclaredMethods()) {
            if (handler.isAnnotationPresent(EventHandler.class)) {
                events.add(handler.getParameterTypes()[0]);
                fire(server, handler.getParameterTypes()[0], name, times);
            }
        }
        return events;
    }

    @Test
    void everyHandledEventIsCountedInTheFileAtOnce() throws Exception {
        List<Class<?>> events = fireEveryEvent(start(), "Steve", 1);

        // The data folder is plugins/ plus the plug-in's name from plugin.yml.
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(folder.resolve("plugins/PlayerStats/playerStats.yml").toFile());
        assertEquals(34, events.size());
        for (Class<?> event : events) {
            assertEquals(1, saved.getInt("Logging.Player.Steve." + event.getSimpleName(), 0), event.getSimpleName());
        }
    }

    @Test
    void chatOnOtherThreadsLosesNoCount() throws Exception {
        Server server = start();
        // Four pool threads each fire 100 chat events while this thread fires 100 kicks. The
        // totals 400 and 100 hold only if each read, increment and save in logPlayerAction runs
        // alone, which its synchronized modifier gives.
        ExecutorService chat = Executors.newFixedThreadPool(4);
        List<Future<?>> done = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            done.add(chat.submit(() -> {
                fire(server, AsyncPlayerChatEvent.class, "Steve", 100);
                return null;
            }));
        }
        fire(server, PlayerKickEvent.class, "Steve", 100);
        for (Future<?> thread : done) {
            // get() rethrows any exception raised inside a thread, so a failing fire fails the
            // test.
            thread.get();
        }
        chat.shutdown();

        YamlConfiguration saved = YamlConfiguration.loadConfiguration(folder.resolve("plugins/PlayerStats/playerStats.yml").toFile());
        assertEquals(400, saved.getInt("Logging.Player.Steve.AsyncPlayerChatEvent", 0));
        assertEquals(100, saved.getInt("Logging.Player.Steve.PlayerKickEvent", 0));
    }

    @Test
    void publicGettersReturnWhatTheListenerCounted() throws Exception {
        Server server = start();
        fireEveryEvent(server, "Alex", 2);

        // The cast works because the jar's class loader asks its parent first, and the parent
        // already has PlayerStats on the test class path.
        PlayerStats stats = (PlayerStats) server.getPluginManager().getPlugin("PlayerStats");
        int getters = 0;
        for (Method getter : PlayerStats.class.getDeclaredMethods()) {
            // Each declared int method whose name starts with get counts as a getter, and each
            // should read 2 because every event was fired twice.
            if (getter.getName().startsWith("get") && getter.getReturnType() == int.class) {
                assertEquals(2, getter.invoke(stats, server.getOfflinePlayer("Alex")), getter.getName());
                getters++;
            }
        }
        assertEquals(23, getters);
    }

    /**
     * The expected texts hold the section-sign codes the colours become: §3 for DARK_AQUA, §6 for
     * GOLD, §f for WHITE. pcount and plogin both read the login count.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "pcount       | org.bukkit.event.player.PlayerLoginEvent         | §3%s§f was §6%d§f times online",
        "plogin       | org.bukkit.event.player.PlayerLoginEvent         | §3%s§f was §6%d§f times online",
        "pdeath       | org.bukkit.event.entity.PlayerDeathEvent         | §3%s§f died §6%d§f times",
        "pbedenter    | org.bukkit.event.player.PlayerBedEnterEvent      | §3%s§f walked §6%d§f times to bed",
        "pbedleave    | org.bukkit.event.player.PlayerBedLeaveEvent      | §3%s§f leaved §6%d§f times his bed",
        "pchangeworld | org.bukkit.event.player.PlayerChangedWorldEvent  | §3%s§f changed the World §6%d§f times",
        "pcompletetab | org.bukkit.event.player.PlayerChatTabCompleteEvent | §3%s§f completed §6%d§f times with Tab",
        "pkick        | org.bukkit.event.player.PlayerKickEvent          | §3%s§f was kicked §6%d§f times",
    })
    void eachCommandAnswersItsOwnCount(String label, Class<?> event, String message) throws Exception {
        Server server = start();
        fire(server, event, "Steve", 2);

        // The command is typed with and without a leading slash, and a name never seen reads 0.
        assertEquals(String.format(message, "Steve", 2), type(server, "/" + label + " Steve").get(0));
        assertEquals(String.format(message, "Nobody", 0), type(server, label + " Nobody").get(0));
    }

    @ParameterizedTest
    @ValueSource(strings = {"pcount", "pcount Steve Alex", "pkick", "pkick Steve Alex"})
    void aCommandWithoutExactlyOnePlayerGivesTheUsageAlone(String line) throws Exception {
        // With any argument count other than one, onCommand must send nothing and return false, so
        // the only line is the plugin.yml usage with the label filled in.
        assertEquals(List.of("/" + line.split(" ")[0] + " <player>"), type(start(), line));
    }

    @Test
    void aCancelledEventIsNotCounted() throws Exception {
        Server server = start();
        PlayerLoginEvent login = new PlayerLoginEvent(new Player("Steve"));
        // The event is cancelled before it is fired, so the count stays 0 only if the listener
        // skips cancelled events.
        login.setCancelled(true);
        server.getPluginManager().callEvent(login);

        assertEquals("§3Steve§f was §60§f times online", type(server, "pcount Steve").get(0));
    }

    @Test
    void countsSurviveARestart() throws Exception {
        // The first server saves the kick, and the second start() loads the same file and reads it
        // back.
        start().getPluginManager().callEvent(new PlayerKickEvent(new Player("Steve")));

        assertEquals("§3Steve§f was kicked §61§f times", type(start(), "pkick Steve").get(0));
    }
}
