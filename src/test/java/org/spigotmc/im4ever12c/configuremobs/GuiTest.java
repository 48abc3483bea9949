/*
 * Drives the plug-in's chest menus through a Player. The command opens a 36-slot menu with one
 * spawn egg per hostile mob, in list order. Clicking an egg opens that mob's 18-slot settings
 * view, where clicks toggle the mob, raise a multiplier or go back. The server starts once for the
 * class, while JUnit builds a new test instance, and so a new player, for each test. Values are
 * read back from the file on disk after clicks, so each check also proves the click was saved.
 */
package org.spigotmc.im4ever12c.configuremobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spigotmc.im4ever12c.configuremobs.MOBS.Mobs_Lists;

/**
 * A player's clicks in the menus, on one start of the stand-in server; each test works on a mob of its own.
 */
class GuiTest {

    /**
     * Title of the main menu; the version part is wrapped in the red code and then a reset, as
     * ChatColor writes them.
     */
    static final String MENU = "Mob Mastery [\u00a7cV1.4\u00a7r]";

    @TempDir
    static File folder;
    static Server server;
    final Player player = new Player("Alex");

    @BeforeAll
    static void start() throws Exception {
        server = new Server(folder);
        server.start();
    }

    /**
     * The upper inventory of the player's open view; with no menu open this is the player's own
     * inventory, which the last test relies on.
     */
    Inventory top() {
        return player.getOpenInventory().getTopInventory();
    }

    /**
     * Clicks the egg at the mob's index in HOSTILE_MOBS_LIST, which only works because the menu
     * lays its eggs out in that list's order. The click must come back cancelled so the egg stays
     * in the menu. Returns the settings view the click opened.
     */
    Inventory openSettings(EntityType mob) {
        server.dispatchCommand(player, "configuremobs");
        assertTrue(player.click(Mobs_Lists.HOSTILE_MOBS_LIST.indexOf(mob)).isCancelled());
        return top();
    }

    /**
     * The first lore line, where the settings view shows an attribute's current multiplier.
     */
    static String firstLore(ItemStack item) {
        return item.getItemMeta().getLore().get(0);
    }

    @Test
    void commandOpensTheMenuOfHostileMobEggs() {
        // Both the bare command and its gui subcommand must open the same menu; closing first
        // makes each pass prove its own open.
        for (String command : List.of("configuremobs", "configuremobs gui")) {
            player.closeInventory();
            server.dispatchCommand(player, command);
            assertEquals(MENU, player.getOpenInventory().getTitle());
            Inventory menu = top();
            assertEquals(36, menu.getSize());
            // Slots 0 to 30 hold the 31 hostile mobs' eggs. Each material is the mob's name plus
            // _SPAWN_EGG, and each egg is tagged main-menu through its localized name; slot 31
            // stays empty.
            for (int slot = 0; slot < 31; slot++) {
                ItemStack egg = menu.getItem(slot);
                assertEquals(Mobs_Lists.HOSTILE_MOBS_LIST.get(slot).name() + "_SPAWN_EGG", egg.getType().name());
                assertEquals("main-menu", egg.getItemMeta().getLocalizedName());
            }
            assertNull(menu.getItem(31));
            ItemMeta blaze = menu.getItem(0).getItemMeta();
            // A name reads as the mob's name, then yellow brackets around a green ENABLED, using
            // the codes in ChatColor.
            assertEquals("Blaze\u00a7e [\u00a7aENABLED\u00a7e]", blaze.getDisplayName());
            assertEquals(List.of("Configure settings for all newly", " spawned \u00a76Blaze's"), blaze.getLore());
            assertEquals("Cave Spider\u00a7e [\u00a7aENABLED\u00a7e]", menu.getItem(1).getItemMeta().getDisplayName());
        }
        assertTrue(top().getItem(0).getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertTrue(top().getItem(0).getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));

        // Removing a mob's section from the loaded config drops only its egg. The husk's slot
        // turns empty, while the zombie's egg still sits at the zombie's own list index.
        ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().set("mobs.HUSK", null);
        server.dispatchCommand(player, "configuremobs");
        assertNull(top().getItem(Mobs_Lists.HOSTILE_MOBS_LIST.indexOf(EntityType.HUSK)));
        assertEquals(Material.ZOMBIE_SPAWN_EGG, top().getItem(Mobs_Lists.HOSTILE_MOBS_LIST.indexOf(EntityType.ZOMBIE)).getType());
    }

    @Test
    void eggOpensTheMobsSettings() {
        Inventory skeleton = openSettings(EntityType.SKELETON);
        assertEquals("SKELETON Settings", player.getOpenInventory().getTitle());
        assertEquals(18, skeleton.getSize());
        assertEquals(Material.RED_STAINED_GLASS_PANE, skeleton.getItem(0).getType());
        assertEquals("\u00a7c<- Go Back", skeleton.getItem(0).getItemMeta().getDisplayName());
        assertEquals(Material.GREEN_DYE, skeleton.getItem(1).getType());
        assertEquals("\u00a7aENABLED", skeleton.getItem(1).getItemMeta().getDisplayName());
        // These labels fill slots 2 onward in this order, after the back pane in slot 0 and the
        // toggle in slot 1. The skeleton shows all fourteen, while a zombie's view stops after
        // Luck, as checked below.
        List<String> labels = List.of("Maximum Health", "Aggressive Follow Range", "Knockback Resiliency",
                "Walk Movement Speed", "Basic Attack Damage", "Basic Attack Speed", "Armor", "Armor Durability", "Luck",
                "Projectile Hit Damage", "Projectile Quantity", "Projectile Explosion", "Projectile Knockback",
                "Projectile Speed");
        for (int i = 0; i < labels.size(); i++) {
            assertEquals(labels.get(i), skeleton.getItem(i + 2).getItemMeta().getDisplayName());
        }
        // The lore puts the multiplier first: a bold red x and the value in gold inside yellow
        // brackets, then a reset and the description. A fresh config gives 1.0.
        assertEquals(List.of("\u00a7e[\u00a7c\u00a7lx\u00a761.0\u00a7e] \u00a7rMaximum health."), skeleton.getItem(2).getItemMeta().getLore());
        // Slot 12 holds the eleventh label, Projectile Quantity, whose description runs onto a
        // second lore line.
        assertEquals(List.of("\u00a7e[\u00a7c\u00a7lx\u00a761.0\u00a7e] \u00a7rAmount of projectiles shot at ", "once."),
                skeleton.getItem(12).getItemMeta().getLore());

        Inventory zombie = openSettings(EntityType.ZOMBIE);
        assertEquals("ZOMBIE Settings", player.getOpenInventory().getTitle());
        assertEquals("Luck", zombie.getItem(10).getItemMeta().getDisplayName());
        // For a zombie, Luck sits in slot 10 and nothing follows it, so slot 11 is empty.
        assertNull(zombie.getItem(11));
    }

    @Test
    void attributeClickRaisesItsValueAndWrapsAboveNine() throws Exception {
        Inventory stray = openSettings(EntityType.STRAY);
        // Slot 2 is Maximum Health. One click raises 1.0 to 2.0, updates the lore in this same
        // inventory object and saves at once.
        assertTrue(player.click(2).isCancelled());
        assertEquals("\u00a7e[\u00a7c\u00a7lx\u00a762.0\u00a7e] \u00a7rMaximum health.", firstLore(stray.getItem(2)));
        assertEquals(2.0, StandIn.configOnDisk(folder).get("mobs.STRAY.GENERIC_MAX_HEALTH"));
        assertEquals(Sound.BLOCK_NOTE_BLOCK_GUITAR, player.getLastSound().sound());
        // Each raise plays a guitar note whose pitch climbs with the value but stays at or below
        // 2.
        float pitch = player.getLastSound().pitch();
        player.click(2);
        assertTrue(pitch < player.getLastSound().pitch() && player.getLastSound().pitch() <= 2);

        // Slot 12 raises Projectile Quantity the same way, from 1.0 to 2.0.
        player.click(12);
        assertEquals("\u00a7e[\u00a7c\u00a7lx\u00a762.0\u00a7e] \u00a7rAmount of projectiles shot at ", firstLore(stray.getItem(12)));
        assertEquals(2.0, StandIn.configOnDisk(folder).get("mobs.STRAY.PROJECTILE_QUANTITY"));

        // Slot 8 is Armor. With 9.0 set in the loaded config and not saved, one click gives 10.0,
        // and the next click from 10.0 goes back to 1.0 instead of 11.0.
        ConfigureMobs.getPlugin(ConfigureMobs.class).getConfig().set("mobs.STRAY.GENERIC_ARMOR", 9.0);
        player.click(8);
        assertEquals(10.0, StandIn.configOnDisk(folder).get("mobs.STRAY.GENERIC_ARMOR"));
        player.click(8);
        assertEquals("\u00a7e[\u00a7c\u00a7lx\u00a761.0\u00a7e] \u00a7rArmor amount.", firstLore(stray.getItem(8)));
        assertEquals(1.0, StandIn.configOnDisk(folder).get("mobs.STRAY.GENERIC_ARMOR"));
    }

    @Test
    void toggleDisablesAndEnablesTheMob() throws Exception {
        Inventory blaze = openSettings(EntityType.BLAZE);
        // Slot 1 flips ENABLED: the dye turns red and false is saved, and a second click turns it
        // back to green and true.
        assertTrue(player.click(1).isCancelled());
        assertEquals(Material.RED_DYE, blaze.getItem(1).getType());
        assertEquals("\u00a7cDISABLED", blaze.getItem(1).getItemMeta().getDisplayName());
        assertEquals(false, StandIn.configOnDisk(folder).get("mobs.BLAZE.ENABLED"));

        player.click(1);
        assertEquals(Material.GREEN_DYE, blaze.getItem(1).getType());
        assertEquals("\u00a7aENABLED", blaze.getItem(1).getItemMeta().getDisplayName());
        assertEquals(true, StandIn.configOnDisk(folder).get("mobs.BLAZE.ENABLED"));
    }

    @Test
    void goBackOpensTheMenuAgain() {
        openSettings(EntityType.WITCH);
        // Slot 0, the back pane, reopens the main menu with the blaze egg again in slot 0.
        assertTrue(player.click(0).isCancelled());
        assertEquals(MENU, player.getOpenInventory().getTitle());
        assertEquals(Material.BLAZE_SPAWN_EGG, top().getItem(0).getType());
    }

    @Test
    void clickOnAnItemNoMenuMadeIsLeftAlone() {
        // With no menu open, the top inventory is the player's own. A click on plain stone there
        // must not be cancelled, must leave the stone in place and must play no sound.
        ItemStack stone = new ItemStack(Material.STONE, 1);
        player.getInventory().addItem(stone);
        assertFalse(player.click(0).isCancelled());
        assertSame(player.getInventory(), top());
        assertSame(stone, top().getItem(0));
        assertNull(player.getLastSound());
    }
}
