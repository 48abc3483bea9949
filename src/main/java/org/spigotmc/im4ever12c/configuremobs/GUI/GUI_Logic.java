/*
 * Shared helpers for the menus: text formatting for titles and lore, chest sizing, and in-place
 * redraws of a clicked slot after GUI_Clicks changes the config. The redraw methods take the item
 * at the given slot of the player's open top inventory and rebuild its lore, or its name and dye,
 * from the current config the same way GUI_Attributes first built it.
 */
package org.spigotmc.im4ever12c.configuremobs.GUI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Attributes_Logic;

public class GUI_Logic {

    /**
     * Removes every character that is not an ASCII letter or space, then uppercases the first
     * character and each one after a space, leaving the rest unchanged: "zombie settings" becomes
     * "Zombie Settings", and an empty input returns "".
     */
    public static String convertToCamelCase(String input) {
        input = input.replaceAll("[^a-zA-Z ]", "");

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            if (i == 0 || input.charAt(i - 1) == ' ') {
                builder.append(Character.toUpperCase(input.charAt(i)));
            } else {
                builder.append(input.charAt(i));
            }
        }

        return builder.toString();
    }

    /**
     * Lowercases first, so "CAVE SPIDER" becomes "Cave Spider"; every space-separated word must be
     * non-empty, since an empty input or a doubled space makes substring(0, 1) throw.
     */
    public static String toCamelCase(String input) {
        input = input.toLowerCase();

        String[] words = input.split(" ");
        for (int i = 0; i < words.length; i++) {
            words[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
        }

        return String.join(" ", words);
    }

    /**
     * Cuts into fixed-width pieces regardless of word breaks: 65 characters with maxLength 30 give
     * pieces of 30, 30 and 5. Input at or under the limit, including an empty string, returns one
     * element, so callers may read index 0.
     */
    public static List<String> splitString(String input, int maxLength) {
        List<String> lines = new ArrayList<>();
        if (input.length() > maxLength) {
            for (int i = 0; i < input.length(); i += maxLength) {
                lines.add(input.substring(i, Math.min(i + maxLength, input.length())));
            }
        } else {
            lines.add(input);
        }
        return lines;
    }

    /**
     * Rounds up to the next multiple of 9 within chest sizes 9 to 54: 20 items give 27, 0 gives 9,
     * and anything over 45 gives 54.
     */
    public static int getInventorySize(int itemCount) {
        if(itemCount <= 9) {return 9;}
        if(itemCount <= 18) {return 18;}
        if(itemCount <= 27) {return 27;}
        if(itemCount <= 36) {return 36;}
        if(itemCount <= 45) {return 45;}
        return 54;
    }

    public static void updateAttributeDescription(Player player, int slot, boolean custom) {
        Inventory topInventory = player.getOpenInventory().getTopInventory();

        if (topInventory != player.getInventory()) {

            ItemStack itemstack = topInventory.getItem(slot);

            if (itemstack == null)
                return;

            ItemMeta itemmeta = itemstack.getItemMeta();

            if (itemmeta == null) {return;}

            String translate;

            // Custom attribute items hold a display name that must be translated back to the
            // description key; other items use the display name as it stands.
            if(custom) {
                translate = Attributes_Logic.translateDisplayName(itemmeta.getDisplayName());
            } else {
                translate = itemmeta.getDisplayName();
            }

            List<String> lore = splitString(Attributes_Logic.getAttributeDescription(translate), 30);
            String replaceLore = Attributes_Logic.getCurrentValue(itemstack) + lore.get(0);
            lore.set(0, replaceLore);
            itemmeta.setLore(lore);

            itemstack.setItemMeta(itemmeta);

        }

    }

    public static void updateAttributeDisplayName(Player player, int slot, EntityType entityType) {

        Inventory topInventory = player.getOpenInventory().getTopInventory();

        FileConfiguration cfg = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig();

        ConfigurationSection Mobs = cfg.getConfigurationSection("mobs");

        if (Mobs == null) {
            return;
        }

        ConfigurationSection Mob = Mobs.getConfigurationSection(entityType.name());

        if (Mob == null) {
            return;
        }

        // The config is checked before the slot, so a missing section leaves the item unchanged.
        if (topInventory != player.getInventory()) {

            ItemStack itemstack = topInventory.getItem(slot);

            if (itemstack == null)
                return;

            ItemMeta itemmeta = itemstack.getItemMeta();

            if (itemmeta == null) {
                return;
            }

            String displayName;

            if(Mob.getBoolean("ENABLED")) {
                displayName = ChatColor.GREEN + "ENABLED";
                itemstack.setType(Material.GREEN_DYE);
            } else {
                displayName = ChatColor.RED + "DISABLED";
                itemstack.setType(Material.RED_DYE);
            }

            itemmeta.setDisplayName(displayName);

            itemstack.setItemMeta(itemmeta);
        }
    }

    public static EntityType getEntityTypeFromToggle(String input) {

        // Returns null only when the prefix is missing; "attribute-toggle#ZOMBIE" yields ZOMBIE.
        if (!input.startsWith("attribute-toggle#")) {
            return null; // Invalid input
        }

        // Extract the entity type name from the input
        String entityTypeName = input.substring("attribute-toggle#".length());

        // Convert the entity type name to an EntityType enum constant
        return EntityType.valueOf(entityTypeName);
    }
}
