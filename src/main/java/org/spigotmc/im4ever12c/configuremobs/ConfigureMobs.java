package org.spigotmc.im4ever12c.configuremobs;

import java.net.MalformedURLException;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.im4ever12c.configuremobs.CustomAttributes.Projectiles;
import org.spigotmc.im4ever12c.configuremobs.GUI.GUI_Clicks;
import org.spigotmc.im4ever12c.configuremobs.GUI.GUI_Inventory;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Attributes_Logic;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public final class ConfigureMobs extends JavaPlugin {

    public static final String version = "1.4";

    public void onEnable() {
        //You may only edit the ".initializeAllLists()" to add or remove a mobType_Names. DO NOT EDIT OR REMOVE OTHERS.
        Mobs_Lists.initializeAllLists();
        Attributes_Logic.initializeAllLists();
        // Plugin startup logic
        Config_File.addMobAttributes(config);
        Config_File.setMobsConfig(config);
        getServer().getPluginManager().registerEvents(new eventListener(), this);
        saveConfig();
        try { Updater.checkForUpdates(); } catch (MalformedURLException e) { e.printStackTrace(); }
    }

    public void onDisable() {
        saveConfig();
        // Plugin shutdown logic
    }

    public static class eventListener implements Listener {
        @EventHandler
        public void guiClick(InventoryClickEvent event) {
            if(event.getCurrentItem() == null) { return; }
            GUI_Clicks.clickEvent(event, (Player) event.getWhoClicked(), event.getCurrentItem());
        }

        @EventHandler
        public void mobSpawn(EntitySpawnEvent event) {
            if (event.getEntity() instanceof LivingEntity) {
                Attributes_Logic.onLivingSpawn(event);
            } else if (event.getEntity() instanceof Projectile) {
                Projectiles.spawnAdditionalProjectiles(event);
            }
        }

        @EventHandler
        public void onProjectileDamage(EntityDamageByEntityEvent event) {
            Projectiles.projectileDamageMultiply(event);
        }

        @EventHandler
        public void onProjectileHit(ProjectileHitEvent event) {
            Projectiles.projectileExplosionCreation(event);
            Projectiles.projectileKnockbackMultiply(event);
        }

        @EventHandler
        public void onProjectileLaunch(ProjectileLaunchEvent event) {
            Projectiles.projectileSpeedMultiply(event);
        }
    }

    //Commands Section
    public final FileConfiguration config = getConfig();
    //SubCommands Array
    String subcommands[] = {"gui", "resetallsettings"};
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No arguments given
        if (args.length == 0) {
            // Player executed command.
            if (sender instanceof Player) {
                Player player = (Player) sender;
                player.openInventory(GUI_Inventory.openGUIMenu());
            }
            // Non-player sender
            else {
                sender.sendMessage("Only players can use the 'gui' subcommand.");
            }
            // Return true to indicate that the command was handled successfully.
            return true;
        }
        // At least one argument given, determine which subcommand was specified.
        String subcommand = args[0];
        // Make sure the subcommand is valid
        if (!Arrays.asList(subcommands).contains(subcommand)) {
            sender.sendMessage("The subcommand '" + subcommand + "' is not valid."); return true;
        }
        // Execute the appropriate behavior for the subcommand
        switch (subcommand) {
            case "gui":
                // Player executed command.
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    player.openInventory(GUI_Inventory.openGUIMenu());
                }
                // Non-player sender
                else {
                    sender.sendMessage("Only players can use the 'gui' subcommand.");
                }
                break;
            case "resetallsettings":
                config.getKeys(false).forEach(key -> {
                    config.set(key, null);
                    Config_File.addMobAttributes(config);
                    Config_File.setMobsConfig(config);
                    saveConfig();
                });
                sender.sendMessage("MobMastery config file has been reset.");
                //Resets all Ingame Config Values
                break;
        }
        return true;
    }
}
