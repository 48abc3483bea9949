// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * The localized name reads "" where none was set.
 */
public class ItemMeta implements Cloneable {

    private String displayName;
    private String localizedName = "";
    private List<String> lore;
    private Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public void addItemFlags(ItemFlag... flags) {
        itemFlags.addAll(List.of(flags));
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return itemFlags.contains(flag);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.itemFlags = EnumSet.copyOf(itemFlags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
