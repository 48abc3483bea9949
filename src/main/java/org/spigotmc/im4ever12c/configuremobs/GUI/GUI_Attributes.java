/*
 * Builds the per-mob settings chest that opens when a main-menu spawn egg is clicked.
 * attributeInventory sizes and titles the chest, then fills it with addItem, so items take the
 * first free slots in the order added: back pane, enable toggle, the general attributes, the
 * projectile attributes for mobs in the shooting list only, then the custom generic ones.
 * addAttributeToList gives each attribute item the mob type as its localized name, which is how
 * GUI_Clicks maps the item back to a config section.
 */
package org.spigotmc.im4ever12c.configuremobs.GUI;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Attributes_Logic;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public class GUI_Attributes {

    public static Inventory attributeInventory(FileConfiguration config, ItemStack ClickedEgg, EntityType entityType) {

        // The title comes from the egg material: "CAVE_SPIDER_SPAWN_EGG" becomes "CAVE_SPIDER
        // Settings", and convertToCamelCase then drops the underscore, giving "CAVESPIDER
        // Settings".
        Inventory newInventory = Bukkit.createInventory(null, GUI_Logic.getInventorySize(Attributes_Logic.getAttributeCount(entityType)), GUI_Logic.convertToCamelCase(ClickedEgg.getType().toString().replace("_SPAWN_EGG", " Settings")));

        ItemStack itemStackBack = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);

        ItemMeta newItemMetaBack = itemStackBack.getItemMeta();

        if (newItemMetaBack != null) {
            newItemMetaBack.setLocalizedName("go-back");
            newItemMetaBack.setDisplayName((ChatColor.RED +"<- Go Back"));
            itemStackBack.setItemMeta(newItemMetaBack);
            newInventory.addItem(itemStackBack);
        }

        boolean Status = Attributes_Logic.isMobConfigEnabled(config, entityType);

        ItemStack itemStackEnable = new ItemStack(Material.LIME_DYE, 1);

        ItemMeta newItemMetaEnable = itemStackEnable.getItemMeta();

        if (newItemMetaEnable != null) {
            // Green dye with ENABLED or red dye with DISABLED mirrors the stored flag;
            // GUI_Logic.updateAttributeDisplayName applies the same mapping after a toggle.
            if(Status)
            {
                itemStackEnable.setType(Material.GREEN_DYE);
                newItemMetaEnable.setDisplayName((ChatColor.GREEN + "ENABLED"));
            } else {
                itemStackEnable.setType(Material.RED_DYE);
                newItemMetaEnable.setDisplayName((ChatColor.RED + "DISABLED"));
            }

            // getEntityTypeFromToggle parses the text after the prefix with EntityType.valueOf, so
            // it must stay the enum name, as in "attribute-toggle#ZOMBIE".
            newItemMetaEnable.setLocalizedName("attribute-toggle#" + entityType.name());
            itemStackEnable.setItemMeta(newItemMetaEnable);
            newInventory.addItem(itemStackEnable);
        }

        for(String attribute : Attributes_Logic.ALL_MOBS_ATTRIBUTES) {
            addAttributeToList(attribute, entityType.toString(), newInventory);
        }

        for(String projectileAttribute : Attributes_Logic.CUSTOM_PROJECTILE_ATTRIBUTES) {
            if(Mobs_Lists.SHOOTING_MOBS_LIST.contains(entityType)) {
                addAttributeToList(projectileAttribute, entityType.toString(), newInventory);
            }
        }

        for(String genericAttribute : Attributes_Logic.CUSTOM_GENERIC_ATTRIBUTES) {
            addAttributeToList(genericAttribute, entityType.toString(), newInventory);
        }

        return newInventory;
    }

    private static void addAttributeToList(String attribute, String entityType, Inventory  newInventory) {
        ItemStack itemStack = new ItemStack(Attributes_Logic.getMaterialFromAttribute(attribute), 1);

        ItemMeta newItemMeta = itemStack.getItemMeta();

        if (newItemMeta == null) { return; }

        newItemMeta.setLocalizedName((entityType));

        newItemMeta.setDisplayName((Attributes_Logic.translateDisplayName(attribute)));

        // Applied here so the stack passed to getCurrentValue already carries its localized and
        // display names; it is applied again after lore and flags are set.
        itemStack.setItemMeta(newItemMeta);

        List<String> lore = GUI_Logic.splitString(Attributes_Logic.getAttributeDescription(attribute), 30);

        // splitString returns at least one line even for an empty description, so index 0 exists.
        String ReplaceLore = Attributes_Logic.getCurrentValue(itemStack) + lore.get(0);

        lore.set(0, ReplaceLore);

        newItemMeta.setLore(lore);

        newItemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        newItemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        newItemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);

        itemStack.setItemMeta(newItemMeta);

        newInventory.addItem(itemStack);

    }

}
