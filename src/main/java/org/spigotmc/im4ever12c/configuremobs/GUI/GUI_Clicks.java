/*
 * Handles clicks in the plugin's chest menus, choosing an action from the clicked item's localized
 * name. A "main-menu" egg opens that mob's attribute chest; an attribute item, whose localized
 * name is a mob type, flips or steps its config value; "go-back" reopens the main menu; an
 * "attribute-toggle#" item flips the mob's ENABLED flag. Each config edit goes to the plugin's
 * shared configuration, then the clicked slot is redrawn through GUI_Logic and the config is
 * saved.
 */
package org.spigotmc.im4ever12c.configuremobs.GUI;

import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.spigotmc.im4ever12c.configuremobs.Config_File;
import org.spigotmc.im4ever12c.configuremobs.ConfigureMobs;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Attributes_Logic;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

public class GUI_Clicks {


    public static void clickEvent(InventoryClickEvent event, Player player, ItemStack itemStack) {

        final ItemMeta itemMeta = itemStack.getItemMeta();

        if (itemMeta == null) { return; }

        // Items matching none of these markers are left alone and the click is not cancelled; any
        // match cancels it so the menu item cannot be taken or moved.
        if (itemMeta.getLocalizedName().equals("main-menu") || Mobs_Lists.isHostileMob(itemStack.getItemMeta()) || itemMeta.getLocalizedName().equals("go-back") || itemMeta.getLocalizedName().contains("attribute-toggle#")) {

            FileConfiguration cfg = ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig();

            ConfigurationSection Mobs = cfg.getConfigurationSection("mobs");

            event.setCancelled(true);

            if (itemMeta.getLocalizedName().equals("main-menu")) {
                player.closeInventory();
                player.openInventory(GUI_Attributes.attributeInventory(cfg, itemStack, Mobs_Lists.getEntityTypeFromMaterial(itemStack.getType())));
            } else {
                //it is an attribute and not a material
                if (Mobs_Lists.isHostileMob(itemStack.getItemMeta())) {

                    boolean customAttribute = false;

                    EntityType entityType = Mobs_Lists.getEntityType(itemStack.getItemMeta().getLocalizedName());

                    // The display name is translated back to an attribute key; a null result means
                    // it is no vanilla Attribute, so it must be one of the custom projectile or
                    // generic names or the click is ignored.
                    Attribute attribute = Attributes_Logic.getMobAttribute(Attributes_Logic.translateDisplayName(itemStack.getItemMeta().getDisplayName()));

                    String attributeName;

                    if(attribute == null) {


                        if (Attributes_Logic.CUSTOM_PROJECTILE_ATTRIBUTES.contains(Attributes_Logic.translateDisplayName(itemStack.getItemMeta().getDisplayName())) || Attributes_Logic.CUSTOM_GENERIC_ATTRIBUTES.contains(Attributes_Logic.translateDisplayName(itemStack.getItemMeta().getDisplayName()))) {
                            customAttribute = true;
                            attributeName = (Attributes_Logic.translateDisplayName(itemStack.getItemMeta().getDisplayName()));
                        } else {
                            return;
                        }
                    } else {
                        attributeName = attribute.name();
                    }

                    if(Mobs == null) {return;}

                    ConfigurationSection Mob = Mobs.getConfigurationSection(entityType.toString());

                    if(Mob == null) {return;}

                    Object value = Mob.get(attributeName);

                    // Boolean settings flip; the guitar note plays at pitch 0 when turned off and
                    // 3 when turned on.
                    if (value instanceof Boolean) {
                        if ((boolean) value) {
                            Mob.set(attributeName, false);
                            player.playSound(player, Sound.BLOCK_NOTE_BLOCK_GUITAR, 100, 0);
                        } else {
                            Mob.set(attributeName, true);
                            player.playSound(player, Sound.BLOCK_NOTE_BLOCK_GUITAR, 100, 3);
                        }
                    } else if (value instanceof Double) {
                        // Double settings step by one and wrap: 9.0 becomes 10.0, and 10.0, being
                        // above 9, resets to 1.0, so a whole value cycles from 1.0 through 10.0.
                        if ((double) value <= 9) {
                            double val = Mob.getDouble(attributeName);
                            Mob.set(attributeName, val + 1);
                            // The pitch argument is the new value divided by 5, e.g. 3.0 gives 0.6.
                            player.playSound(player, Sound.BLOCK_NOTE_BLOCK_GUITAR, 100, (float)Mob.getDouble(attributeName) / 5);
                        } else {
                            Mob.set(attributeName, 1.0);
                            player.playSound(player, Sound.BLOCK_NOTE_BLOCK_GUITAR, 100, (int)Mob.getDouble(attributeName));
                        }
                    } else {
                        Mob.set(attributeName, Config_File.toDouble(value));
                    }

                    // The lore is rebuilt after the set, while the section holds the new value;
                    // customAttribute tells the redraw to translate the display name before
                    // looking up the description.
                    GUI_Logic.updateAttributeDescription(player, event.getSlot(), customAttribute);

                    ConfigureMobs.getPlugin(ConfigureMobs.class).saveConfig();

                } else {
                    if (itemMeta.getLocalizedName().equals("go-back")) {
                        event.setCancelled(true);
                        player.closeInventory();
                        player.openInventory(GUI_Inventory.openGUIMenu());
                    } else {
                        if (itemMeta.getLocalizedName().contains("attribute-toggle#")) {
                            event.setCancelled(true);

                            if(Mobs == null) {return;}

                            // The mob is parsed from the text after "attribute-toggle#"; an
                            // unknown name makes EntityType.valueOf throw rather than return null.
                            EntityType entityType = GUI_Logic.getEntityTypeFromToggle(itemMeta.getLocalizedName());

                            if(entityType == null) {return;}

                            ConfigurationSection Mob = Mobs.getConfigurationSection(entityType.toString());

                            if(Mob == null) {return;}

                            // A missing ENABLED key reads as false, so the first click on such a
                            // mob writes true.
                            if (Mob.getBoolean("ENABLED")) {
                                Mob.set("ENABLED", false);
                                player.playSound(player, Sound.BLOCK_NOTE_BLOCK_HARP, 100, 0);
                            } else {
                                Mob.set("ENABLED", true);
                                player.playSound(player, Sound.BLOCK_NOTE_BLOCK_HARP, 100, 3);
                            }

                            GUI_Logic.updateAttributeDisplayName(player, event.getSlot(), entityType);

                            ConfigureMobs.getPlugin(ConfigureMobs.class).saveConfig();
                        }
                    }
                }
            }
        }
    }
}
