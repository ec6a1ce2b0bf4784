// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.inventory;

public interface Inventory {
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    int firstEmpty();
}
