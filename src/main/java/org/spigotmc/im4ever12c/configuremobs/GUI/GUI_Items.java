package org.spigotmc.im4ever12c.configuremobs.GUI;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;

public class GUI_Items {

    /**
     * Falls back to a barrier item for entities with no matching spawn egg material, so the menu
     * still shows an entry.
     */
    public static Material getSpawnEgg(EntityType entityType) {
        // Append "_SPAWN_EGG" to the entity type to form the corresponding material name for the egg
        String spawnEggMaterialName = entityType.toString() + "_SPAWN_EGG";
        // Check if the material exists in Minecraft
        if (Material.getMaterial(spawnEggMaterialName) != null) {
            return Material.getMaterial(spawnEggMaterialName);
        } else {
            return Material.BARRIER;
        }
    }

    /**
     * Returns one egg per entity type in list order; a missing "mobs" section or mob section leaves
     * the slots of those mobs empty, and missing item meta returns the array filled so far.
     */
    public static ItemStack[] getSpawnEggs(ArrayList<EntityType> entityTypes) {

        ItemStack[] spawnEggs = new ItemStack[(entityTypes.size())];

        for(int i = 0; i < entityTypes.size(); i++) {

            ItemStack itemStack = new ItemStack(getSpawnEgg(entityTypes.get(i)), 1);

            ItemMeta itemMeta = itemStack.getItemMeta();

            if (itemMeta == null) { return spawnEggs; }

            FileConfiguration cfg = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig();

            ConfigurationSection Mobs = cfg.getConfigurationSection("mobs");

            if (Mobs == null) { return spawnEggs; }

            ConfigurationSection Mob = Mobs.getConfigurationSection(entityTypes.get(i).toString());

            if (Mob == null) { continue; }

            String status;

            if(Mob.getBoolean("ENABLED")) { status = ChatColor.GREEN + "ENABLED"; } else {status = ChatColor.RED + "DISABLED"; }

            String displayName = entityTypes.get(i).name();

            displayName = displayName.replace("_", " ");

            displayName = GUI_Logic.toCamelCase(displayName);

            itemMeta.setDisplayName(displayName + ChatColor.YELLOW + " [" + (status) + ChatColor.YELLOW + "]");

            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

            // "main-menu" marks these eggs for GUI_Clicks, which opens the attribute screen from
            // the egg's material.
            itemMeta.setLocalizedName("main-menu");

            // Lore lines are cut every 32 characters, counting colour code characters.
            itemMeta.setLore(GUI_Logic.splitString("Configure settings for all newly spawned " + ChatColor.GOLD + displayName + "'s", 32));

            itemStack.setItemMeta(itemMeta);

            spawnEggs[i] = itemStack;
        }

        return spawnEggs;
    }

}
