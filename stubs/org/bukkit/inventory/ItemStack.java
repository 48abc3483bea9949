// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Hands out and stores copies of its meta; air has none. The amount is not kept: nothing reads it.
 */
public class ItemStack {

    private Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? new ItemMeta() : meta.clone();
        return true;
    }
}
