// Stand-in for the Bukkit API's Server and the server behind it, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml on the classpath names, enables it, hands it the commands
 * that plugin.yml declares, and disables it when it stops.
 */
public class Server {

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    /**
     * plugins/&lt;name&gt;/ of the plug-in whose main class is being created, for JavaPlugin's constructor.
     */
    public File loadingFolder;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin start() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        loadingFolder = new File(folder, "plugins/" + description.get("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet().forEach(name -> commands.put(name, plugin));
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
        commands.clear();
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        JavaPlugin plugin = commands.get(words[0].toLowerCase());
        if (plugin == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // A false from onCommand sends no usage message here, unlike Bukkit.
        return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
