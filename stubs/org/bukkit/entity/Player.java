// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player that keeps its messages and its last sound so they can be read back. While no other
 * inventory is open, its own is the top one.
 */
public class Player extends HumanEntity implements CommandSender {

    public record SoundPlayed(Sound sound, float volume, float pitch) {
    }

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openInventory;
    private SoundPlayed lastSound;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory == null ? new InventoryView(inventory) : openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public void playSound(Entity entity, Sound sound, float volume, float pitch) {
        // Nothing is played and the entity is ignored; Bukkit plays the sound at that entity.
        lastSound = new SoundPlayed(sound, volume, pitch);
    }

    public SoundPlayed getLastSound() {
        return lastSound;
    }

    /**
     * The host's part of a click on a slot of the top inventory: the event goes to the listeners.
     */
    public InventoryClickEvent click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(this, slot, getOpenInventory().getTopInventory().getItem(slot));
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
