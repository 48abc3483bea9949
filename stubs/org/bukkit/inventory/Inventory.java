// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.inventory;

/**
 * Its slots hold the stacks themselves, so a change to a stack got from a slot changes the slot.
 */
public class Inventory {

    private final ItemStack[] slots;
    final String title;

    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    /**
     * Each stack goes to the first empty slot; one that finds none is left out.
     */
    public void addItem(ItemStack... items) {
        // Bukkit returns the leftovers in a map and merges into matching stacks first.
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    break;
                }
            }
        }
    }

    public void setContents(ItemStack[] items) {
        for (int slot = 0; slot < slots.length; slot++) {
            slots[slot] = slot < items.length ? items[slot] : null;
        }
    }
}
