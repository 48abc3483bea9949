// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Its data folder is known as its constructor runs, so a subclass may read its config in a field.
 */
public abstract class JavaPlugin implements Plugin {

    private final Server server = Bukkit.getServer();
    private final File configFile = new File(server.loadingFolder, "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    /**
     * Loads config.yml from the data folder the first time, and gives that same object after.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            if (configFile.exists()) {
                try {
                    // Unlike Bukkit, no defaults are taken from a config.yml bundled in the jar.
                    config.load(configFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (JavaPlugin plugin : Bukkit.getServer().getPlugins()) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " is not loaded");
    }
}
