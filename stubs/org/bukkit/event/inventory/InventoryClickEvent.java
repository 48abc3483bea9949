// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final HumanEntity whoClicked;
    private final int slot;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, int slot, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        // Fixed when the event is made, whereas Bukkit reads the clicked slot each time this is
        // called.
        return currentItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
