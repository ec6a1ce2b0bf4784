// Stand-in for the Bukkit/Spigot server API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    int getHeldItemSlot();
}
