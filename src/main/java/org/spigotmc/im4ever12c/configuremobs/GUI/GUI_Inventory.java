/*
 * Builds the top-level menu: one spawn egg per hostile mob, in a chest titled with the plugin
 * version.
 */
package org.spigotmc.im4ever12c.configuremobs.GUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public class GUI_Inventory {

    protected static final String MAIN_MENU_NAME = "Mob Mastery [" + ChatColor.RED + "V" + ConfigureMobs.version + ChatColor.RESET + "]";

    public static Inventory openGUIMenu() {

        Inventory inventory = Bukkit.createInventory(null, GUI_Logic.getInventorySize(Mobs_Lists.HOSTILE_MOBS_LIST.size()), MAIN_MENU_NAME);

        // The array has one entry per hostile mob, so more than 54 mobs would not fit the largest
        // chest; mobs without a config section leave empty slots.
        inventory.setContents(GUI_Items.getSpawnEggs(Mobs_Lists.HOSTILE_MOBS_LIST));

        return inventory;
    }

}
