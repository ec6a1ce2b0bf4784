// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.meta = stack.meta;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    /**
     * May be null and is not a copy, unlike Bukkit's.
     */
    public ItemMeta getItemMeta() { return meta; }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
