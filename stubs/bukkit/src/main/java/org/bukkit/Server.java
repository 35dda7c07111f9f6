// Stand-in for the game server: loads the plug-ins in plugins/ and reads console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** The packages whose classes a console line can name as an event. */
    private static final String[] EVENT_PACKAGES = {"org.bukkit.event.player.", "org.bukkit.event.entity."};

    private final PluginManager pluginManager = new PluginManager();
    /** Each declared command by its lower-case name, with the plug-in that declares it. */
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, JavaPlugin> commandOwners = new HashMap<>();

    /** Loads and enables every jar in folder/plugins, in the order of their file names. */
    public Server(File folder) throws IOException, ReflectiveOperationException {
        File pluginsFolder = new File(folder, "plugins");
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            Map<String, Object> description;
            try (JarFile jarFile = new JarFile(jar); InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
                description = new Yaml().load(in);
            }
            String name = (String) description.get("name");
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            JavaPlugin plugin = loader.loadClass((String) description.get("main"))
                    .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            plugin.init(this, new File(pluginsFolder, name));
            pluginManager.addPlugin(name, plugin);
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
            declared.forEach((label, options) -> {
                commands.put(label.toLowerCase(), new Command((String) options.get("usage")));
                commandOwners.put(label.toLowerCase(), plugin);
            });
            plugin.onEnable();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Answers for any name, online or never seen. */
    public OfflinePlayer getOfflinePlayer(String name) {
        return new Player(name);
    }

    /**
     * Runs a command line, with or without a leading "/": the first word is the label, the rest its
     * arguments. Where the plug-in's onCommand returns false, the sender gets the command's usage.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        String label = words[0];
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!commandOwners.get(label.toLowerCase()).onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    /** The event of the class named eventName, done by the player; null where no such event class is. */
    private static Event newEvent(String eventName, Player player) {
        for (String eventPackage : EVENT_PACKAGES) {
            try {
                return (Event) Class.forName(eventPackage + eventName).getConstructor(Player.class).newInstance(player);
            } catch (ReflectiveOperationException e) {
                // not an event of this package
            }
        }
        return null;
    }

    /**
     * Starts the server in the current folder. Each console line "EventName player" fires that event;
     * any other non-blank line is a command, whose messages are printed a line each.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."));
        CommandSender console = out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Event event = words.length == 2 ? newEvent(words[0], new Player(words[1])) : null;
            if (event != null) {
                server.getPluginManager().callEvent(event);
            } else {
                server.dispatchCommand(console, line);
            }
        }
    }
}
